/*
 * Login form data that hashes the typed password and checks the fields before a request is sent.
 * setLoginPwd stores both the raw text and its lowercase MD5 digest, setMD5LoginPwd stores an
 * existing digest in both fields, and verify returns the first message that fails or null.
 */
package com.elrenor.xxdd.module.login.model.request;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.net.validation.IShouldVerify;

/**
 * 登录页请求数据
 *
 */

public class LoginReqData implements IShouldVerify<String> {

    private String loginName;
    /**
     * Holds the hashed password; it is only written when the raw value is non-empty.
     */
    private String loginPwd;
    /**
     * 原始密码，未编码，为了判断是否为空
     */
    private String rawPwd;
    private LoginCodeReqData loginCodeReqData;

    private String loginCode;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    /**
     * With "abc" rawPwd becomes "abc" and loginPwd becomes its 32-character lowercase hex digest.
     * With null or "" only rawPwd changes, and loginPwd keeps its earlier value.
     */
    public void setLoginPwd(String pwd) {
        this.rawPwd = pwd;
        if (rawPwd != null && rawPwd.length() > 0) {
            loginPwd = EncryptUtils.encryptMD5ToString(pwd).toLowerCase();
        }
    }

    /**
     * The value is stored as given, with no hashing, in both fields so that the emptiness check in
     * verify still sees it.
     */
    public void setMD5LoginPwd(String md5) {
        this.rawPwd = md5;
        this.loginPwd = md5;
    }

    public LoginCodeReqData getLoginCodeReqData() {
        return loginCodeReqData;
    }

    public void setLoginCodeReqData(LoginCodeReqData loginCodeReqData) {
        this.loginCodeReqData = loginCodeReqData;
    }

    public String getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    /**
     * Checks run in order and stop at the first failure. " " fails the trimmed-empty check,
     * "12345" fails the mobile pattern, and an empty rawPwd gives the password message. Null means
     * every check passed.
     */
    @Override
    public String verify() {
        if (loginName.trim().length() == 0) {
            return MyApplication.getStrings(R.string.write_phone_number_please);
        }
        if (!RegexUtils.isMobileSimple(loginName)) {
            return MyApplication.getStrings(R.string.input_right_phone_number_please);
        }
        if (rawPwd.length() == 0) {
            return MyApplication.getStrings(R.string.password_can_not_empty);
        }
        return null;
    }
}

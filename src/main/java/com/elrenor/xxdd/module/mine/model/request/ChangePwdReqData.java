/*
 * Holds the old password, the new one and its repeat, with no SerializedName annotations, unlike
 * the other request types here. verify checks for empty fields first, then format, then the match,
 * then the difference from the old password. It returns the first failure's message, or null.
 */
package com.elrenor.xxdd.module.mine.model.request;

import com.blankj.utilcode.util.RegexUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.net.validation.IShouldVerify;

public class ChangePwdReqData implements IShouldVerify<String> {

    private String oldPwd;

    private String newPwd;

    private String newPwdAgain;

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public String getNewPwdAgain() {
        return newPwdAgain;
    }

    public void setNewPwdAgain(String newPwdAgain) {
        this.newPwdAgain = newPwdAgain;
    }

    @Override
    public String verify() {
        if (oldPwd.length() == 0) {
            return MyApplication.getStrings(R.string.input_old_password_please);
        }
        if (newPwd.length() == 0) {
            return MyApplication.getStrings(R.string.input_new_password_please);
        }
        if (newPwdAgain.length() == 0) {
            return MyApplication.getStrings(R.string.input_password_again_please);
        }
        // Example: "abc12" fails on length 5, and "abc_123" fails on the underscore, while
        // "abc123" passes.
        if (!RegexUtils.isMatch("[a-zA-Z0-9]{6,16}$", newPwd)) {
            return MyApplication.getStrings(R.string.password_format_wrong);
        }
        // Only newPwd is checked against the pattern. The repeat does not need to match the
        // pattern itself; it only has to equal newPwd.
        if (!newPwd.equals(newPwdAgain)) {
            return MyApplication.getStrings(R.string.input_password_twice_is_not_same);
        }
        // This check comes last, so a reused password is reported only after the new one is valid
        // and confirmed.
        if (oldPwd.equals(newPwd)) {
            return MyApplication.getStrings(R.string.new_password_can_not_same_to_old_password);
        }
        return null;
    }
}

/*
 * Request body for checking an SMS code; Gson writes code under the JSON key smsCode, and verifyId
 * goes out under its own name.
 */
package com.elrenor.xxdd.module.login.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 验证短信验证码请求数据
 *
 */

public class VerifySmsReqData {

    /**
     * 短信验证码
     */
    @SerializedName("smsCode")
    private String code;
    /**
     * 验证id
     */
    @SerializedName("verifyId")
    private String verifyId;

    /**
     * Pairs the code the user typed with the verifyId from the earlier send-SMS reply.
     */
    public VerifySmsReqData(String code, String verifyId) {
        this.code = code;
        this.verifyId = verifyId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getVerifyId() {
        return verifyId;
    }

    public void setVerifyId(String verifyId) {
        this.verifyId = verifyId;
    }
}

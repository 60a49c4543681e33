/*
 * Reply to sending an SMS. Gson fills verifyId and realInfo from keys of the same names, and the
 * class is Serializable so it can be passed around whole.
 */
package com.elrenor.xxdd.module.login.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 发送短信返回数据
 *
 */

public class SendSmsResponse implements Serializable {
    /**
     * The same key name as in VerifySmsReqData, so this value can be sent back with the code.
     */
    @SerializedName("verifyId")
    private String verifyId;

    public void setVerifyId(String verifyId) {
        this.verifyId = verifyId;
    }

    public String getVerifyId() {
        return verifyId;
    }

    @SerializedName("realInfo")
    private String realInfo;

    public void setRealInfo(String realInfo) {
        this.realInfo = realInfo;
    }

    public String getRealInfo() {
        return realInfo;
    }
}

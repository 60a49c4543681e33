/*
 * Carries the SMS-code request body; Gson writes type as a JSON number and phone as a string, both
 * set only through the constructor.
 */
package com.elrenor.xxdd.module.login.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 发送短信验证码请求数据。type：1 注册，2 忘记密码。
 */
public class SendSmsReqData {
    @SerializedName("type")
    private int type;

    @SerializedName("phone")
    private String phone;

    public SendSmsReqData(int type, String phone) {
        this.type = type;
        this.phone = phone;
    }
}

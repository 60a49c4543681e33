/*
 * Gson model of the WeChat Pay request parameters that maps the lowercase keys appid, partnerid,
 * prepayid, package and noncestr to camel-case fields.
 */
package com.elrenor.xxdd.module.member.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat Pay request fields, as the server signed them.
 */
public class WeChatResponse {
    @SerializedName("appid")
    private String appId;
    @SerializedName("partnerid")
    private String partnerId;
    @SerializedName("prepayid")
    private String prePayId;
    @SerializedName("package")
    private String packAge;
    @SerializedName("noncestr")
    private String nonceStr;
    /**
     * timestamp and sign need no annotation, because their field names match their keys.
     */
    private String timestamp;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrePayId() {
        return prePayId;
    }

    public String getPackAge() {
        return packAge;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}

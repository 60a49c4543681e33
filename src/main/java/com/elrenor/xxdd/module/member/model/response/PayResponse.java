/*
 * Order-submission result parsed from JSON: a WeChat payload under wxdata, an Alipay payload under
 * alipaydata and a payMethod string; a payload absent from the JSON stays null, so a caller must
 * check the one it reads.
 */
package com.elrenor.xxdd.module.member.model.response;

import com.google.gson.annotations.SerializedName;

public class PayResponse {

    @SerializedName("wxdata")
    private WeChatResponse wxData;
    @SerializedName("alipaydata")
    private AliResponse aliPayData;
    //支付方式
    @SerializedName("payMethod")
    private String payMethod;
    public WeChatResponse getWxData() {
        return wxData;
    }

    public void setWxData(WeChatResponse wxData) {
        this.wxData = wxData;
    }

    public AliResponse getAliPayData() {
        return aliPayData;
    }

    public void setAliPayData(AliResponse aliPayData) {
        this.aliPayData = aliPayData;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    @Override
    public String toString() {
        // The nested payloads print through their own toString, so this output is only as detailed
        // as those classes make it.
        return "PayResponse{" +
                "wxData=" + wxData +
                ", aliPayData='" + aliPayData + '\'' +
                ", payMethod='" + payMethod + '\'' +
                '}';
    }
}

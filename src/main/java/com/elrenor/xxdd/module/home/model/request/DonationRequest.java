/*
 * Carries the donation amount as a string, which Gson writes and reads under the key amount; no
 * numeric check happens here.
 */
package com.elrenor.xxdd.module.home.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 公益捐赠请求。amount 为整数字符串，成功后 PublicBenefitDetailPresenterImpl 会把它解析成 int。
 */
public class DonationRequest {
    @SerializedName("amount")
    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}

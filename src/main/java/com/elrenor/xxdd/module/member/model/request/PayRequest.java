/*
 * Body for the order-submission POST, carrying the recharge amount and payment method under the
 * JSON keys rechAmo and payMethod.
 */
package com.elrenor.xxdd.module.member.model.request;

import com.google.gson.annotations.SerializedName;

public class PayRequest {

    /**
     * Boxed Integer rather than int, so an amount never set is null instead of 0.
     */
    @SerializedName("rechAmo")
    private Integer rechAmo;

    public Integer getRechAmo() {
        return rechAmo;
    }

    public void setRechAmo(Integer rechAmo) {
        this.rechAmo = rechAmo;
    }
    @SerializedName("payMethod")
    private String payMethod;


    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    @Override
    public String toString() {
        return "PayRequest{" +
                "rechAmo='" + rechAmo + '\'' +
                ", payMethod='" + payMethod + '\'' +
                '}';
    }
}

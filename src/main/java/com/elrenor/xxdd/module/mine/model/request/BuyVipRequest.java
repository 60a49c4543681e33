/*
 * Request body carrying only the VIP type to buy, as a string.
 */
package com.elrenor.xxdd.module.mine.model.request;

public class BuyVipRequest {
    private String vipType;

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }
}

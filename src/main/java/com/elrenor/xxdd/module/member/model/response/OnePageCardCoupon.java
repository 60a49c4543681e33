package com.elrenor.xxdd.module.member.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of card coupons.
 */
public class OnePageCardCoupon {
    @SerializedName("page")
    private int curPage;
    @SerializedName("total")
    private int totalPage;
    @SerializedName("dataList")
    private List<CardCouponItem> items;

    public int getCurPage() {
        return curPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<CardCouponItem> getItems() {
        return items;
    }

    /**
     * A coupon: the gift it converts to, its code and a time in epoch milliseconds.
     */
    public static class CardCouponItem {
        private String name;
        private String code;
        private long time;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public long getTime() {
            return time;
        }
    }
}

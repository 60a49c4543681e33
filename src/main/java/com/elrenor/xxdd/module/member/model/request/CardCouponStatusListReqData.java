package com.elrenor.xxdd.module.member.model.request;

/**
 * Page of card coupons with one status: 1 unused, 2 used, 3 expired.
 */
public class CardCouponStatusListReqData {
    private int page;
    private int status;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

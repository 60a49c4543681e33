package com.elrenor.xxdd.module.member.model.request;

/**
 * Goods id of the points-mall item; only the id is sent, as the goodId query.
 */
public class BookGoodsDetailReqData {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

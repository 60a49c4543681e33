package com.elrenor.xxdd.module.member.model.request;

/**
 * Exchange of wisdom beans for count pieces of the gift with this id.
 */
public class WisdomGoodOrderReqData {
    private int count;
    private String id;

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(String id) {
        this.id = id;
    }
}

/*
 * Request model holding the page number to load, with a getter and setter and no other state.
 */
package com.elrenor.xxdd.module.member.model.request;

public class ZhihuidouGoodListReqData {
    private int page;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}

package com.elrenor.xxdd.module.member.model.request;

/**
 * Only the page number is sent, as the page query.
 */
public class JifenExchangeListReqData {
    private int page;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}

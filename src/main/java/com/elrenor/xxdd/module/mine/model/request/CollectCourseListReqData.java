package com.elrenor.xxdd.module.mine.model.request;

/**
 * Only the page number is sent, as the page query.
 */
public class CollectCourseListReqData {
    private int page;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}

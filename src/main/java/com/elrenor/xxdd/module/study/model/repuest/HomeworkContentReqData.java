package com.elrenor.xxdd.module.study.model.repuest;

/**
 * Page of the 100-day homework list. The list request sends no body, so the page stays on the
 * device.
 */
public class HomeworkContentReqData {
    private int page;

    public HomeworkContentReqData(int page) {
        this.page = page;
    }
}

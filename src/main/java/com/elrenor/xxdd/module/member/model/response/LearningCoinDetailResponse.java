package com.elrenor.xxdd.module.member.model.response;

import java.util.List;

/**
 * One page of learning-coin changes; total is the page count.
 */
public class LearningCoinDetailResponse {
    private int page;
    private int total;
    private List<LearningCoinDetailListResponse> dataList;

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    public List<LearningCoinDetailListResponse> getDataList() {
        return dataList;
    }
}

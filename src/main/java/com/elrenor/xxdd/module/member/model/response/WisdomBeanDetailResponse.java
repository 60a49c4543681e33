package com.elrenor.xxdd.module.member.model.response;

import java.util.List;

/**
 * One page of wisdom-bean changes plus the current balance; total is the page count.
 */
public class WisdomBeanDetailResponse {
    private double balance;
    private int page;
    private int total;
    private List<WisdomBeanDetailListResponse> dataList;

    public double getBalance() {
        return balance;
    }

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    public List<WisdomBeanDetailListResponse> getDataList() {
        return dataList;
    }
}

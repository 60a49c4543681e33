package com.elrenor.xxdd.module.member.model.response;

/**
 * One learning-coin change. status 1 is income, 2 to 4 are spending; time is in epoch
 * milliseconds.
 */
public class LearningCoinDetailListResponse {
    private String title;
    private long time;
    private String balance;
    private String number;
    private int status;

    public String getTitle() {
        return title;
    }

    public long getTime() {
        return time;
    }

    public String getBalance() {
        return balance;
    }

    public String getNumber() {
        return number;
    }

    public int getStatus() {
        return status;
    }
}

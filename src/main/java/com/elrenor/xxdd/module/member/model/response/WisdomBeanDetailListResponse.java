package com.elrenor.xxdd.module.member.model.response;

/**
 * One wisdom-bean change. status 1 is income, 2 is spending; time is in epoch milliseconds.
 */
public class WisdomBeanDetailListResponse {
    private String desc;
    private String number;
    private int status;
    private long time;

    public String getDesc() {
        return desc;
    }

    public String getNumber() {
        return number;
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }
}

package com.elrenor.xxdd.module.mine.model.response;

/**
 * A user this user brought in, with the time (epoch milliseconds) they joined.
 */
public class MyImpelListResponse {
    private String name;
    private String phone;
    private long time;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public long getTime() {
        return time;
    }
}

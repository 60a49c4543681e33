/*
 * Read-only Gson model of one splash image entry, filled from the keys imageUrl, startDate and
 * endDate and exposed as raw strings.
 */
package com.elrenor.xxdd.module.login.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * 按日期生效的启动图。startDate、endDate 格式为 yyyy-MM-dd HH:mm:ss，两端都包含。
 */
public class SplashListResponse {
    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * Kept as text; nothing here parses it, so callers must apply the stated format themselves.
     */
    @SerializedName("startDate")
    private String startDate;

    @SerializedName("endDate")
    private String endDate;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}

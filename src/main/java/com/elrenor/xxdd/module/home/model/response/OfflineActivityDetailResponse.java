/*
 * Gson fills content straight into the private field; it stays null when the key is missing.
 */
package com.elrenor.xxdd.module.home.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * 线下活动详情，content 为 HTML 正文。
 */
public class OfflineActivityDetailResponse {
    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }
}

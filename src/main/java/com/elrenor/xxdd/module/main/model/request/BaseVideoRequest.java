/*
 * Request body for one page of videos of a given type; both values are written as JSON strings
 * under the keys type and page.
 */
package com.elrenor.xxdd.module.main.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 视频列表请求，type 与 page 都以字符串发送。
 */
public class BaseVideoRequest {
    @SerializedName("type")
    private String type;

    @SerializedName("page")
    private String page;

    public void setType(String type) {
        this.type = type;
    }

    public void setPage(String page) {
        this.page = page;
    }
}

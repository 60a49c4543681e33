package com.elrenor.xxdd.module.home.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 最新动态列表请求。page 和 categoryId 都以字符串发送，categoryId 为 "0" 表示全部。
 */
public class NewestDynamicRequest {
    @SerializedName("categoryId")
    private String categoryId;

    @SerializedName("page")
    private String page;

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setPage(String page) {
        this.page = page;
    }
}

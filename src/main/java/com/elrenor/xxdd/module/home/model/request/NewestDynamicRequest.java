/*
 * Write-only request body whose two string fields Gson maps to categoryId and page. Callers must
 * convert numbers to strings before setting them, for example page 2 as "2".
 */
package com.elrenor.xxdd.module.home.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 最新动态列表请求。page 和 categoryId 都以字符串发送，categoryId 为新闻标签的序号（R.array.newest_dynamic_tab_array：
 * "0" 公司动态，"1" 教育资讯，"2" 媒体报道）。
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

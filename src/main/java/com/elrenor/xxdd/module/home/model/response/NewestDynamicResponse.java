/*
 * One page of latest news from getNewestDynamicList, holding the page and the total as strings and
 * a dataList of NewestDynamicListResponse items.
 */
package com.elrenor.xxdd.module.home.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewestDynamicResponse {

    @SerializedName("page")
    private String page;
    @SerializedName("total")
    private String total;
    @SerializedName("dataList")
    private List<NewestDynamicListResponse> dataList;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<NewestDynamicListResponse> getDataList() {
        return dataList;
    }

    public void setDataList(List<NewestDynamicListResponse> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        // Unlike the book and course pages, the count here has no 条 suffix, and a null list prints
        // as 0.
        return "NewestDynamicResponse{" +
                "page='" + page + '\'' +
                ", total='" + total + '\'' +
                ", dataList=" + (dataList == null ? 0 : dataList.size()) +
                '}';
    }
}

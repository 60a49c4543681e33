/*
 * Paged reply of getLiveCourse: page and total arrive as strings, and dataList holds that page's
 * live courses as LiveCourseListResponse items.
 */
package com.elrenor.xxdd.module.study.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveCourseResponse {

    @SerializedName("page")
    private String page;

    @SerializedName("total")
    private String total;

    /**
     * Null when the JSON has no dataList key; the list is empty only if the server sends [].
     */
    @SerializedName("dataList")
    private List<LiveCourseListResponse> dataList;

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

    public List<LiveCourseListResponse> getDataList() {
        return dataList;
    }

    public void setDataList(List<LiveCourseListResponse> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        // String.valueOf converts the size, so a three-item page prints dataList=3 and a missing
        // list prints dataList=null.
        return "LiveCourseResponse{" +
                "page='" + page + '\'' +
                ", total='" + total + '\'' +
                ", dataList=" + (dataList == null ? "null" : String.valueOf(dataList.size())) +
                '}';
    }
}

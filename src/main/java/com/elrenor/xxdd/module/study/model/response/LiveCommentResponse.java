/*
 * Paged reply of getLiveComment: the page number and total as strings, and that page's comments in
 * dataList.
 */
package com.elrenor.xxdd.module.study.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveCommentResponse {

    @SerializedName("page")
    private String page;

    @SerializedName("total")
    private String total;

    /**
     * Null when the reply lacks dataList, so check it before iterating.
     */
    @SerializedName("dataList")
    private List<LiveCommentListResponse> dataList;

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

    public List<LiveCommentListResponse> getDataList() {
        return dataList;
    }

    public void setDataList(List<LiveCommentListResponse> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        // Prints the list's size rather than its entries, so twenty comments show as dataList=20,
        // and a missing list shows as dataList=null.
        return "LiveCommentResponse{" +
                "page='" + page + '\'' +
                ", total='" + total + '\'' +
                ", dataList=" + (dataList == null ? "null" : dataList.size()) +
                '}';
    }


}

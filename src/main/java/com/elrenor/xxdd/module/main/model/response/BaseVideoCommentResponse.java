/*
 * Gson model for one page of video comments: the page and total values plus the list of comment
 * entries from the dataList key.
 */
package com.elrenor.xxdd.module.main.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseVideoCommentResponse {
    /**
     * Page and total are kept as strings, so callers must parse them before doing arithmetic; a
     * missing key leaves the field null.
     */
    @SerializedName("page")
    private String page;
    @SerializedName("total")
    private String total;
    @SerializedName("dataList")
    private List<BaseVideoCommentListResponse> dataList;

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

    public List<BaseVideoCommentListResponse> getDataList() {
        return dataList;
    }

    public void setDataList(List<BaseVideoCommentListResponse> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        // Logs only the size of the list, or null when the list is absent, not the comment entries
        // themselves.
        return "BaseVideoCommentResponse{" +
                "page='" + page + '\'' +
                ", total='" + total + '\'' +
                ", dataList=" + (dataList == null ? "null" : dataList.size()) +
                '}';
    }
}

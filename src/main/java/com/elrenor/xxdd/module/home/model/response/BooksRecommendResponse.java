/*
 * One page of recommended books from getBooksRecommend, where page and total come back as strings
 * and dataList holds the BooksRecommendListResponse items.
 */
package com.elrenor.xxdd.module.home.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BooksRecommendResponse {

    @SerializedName("page")
    private String page;
    @SerializedName("total")
    private String total;
    @SerializedName("dataList")
    private List<BooksRecommendListResponse> dataList;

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

    public List<BooksRecommendListResponse> getDataList() {
        return dataList;
    }

    public void setDataList(List<BooksRecommendListResponse> dataList) {
        this.dataList = dataList;
    }

    /**
     * Prints the list size instead of its items, and 0 when dataList is null, so three items give
     * dataList=3条.
     */
    @Override
    public String toString() {
        return "BooksRecommendResponse{" +
                "page='" + page + '\'' +
                ", total='" + total + '\'' +
                ", dataList=" + (dataList == null ? 0 : dataList.size()) + "条" +
                '}';
    }
}

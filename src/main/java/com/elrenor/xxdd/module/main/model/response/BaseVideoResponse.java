/*
 * Gson model of one page of videos; dataList holds BaseVideoListResponse entries and stays null
 * when the JSON has no dataList key.
 */
package com.elrenor.xxdd.module.main.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 一页视频列表，page 与 total 以字符串返回。
 */
public class BaseVideoResponse {
    @SerializedName("page")
    private String page;

    /**
     * Text like page, so compare numerically only after parsing, since as strings "10" sorts
     * before "9".
     */
    @SerializedName("total")
    private String total;

    @SerializedName("dataList")
    private List<BaseVideoListResponse> dataList;

    public String getPage() {
        return page;
    }

    public String getTotal() {
        return total;
    }

    public List<BaseVideoListResponse> getDataList() {
        return dataList;
    }
}

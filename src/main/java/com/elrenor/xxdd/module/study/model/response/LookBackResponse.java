/*
 * Paged reply of requestLookBack: page and total as strings, and that page's past courses in
 * dataList.
 */
package com.elrenor.xxdd.module.study.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LookBackResponse {

    @SerializedName("page")
    private String page;

    @SerializedName("total")
    private String total;

    /**
     * Null when the reply has no dataList key.
     */
    @SerializedName("dataList")
    private List<LookBackListResponse> dataList;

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

    public List<LookBackListResponse> getDataList() {
        return dataList;
    }

    public void setDataList(List<LookBackListResponse> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        // The ternary yields an Integer or null, and string concatenation prints a null as the
        // text null, giving for example dataList=5 or dataList=null.
        return "LookBackResponse{" +
                "page='" + page + '\'' +
                ", total='" + total + '\'' +
                ", dataList=" + (dataList == null ? null : dataList.size())+
                '}';
    }
}

/*
 * One page of featured courses from getCourseChoicenessList, with page and total as strings and
 * the items in dataList.
 */
package com.elrenor.xxdd.module.home.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseChoicenessResponse {

    @SerializedName("page")
    private String page;
    @SerializedName("total")
    private String total;
    @SerializedName("dataList")
    private List<CourseChoicenessListResponse> dataList;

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

    public List<CourseChoicenessListResponse> getDataList() {
        return dataList;
    }

    public void setDataList(List<CourseChoicenessListResponse> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        // Reports only how many items dataList holds, followed by the 条 suffix, and 0 when the
        // list is null.
        return "CourseChoicenessResponse{" +
                "page='" + page + '\'' +
                ", total='" + total + '\'' +
                ", dataList=" + (dataList == null ? 0 : dataList.size()) + "条" +
                '}';
    }
}

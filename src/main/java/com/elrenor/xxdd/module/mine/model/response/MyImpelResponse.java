/*
 * Reply model that getMyImpelList returns inside the V1 wrapper. Its one list is read from the
 * JSON key "directList", and toString embeds that list's own text.
 */
package com.elrenor.xxdd.module.mine.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyImpelResponse {
    @SerializedName("directList")
    private List<MyImpelListResponse> dataList;

    public List<MyImpelListResponse> getDataList() {
        return dataList;
    }

    public void setDataList(List<MyImpelListResponse> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        return "MyImpelResponse{" +
                "dataList=" + dataList +
                '}';
    }
}

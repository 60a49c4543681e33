/*
 * Gson target for the V2 splash reply: one image URL and a list of SplashListResponse entries.
 */
package com.elrenor.xxdd.module.login.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 启动页返回数据
 *
 */

public class SplashResponse {
    @SerializedName("dataList")
    private List<SplashListResponse> dataList;

    /**
     * Starts as "" because Gson uses the no-argument constructor, so the value stays "" when the
     * JSON has no imageUrl key.
     */
    @SerializedName("imageUrl")
    private String imageUrl = "";

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<SplashListResponse> getDataList() {
        return dataList;
    }

    public void setDataList(List<SplashListResponse> dataList) {
        this.dataList = dataList;
    }

    /**
     * Prints only the size of dataList, not its elements; a null list prints as null.
     */
    @Override
    public String toString() {
        return "SplashResponse{" +
                "imageUrl='" + imageUrl + '\'' +
                ", dataList=" + (dataList == null ? null : dataList.size()) +
                '}';
    }
}

/*
 * Gson request body carrying the id of the course to buy under the key vid.
 */
package com.elrenor.xxdd.module.main.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 购买课程请求。
 */
public class BuyCourseRequest {
    @SerializedName("vid")
    private String vid;

    public void setVid(String vid) {
        this.vid = vid;
    }
}

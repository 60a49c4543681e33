/*
 * Request body pairing a course id with a collect flag; the flag is a string, and its accepted
 * values are not checked here.
 */
package com.elrenor.xxdd.module.main.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 收藏/取消收藏课程请求，isCollect 原样发送。
 */
public class CollectCourseRequest {
    @SerializedName("vid")
    private String vid;

    @SerializedName("isCollect")
    private String isCollect;

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }
}

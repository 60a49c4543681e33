/*
 * Offline-activity entry that Gson fills from six string keys and that can be read only through
 * getters. Values stay raw strings, so the start flag must be compared as text, and absent keys
 * come back null.
 */
package com.elrenor.xxdd.module.home.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * 首页线下活动。isStart 为 "1" 时展示；h5Url 为空或不是网址时打开原生详情页。
 */
public class OfflineActivityResponse {
    @SerializedName("actId")
    private String actId;

    @SerializedName("title")
    private String title;

    @SerializedName("photo")
    private String photo;

    @SerializedName("startTime")
    private String startTime;

    @SerializedName("h5Url")
    private String h5Url;

    @SerializedName("isStart")
    private String isStart;

    public String getActId() {
        return actId;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getIsStart() {
        return isStart;
    }

    @Override
    public String toString() {
        // Quotes every field, so a missing title prints as title='null', for example
        // OfflineActivityResponse{actId='5', title='null', ...}.
        return "OfflineActivityResponse{" +
                "actId='" + actId + '\'' +
                ", title='" + title + '\'' +
                ", photo='" + photo + '\'' +
                ", startTime='" + startTime + '\'' +
                ", h5Url='" + h5Url + '\'' +
                ", isStart='" + isStart + '\'' +
                '}';
    }
}

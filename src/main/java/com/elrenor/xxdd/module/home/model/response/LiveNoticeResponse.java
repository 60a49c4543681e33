/*
 * Read-only live-notice entry that Gson fills from six JSON keys by setting the private fields
 * directly. Every value, including the start flag and the time, stays a raw string. A key absent
 * from the JSON leaves its field null, so compare as "1".equals(getIsStart()).
 */
package com.elrenor.xxdd.module.home.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * 首页直播预告。isStart 为 "1" 时展示；h5Url 为空或不是网址时打开原生详情页。
 */
public class LiveNoticeResponse {
    @SerializedName("livePreId")
    private String livePreId;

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

    public String getLivePreId() {
        return livePreId;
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
}

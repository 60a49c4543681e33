/*
 * One item in LiveCourseResponse.dataList: a live course's id and image URL, both kept as the
 * strings from the JSON.
 */
package com.elrenor.xxdd.module.study.model.response;

import com.google.gson.annotations.SerializedName;

public class LiveCourseListResponse {

    @SerializedName("liveId")
    private String liveId;

    @SerializedName("liveImageUrl")
    private String liveImageUrl;

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getLiveImageUrl() {
        return liveImageUrl;
    }

    public void setLiveImageUrl(String liveImageUrl) {
        this.liveImageUrl = liveImageUrl;
    }

    /**
     * Both values are quoted, so a missing one prints as 'null'.
     */
    @Override
    public String toString() {
        return "LiveCourseListResponse{" +
                "liveId='" + liveId + '\'' +
                ", liveImageUrl='" + liveImageUrl + '\'' +
                '}';
    }
}

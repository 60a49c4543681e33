/*
 * One entry in LookBackResponse.dataList. It holds the id, image URL, title, date and speaker of a
 * past live course, each as a string taken from the JSON key of the same name.
 */
package com.elrenor.xxdd.module.study.model.response;

import com.google.gson.annotations.SerializedName;

public class LookBackListResponse {

    /**
     * liveId is the only identifier this entry carries for the course it lists.
     */
    @SerializedName("liveId")
    private String liveId;

    @SerializedName("liveImageUrl")
    private String liveImageUrl;

    @SerializedName("liveTitle")
    private String liveTitle;

    /**
     * Kept as the raw string from the server; the class neither parses nor formats it.
     */
    @SerializedName("liveDate")
    private String liveDate;

    @SerializedName("liveSpeaker")
    private String liveSpeaker;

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

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getLiveDate() {
        return liveDate;
    }

    public void setLiveDate(String liveDate) {
        this.liveDate = liveDate;
    }

    public String getLiveSpeaker() {
        return liveSpeaker;
    }

    public void setLiveSpeaker(String liveSpeaker) {
        this.liveSpeaker = liveSpeaker;
    }

    @Override
    public String toString() {
        // Every field is printed in quotes, so absent values appear as 'null'.
        return "LookBackListResponse{" +
                "liveId='" + liveId + '\'' +
                ", liveImageUrl='" + liveImageUrl + '\'' +
                ", liveTitle='" + liveTitle + '\'' +
                ", liveDate='" + liveDate + '\'' +
                ", liveSpeaker='" + liveSpeaker + '\'' +
                '}';
    }
}

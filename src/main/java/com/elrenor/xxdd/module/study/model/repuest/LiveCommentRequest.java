/*
 * Request body for getLiveComment in StudyService; Gson writes liveId and page as JSON strings.
 */
package com.elrenor.xxdd.module.study.model.repuest;

import com.google.gson.annotations.SerializedName;

public class LiveCommentRequest {

    @SerializedName("liveId")
    private String liveId;

    /**
     * The page is a string, not a number, so setPage(String.valueOf(2)) sends "page":"2".
     */
    @SerializedName("page")
    private String page;

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    @Override
    public String toString() {
        return "LiveCommentRequest{" +
                "liveId='" + liveId + '\'' +
                ", page='" + page + '\'' +
                '}';
    }
}

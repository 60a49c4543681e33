/*
 * Request body for posting a comment to a live session, keyed liveId and comment; both are plain
 * strings set through setters, with no checks.
 */
package com.elrenor.xxdd.module.main.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 直播评论请求。
 */
public class CommentLiveRequest {
    @SerializedName("liveId")
    private String liveId;

    @SerializedName("comment")
    private String comment;

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}

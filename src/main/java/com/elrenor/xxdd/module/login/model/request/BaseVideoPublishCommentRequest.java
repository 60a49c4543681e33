/*
 * Write-only body holding a video id and comment text, which Gson maps to the keys vid and
 * comment; neither can be read back.
 */
package com.elrenor.xxdd.module.login.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 发表视频评论请求。
 */
public class BaseVideoPublishCommentRequest {
    @SerializedName("vid")
    private String vid;

    @SerializedName("comment")
    private String comment;

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}

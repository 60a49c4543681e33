/*
 * Read-only Gson model of one comment in a video's comment list, filled from the JSON keys and
 * read through getters.
 */
package com.elrenor.xxdd.module.main.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * 视频评论中的一条。likeNumber 为数字字符串。
 */
public class BaseVideoCommentListResponse {
    @SerializedName("commentId")
    private String commentId;

    @SerializedName("userName")
    private String userName;

    @SerializedName("headUrl")
    private String headUrl;

    @SerializedName("comment")
    private String comment;

    @SerializedName("date")
    private String date;

    /**
     * Kept as text, so any arithmetic needs parsing first, e.g. "12" becomes 12, and one more like
     * gives 13.
     */
    @SerializedName("likeNumber")
    private String likeNumber;

    /**
     * Gson maps the key isLike to this boolean; when the key is absent the field keeps its
     * default, false.
     */
    @SerializedName("isLike")
    private boolean isLike;

    public String getCommentId() {
        return commentId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getComment() {
        return comment;
    }

    public String getDate() {
        return date;
    }

    public String getLikeNumber() {
        return likeNumber;
    }

    public boolean isLike() {
        return isLike;
    }
}

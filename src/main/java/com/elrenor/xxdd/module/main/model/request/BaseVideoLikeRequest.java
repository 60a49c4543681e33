/*
 * Gson request body naming the comment to like by its id, sent under the key commentId.
 */
package com.elrenor.xxdd.module.main.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 评论点赞请求。
 */
public class BaseVideoLikeRequest {
    @SerializedName("commentId")
    private String commentId;

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }
}

/*
 * Request body for one page of a video's comments, keyed vid and page; the caller turns the page
 * number into text before setPage.
 */
package com.elrenor.xxdd.module.main.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 视频评论列表请求，page 以字符串发送。
 */
public class BaseVideoCommentRequest {
    @SerializedName("vid")
    private String vid;

    @SerializedName("page")
    private String page;

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setPage(String page) {
        this.page = page;
    }
}

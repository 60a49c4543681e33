/*
 * Gson request body giving the id of the video whose play is recorded, under the key vid.
 */
package com.elrenor.xxdd.module.main.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 记录播放次数请求。
 */
public class SavePlayNumRequest {
    @SerializedName("vid")
    private String vid;

    public void setVid(String vid) {
        this.vid = vid;
    }
}

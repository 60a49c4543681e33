/*
 * Request body for getLiveNoticeDetail: Gson serializes the single livePreId field under the same
 * key, and toString prints its value.
 */
package com.elrenor.xxdd.module.home.model.request;

import com.google.gson.annotations.SerializedName;

public class LiveNoticeDetailRequest {

    @SerializedName("livePreId")
    private String livePreId;

    public String getLivePreId() {
        return livePreId;
    }

    public void setLivePreId(String livePreId) {
        this.livePreId = livePreId;
    }

    @Override
    public String toString() {
        return "LiveNoticeDetailRequest{" +
                "livePreId='" + livePreId + '\'' +
                '}';
    }
}

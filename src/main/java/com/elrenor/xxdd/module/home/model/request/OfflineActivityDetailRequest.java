/*
 * Write-only body holding the activity id, which Gson sends under the key actId.
 */
package com.elrenor.xxdd.module.home.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 线下活动详情请求（actId）。
 */
public class OfflineActivityDetailRequest {
    @SerializedName("actId")
    private String actId;

    public void setActId(String actId) {
        this.actId = actId;
    }
}

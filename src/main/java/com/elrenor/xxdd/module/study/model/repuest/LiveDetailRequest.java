/*
 * Request body carrying only a liveId, set through its setter.
 */
package com.elrenor.xxdd.module.study.model.repuest;

public class LiveDetailRequest {
    private String liveId;

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }
}

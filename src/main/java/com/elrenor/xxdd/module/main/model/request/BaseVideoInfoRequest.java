/*
 * Gson request body holding one course id under the key courseId, set through its only setter.
 */
package com.elrenor.xxdd.module.main.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 视频详情请求。
 */
public class BaseVideoInfoRequest {
    @SerializedName("courseId")
    private String courseId;

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}

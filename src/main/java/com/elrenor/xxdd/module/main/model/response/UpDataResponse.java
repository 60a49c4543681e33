/*
 * Gson model for the payload that MainService.checkUpData returns inside CheckUpDataResponse. Its
 * four values arrive as strings, under keys that differ from some of the field names.
 */
package com.elrenor.xxdd.module.main.model.response;

import com.google.gson.annotations.SerializedName;

public class UpDataResponse {
    /**
     * 是否需要更新
     */
    @SerializedName("newMessage")
    private String isUpdate;
    /**
     * 更新信息
     */
    @SerializedName("messageInfo")
    private String messageInfo;
    /**
     * 是否强制更新
     */
    @SerializedName("isCompel")
    private String isCompel;
    /**
     * 更新链接
     */
    @SerializedName("apkUrl")
    private String apkUrl;

    /**
     * The update flag is a string, so callers compare its text rather than test a boolean; a
     * missing key gives null.
     */
    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(String messageInfo) {
        this.messageInfo = messageInfo;
    }

    public String getIsCompel() {
        return isCompel;
    }

    public void setIsCompel(String isCompel) {
        this.isCompel = isCompel;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    @Override
    public String toString() {
        return "UpDataResponse{" +
                "isUpdate='" + isUpdate + '\'' +
                ", messageInfo='" + messageInfo + '\'' +
                ", isCompel='" + isCompel + '\'' +
                ", apkUrl='" + apkUrl + '\'' +
                '}';
    }
}

/*
 * Gson model for one entry in the course-video list: id, image, title, detail text, speaker, a top
 * value, free level, coin price, VIP level and level type. Every value is a string kept exactly as
 * received. The getters and setters read and write fields directly with no conversion, so an
 * absent key comes back as null.
 */
package com.elrenor.xxdd.module.main.model.response;

import com.google.gson.annotations.SerializedName;

public class BaseVideoListResponse {

    @SerializedName("videoId")
    private String videoId;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("title")
    private String title;
    @SerializedName("detailInfo")
    private String detailInfo;
    @SerializedName("speaker")
    private String speaker;
    /**
     * Held as a string that this class gives no meaning, so any check on it must compare strings
     * or parse the value first.
     */
    @SerializedName("top")
    private String top;
    @SerializedName("freeLevel")
    private String freeLevel;
    /**
     * The key is learnCoins here but learningCoin in the detail model, so code that maps one model
     * to the other must name each key.
     */
    @SerializedName("learnCoins")
    private String learnCoins;
    @SerializedName("vipLevel")
    private String vipLevel;
    /**
     * levelType, freeLevel and vipLevel use the same JSON key names as the detail model.
     */
    @SerializedName("levelType")
    private String levelType;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(String detailInfo) {
        this.detailInfo = detailInfo;
    }

    public String getSpeaker() {
        return speaker;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public String getFreeLevel() {
        return freeLevel;
    }

    public void setFreeLevel(String freeLevel) {
        this.freeLevel = freeLevel;
    }

    public String getLearnCoins() {
        return learnCoins;
    }

    public void setLearnCoins(String learnCoins) {
        this.learnCoins = learnCoins;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getLevelType() {
        return levelType;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    @Override
    public String toString() {
        // Prints every field, nulls included, as name='value' pairs.
        return "BaseVideoListResponse{" +
                "videoId='" + videoId + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", title='" + title + '\'' +
                ", detailInfo='" + detailInfo + '\'' +
                ", speaker='" + speaker + '\'' +
                ", top='" + top + '\'' +
                ", freeLevel='" + freeLevel + '\'' +
                ", learnCoins='" + learnCoins + '\'' +
                ", vipLevel='" + vipLevel + '\'' +
                ", levelType='" + levelType + '\'' +
                '}';
    }
}

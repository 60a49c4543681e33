/*
 * Gson model for one course video's details: ids, cover, SD and HD stream URLs, title, size,
 * speaker, intro, coin price, level fields, play count, and the collected and bought flags. The
 * two URL getters pass the stored value through DESCryptography.decryptDES on every call. The
 * setters and toString work on the stored value as received. All other fields are returned as
 * stored, and numeric-looking values such as the coin price and play count stay strings.
 */
package com.elrenor.xxdd.module.main.model.response;

import com.google.gson.annotations.SerializedName;
import com.elrenor.xxdd.app.utils.DESCryptography;

public class BaseVideoInfoResponse {

    @SerializedName("vid")
    private String vid;
    @SerializedName("vidFp")
    private String vidFp;
    @SerializedName("videoCover")
    private String videoCover;
    /**
     * This field holds the value exactly as received; read it through getVideoSDUrl to get the
     * result of decryptDES.
     */
    @SerializedName("videoSDUrl")
    private String videoSDUrl;
    @SerializedName("videoHDUrl")
    private String videoHDUrl;
    @SerializedName("videoTitle")
    private String videoTitle;
    @SerializedName("videoSize")
    private String videoSize;
    @SerializedName("videoSpeaker")
    private String videoSpeaker;
    @SerializedName("videoIntro")
    private String videoIntro;
    /**
     * Gson writes this primitive straight from the isCollect key, without going through a setter,
     * and leaves it false when the key is missing.
     */
    @SerializedName("isCollect")
    private boolean isCollect;
    @SerializedName("learningCoin")
    private String learningCoin;
    /**
     * levelType, freeLevel and vipLevel are kept as raw strings; this class neither compares nor
     * interprets them.
     */
    @SerializedName("levelType")
    private String levelType;
    @SerializedName("freeLevel")
    private String freeLevel;
    @SerializedName("vipLevel")
    private String vipLevel;
    /**
     * Like isCollect, this flag defaults to false when its key is absent.
     */
    @SerializedName("isBuy")
    private boolean isBuy;
    /**
     * The play count is a string, so updating it locally means parsing it and writing the text
     * back.
     */
    @SerializedName("playNum")
    private String playNum;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVidFp() {
        return vidFp;
    }

    public void setVidFp(String vidFp) {
        this.vidFp = vidFp;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    /**
     * Runs decryptDES on every call without caching the result; what a null field yields depends
     * on DESCryptography.
     */
    public String getVideoSDUrl() {
        return DESCryptography.decryptDES(videoSDUrl);
    }

    public void setVideoSDUrl(String videoSDUrl) {
        this.videoSDUrl = videoSDUrl;
    }

    /**
     * Applies the same decryptDES handling as the SD getter, here to the HD field.
     */
    public String getVideoHDUrl() {
        return DESCryptography.decryptDES(videoHDUrl);
    }

    public void setVideoHDUrl(String videoHDUrl) {
        this.videoHDUrl = videoHDUrl;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoSpeaker() {
        return videoSpeaker;
    }

    public void setVideoSpeaker(String videoSpeaker) {
        this.videoSpeaker = videoSpeaker;
    }

    public String getVideoIntro() {
        return videoIntro;
    }

    public void setVideoIntro(String videoIntro) {
        this.videoIntro = videoIntro;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public String getLearningCoin() {
        return learningCoin;
    }

    public void setLearningCoin(String learningCoin) {
        this.learningCoin = learningCoin;
    }

    /**
     * A second setter for the same field as setIsCollect; either name changes the one flag.
     */
    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public String getLevelType() {
        return levelType;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    /**
     * Writes the same field as setIsBuy, so the two setters can be used interchangeably.
     */
    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public String getFreeLevel() {
        return freeLevel;
    }

    public void setFreeLevel(String freeLevel) {
        this.freeLevel = freeLevel;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setIsBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    public String getPlayNum() {
        return playNum;
    }

    public void setPlayNum(String playNum) {
        this.playNum = playNum;
    }

    @Override
    public String toString() {
        // Prints the stored URL fields rather than the getter output, so log lines show the URLs
        // as received.
        return "BaseVideoInfoResponse{" +
                "vid='" + vid + '\'' +
                ", vidFp='" + vidFp + '\'' +
                ", videoCover='" + videoCover + '\'' +
                ", videoSDUrl='" + videoSDUrl + '\'' +
                ", videoHDUrl='" + videoHDUrl + '\'' +
                ", videoTitle='" + videoTitle + '\'' +
                ", videoSize='" + videoSize + '\'' +
                ", videoSpeaker='" + videoSpeaker + '\'' +
                ", videoIntro='" + videoIntro + '\'' +
                ", isCollect=" + isCollect +
                ", learningCoin='" + learningCoin + '\'' +
                ", levelType='" + levelType + '\'' +
                ", freeLevel='" + freeLevel + '\'' +
                ", vipLevel='" + vipLevel + '\'' +
                ", isBuy=" + isBuy +
                ", playNum='" + playNum + '\'' +
                '}';
    }
}

/*
 * Detail of one live course, either returned by getLiveDetail or built for a replay by
 * LookBackDetailResponse.convertLiveDetail. Gson fills the fields from JSON keys of the same
 * names. Every getter returns its field unchanged except getPullUrl, which passes the stored value
 * through DESCryptography.decryptDES on each call.
 */
package com.elrenor.xxdd.module.study.model.response;

import com.google.gson.annotations.SerializedName;
import com.elrenor.xxdd.app.utils.DESCryptography;

public class LiveDetailResponse {

    @SerializedName("liveCover")
    private String liveCover;

    /**
     * Holds the value exactly as received. getPullUrl returns the decryptDES result, while
     * toString prints this raw field.
     */
    @SerializedName("pullUrl")
    private String pullUrl;

    /**
     * Defaults to "1" for objects created with new. It also keeps "1" when Gson parses a reply
     * without isMobile, because Gson runs this initializer through the implicit no-argument
     * constructor.
     */
    @SerializedName("isMobile")
    private String isMobile="1";

    @SerializedName("liveTitle")
    private String liveTitle;

    @SerializedName("liveDate")
    private String liveDate;

    @SerializedName("liveSpeaker")
    private String liveSpeaker;

    @SerializedName("liveIntro")
    private String liveIntro;

    @SerializedName("learningCoin")
    private String learningCoin;

    @SerializedName("vipLevel")
    private String vipLevel;

    /**
     * False when the reply omits isBuy.
     */
    @SerializedName("isBuy")
    private boolean isBuy;

    @SerializedName("openStatus")
    private String openStatus;

    public String getLiveCover() {
        return liveCover;
    }

    public void setLiveCover(String liveCover) {
        this.liveCover = liveCover;
    }

    /**
     * Nothing is cached: each call decrypts the current field again, so a later setPullUrl takes
     * effect on the next read.
     */
    public String getPullUrl() {
        return DESCryptography.decryptDES(pullUrl);
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    public String getIsMobile() {
        return isMobile;
    }

    public void setIsMobile(String isMobile) {
        this.isMobile = isMobile;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getLiveDate() {
        return liveDate;
    }

    public void setLiveDate(String liveDate) {
        this.liveDate = liveDate;
    }

    public String getLiveSpeaker() {
        return liveSpeaker;
    }

    public void setLiveSpeaker(String liveSpeaker) {
        this.liveSpeaker = liveSpeaker;
    }

    public String getLiveIntro() {
        return liveIntro;
    }

    public void setLiveIntro(String liveIntro) {
        this.liveIntro = liveIntro;
    }

    public String getLearningCoin() {
        return learningCoin;
    }

    public void setLearningCoin(String learningCoin) {
        this.learningCoin = learningCoin;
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

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    @Override
    public String toString() {
        // Shows pullUrl as stored rather than decrypted, and prints isBuy without quotes because
        // it is a boolean.
        return "LiveDetailResponse{" +
                "liveCover='" + liveCover + '\'' +
                ", pullUrl='" + pullUrl + '\'' +
                ", isMobile='" + isMobile + '\'' +
                ", liveTitle='" + liveTitle + '\'' +
                ", liveDate='" + liveDate + '\'' +
                ", liveSpeaker='" + liveSpeaker + '\'' +
                ", liveIntro='" + liveIntro + '\'' +
                ", learningCoin='" + learningCoin + '\'' +
                ", vipLevel='" + vipLevel + '\'' +
                ", isBuy=" + isBuy +
                ", openStatus='" + openStatus + '\'' +
                '}';
    }
}

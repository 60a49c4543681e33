/*
 * Detail of a past live course as returned by requestLookBackDetail. It has the same live fields
 * as LiveDetailResponse, plus liveId and two BaseVideoInfoResponse objects read from yunxinVideo
 * and yunxinVideoFp. Unlike LiveDetailResponse, getPullUrl here returns the stored value with no
 * decryption. convertLiveDetail copies the shared descriptive fields into a LiveDetailResponse.
 */
package com.elrenor.xxdd.module.study.model.response;

import com.google.gson.annotations.SerializedName;
import com.elrenor.xxdd.module.main.model.response.BaseVideoInfoResponse;

public class LookBackDetailResponse {

    @SerializedName("liveId")
    private String liveId;

    @SerializedName("liveCover")
    private String liveCover;

    @SerializedName("pullUrl")
    private String pullUrl;

    @SerializedName("liveTitle")
    private String liveTitle;

    @SerializedName("liveDate")
    private String liveDate;

    @SerializedName("liveSpeaker")
    private String liveSpeaker;

    @SerializedName("liveIntro")
    private String liveIntro;

    /**
     * The JSON key is learningCoin, as in LiveDetailResponse, although the Java field and its
     * accessors use the plural name.
     */
    @SerializedName("learningCoin")
    private String learningCoins;

    @SerializedName("vipLevel")
    private String vipLevel;

    @SerializedName("isBuy")
    private boolean isBuy;

    @SerializedName("openStatus")
    private String openStatus;

    /**
     * Nested video objects. Each is null when the reply omits its key, so check it before reading
     * its contents.
     */
    @SerializedName("yunxinVideo")
    private BaseVideoInfoResponse yunxinVideo;

    @SerializedName("yunxinVideoFp")
    private BaseVideoInfoResponse yunxinVideoFp;

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getLiveCover() {
        return liveCover;
    }

    public void setLiveCover(String liveCover) {
        this.liveCover = liveCover;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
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

    public String getLearningCoins() {
        return learningCoins;
    }

    public void setLearningCoins(String learningCoins) {
        this.learningCoins = learningCoins;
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

    /**
     * Named setIsBuy, whereas LiveDetailResponse uses setBuy for the same flag.
     */
    public void setIsBuy(boolean buy) {
        isBuy = buy;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public BaseVideoInfoResponse getYunxinVideo() {
        return yunxinVideo;
    }

    public void setYunxinVideo(BaseVideoInfoResponse yunxinVideo) {
        this.yunxinVideo = yunxinVideo;
    }

    public BaseVideoInfoResponse getYunxinVideoFp() {
        return yunxinVideoFp;
    }

    public void setYunxinVideoFp(BaseVideoInfoResponse yunxinVideoFp) {
        this.yunxinVideoFp = yunxinVideoFp;
    }

    @Override
    public String toString() {
        // Leaves out both video objects and puts isBuy in quotes, for example isBuy='true'.
        return "LookBackDetailResponse{" +
                "liveId='" + liveId + '\'' +
                ", liveCover='" + liveCover + '\'' +
                ", pullUrl='" + pullUrl + '\'' +
                ", liveTitle='" + liveTitle + '\'' +
                ", liveDate='" + liveDate + '\'' +
                ", liveSpeaker='" + liveSpeaker + '\'' +
                ", liveIntro='" + liveIntro + '\'' +
                ", learningCoins='" + learningCoins + '\'' +
                ", vipLevel='" + vipLevel + '\'' +
                ", isBuy='" + isBuy + '\'' +
                ", openStatus='" + openStatus + '\'' +
                '}';
    }

    /**
     * Copies title, cover, date, intro, speaker, purchase flag, learning coins, open status and
     * VIP level into a new LiveDetailResponse. liveId, pullUrl and the two video objects are not
     * copied, so the result's pullUrl is null and its isMobile keeps the default "1". data must
     * not be null: a null argument throws NullPointerException at the first getter call.
     */
    public static LiveDetailResponse convertLiveDetail(LookBackDetailResponse data) {
        LiveDetailResponse detailResponse = new LiveDetailResponse();
        detailResponse.setLiveTitle(data.getLiveTitle());
        detailResponse.setLiveCover(data.getLiveCover());
        detailResponse.setLiveDate(data.getLiveDate());
        detailResponse.setLiveIntro(data.getLiveIntro());
        detailResponse.setLiveSpeaker(data.getLiveSpeaker());
        detailResponse.setBuy(data.isBuy());
        // Links the plural getter here to the singular setter there; both fields read the JSON key
        // learningCoin.
        detailResponse.setLearningCoin(data.getLearningCoins());
        detailResponse.setOpenStatus(data.getOpenStatus());
        detailResponse.setVipLevel(data.getVipLevel());
        return detailResponse;
    }
}

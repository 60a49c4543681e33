/*
 * Reply model that shares several JSON keys with UserSignInfo, including its DayItem list and the
 * mend-card counts and flags. It adds "calendarImage" but has no "curTime" or "cardImgUrl" keys.
 */
package com.elrenor.xxdd.module.mine.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserSignReward {
    @SerializedName("signinList")
    private List<UserSignInfo.DayItem> signRecords;
    /**
     * The "ifMend" key is stored as type here, so getType reads the same value that UserSignInfo
     * exposes as getIfMend.
     */
    @SerializedName("ifMend")
    private int type;
    /**
     * Filled from the "calendarImage" key, even though the field is named shareImg, so search for
     * either name.
     */
    @SerializedName("calendarImage")
    private String shareImg;
    //补签卡
    @SerializedName("mendCard")
    private int mendCard;
    //领取补签卡状态
    @SerializedName("isGetCard")
    private int isGetCard;
    //是否领取补签卡
    @SerializedName("ifReceiveCard")
    private int ifReceiveCard;

    public int getMendCard() {
        return mendCard;
    }

    public void setMendCard(int mendCard) {
        this.mendCard = mendCard;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIfReceiveCard() {
        return ifReceiveCard;
    }

    public void setIfReceiveCard(int ifReceiveCard) {
        this.ifReceiveCard = ifReceiveCard;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public List<UserSignInfo.DayItem> getSignRecords() {
        return signRecords;
    }

    public void setSignRecords(List<UserSignInfo.DayItem> signRecords) {
        this.signRecords = signRecords;
    }


    public int getIsGetCard() {
        return isGetCard;
    }

    public void setIsGetCard(int isGetCard) {
        this.isGetCard = isGetCard;
    }
}

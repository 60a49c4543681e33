/*
 * Sign-in state reply holding a list of DayItem records, integer flags and counts about mend
 * cards, a card image URL and a server time. Gson fills it from the JSON keys shown. Any key
 * missing from the reply leaves Java's default value, except curTime. UserSignReward reuses
 * DayItem for its own list.
 */
package com.elrenor.xxdd.module.mine.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserSignInfo {
    @SerializedName("signinList")
    private List<DayItem> signRecords;
    /**
     * The same "ifMend" key appears in UserSignReward, where it is stored as type.
     */
    @SerializedName("ifMend")
    private int ifMend;
    //当前时间
    @SerializedName("curTime")
    private long nowTime=System.currentTimeMillis();
    //补签卡
    @SerializedName("mendCard")
    private int mendCard;
    //领取补签卡状态
    @SerializedName("isGetCard")
    private int isGetCard;
    @SerializedName("ifReceiveCard")
    private int ifReceiveCard;

    @SerializedName("cardImgUrl")
    private String cardImageUrl;

    public long getNowTime() {
        return nowTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public int getMendCard() {
        return mendCard;
    }

    public void setMendCard(int mendCard) {
        this.mendCard = mendCard;
    }

    public int getIfMend() {
        return ifMend;
    }

    public void setIfMend(int ifMend) {
        this.ifMend = ifMend;
    }

    public String getCardImageUrl() {
        return cardImageUrl;
    }

    public void setCardImageUrl(String cardImageUrl) {
        this.cardImageUrl = cardImageUrl;
    }

    public int getIfReceiveCard() {
        return ifReceiveCard;
    }

    public void setIfReceiveCard(int ifReceiveCard) {
        this.ifReceiveCard = ifReceiveCard;
    }

    public List<DayItem> getSignRecords() {
        return signRecords;
    }

    public void setSignRecords(List<DayItem> signRecords) {
        this.signRecords = signRecords;
    }


    public int getIsGetCard() {
        return isGetCard;
    }

    public void setIsGetCard(int isGetCard) {
        this.isGetCard = isGetCard;
    }

    /**
     * One sign-in record. "signinDate" is read as a long and "isMend" as an int flag for that day.
     */
    public static class DayItem {
        //签到时间
        @SerializedName("signinDate")
        private long time;
        @SerializedName("isMend")
        private int isMend;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getIsMend() {
            return isMend;
        }

        public void setIsMend(int isMend) {
            this.isMend = isMend;
        }
    }
}

/*
 * Holds the account figures returned by the user-info request, which
 * BaseVideoDetailPresenterImpl.requestUserInfo passes to the view without parsing them. Gson fills
 * each private field from the JSON key named in its @SerializedName annotation. A Java field can
 * therefore be renamed without affecting parsing, but the annotation value must match the server
 * key exactly. Every value is kept as a String, and the getters and setters are plain accessors.
 */
package com.elrenor.xxdd.module.main.model.response;

import com.google.gson.annotations.SerializedName;

public class UserInfo {
    @SerializedName("learningCoin")
    private String learningCoin;
    @SerializedName("wisdomBean")
    private String wisdomBean;
    @SerializedName("vipLevel")
    private String vipLevel;
    /**
     * Stored as the raw string from the response; nothing here parses it as a date, so any format
     * handling belongs to the caller.
     */
    @SerializedName("endRegistertime")
    private String endRegistertime;
    @SerializedName("userLevel")
    private String userLevel;
    @SerializedName("league")
    private String league;

    public String getLearningCoin() {
        return learningCoin;
    }

    public void setLearningCoin(String learningCoin) {
        this.learningCoin = learningCoin;
    }

    public String getWisdomBean() {
        return wisdomBean;
    }

    public void setWisdomBean(String wisdomBean) {
        this.wisdomBean = wisdomBean;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getEndRegistertime() {
        return endRegistertime;
    }

    public void setEndRegistertime(String endRegistertime) {
        this.endRegistertime = endRegistertime;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    /**
     * Each value is wrapped in single quotes, and a field missing from the JSON prints as 'null'.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "learningCoin='" + learningCoin + '\'' +
                ", wisdomBean='" + wisdomBean + '\'' +
                ", vipLevel='" + vipLevel + '\'' +
                ", endRegistertime='" + endRegistertime + '\'' +
                ", userLevel='" + userLevel + '\'' +
                ", league='" + league + '\'' +
                '}';
    }
}

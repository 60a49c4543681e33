package com.elrenor.xxdd.module.mine.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable reply model with three numbers: "integral" and "wisdomBean" are read as doubles
 * into jifen and zhihuidou, and "userLvl" is read as an int.
 */
public class UserJifen implements Serializable {

    /**
     * Stored as a double, so fractional values from the server are kept. If the key is missing,
     * the value stays 0.
     */
    @SerializedName("integral")
    private double jifen;
    @SerializedName("wisdomBean")
    private double zhihuidou;
    @SerializedName("userLvl")
    private int userLvl;

    public double getJifen() {
        return jifen;
    }

    public void setJifen(double jifen) {
        this.jifen = jifen;
    }

    public double getZhihuidou() {
        return zhihuidou;
    }

    public void setZhihuidou(double zhihuidou) {
        this.zhihuidou = zhihuidou;
    }

    public int getUserLvl() {
        return userLvl;
    }

    public void setUserLvl(int userLvl) {
        this.userLvl = userLvl;
    }
}

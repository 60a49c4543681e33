/*
 * Holds a user's points, bean balance and level, decoded by Gson from the integral, wisdomBean and
 * userLvl keys. Implementing Serializable lets instances go through Java serialization. No
 * HomeService method returns this type, because getUserIntegral is typed with a Void payload.
 */
package com.elrenor.xxdd.module.home.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserIntegralResponse implements Serializable {

    @SerializedName("integral")
    private double integral;
    @SerializedName("wisdomBean")
    private double wisdomBean;
    /**
     * Missing keys leave all three fields at zero.
     */
    @SerializedName("userLvl")
    private int userLvl;

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public double getWisdomBean() {
        return wisdomBean;
    }

    public void setWisdomBean(double wisdomBean) {
        this.wisdomBean = wisdomBean;
    }

    public int getUserLvl() {
        return userLvl;
    }

    public void setUserLvl(int userLvl) {
        this.userLvl = userLvl;
    }

    @Override
    public String toString() {
        return "UserIntegralResponse{" +
                "integral=" + integral +
                ", wisdomBean=" + wisdomBean +
                ", userLvl=" + userLvl +
                '}';
    }
}

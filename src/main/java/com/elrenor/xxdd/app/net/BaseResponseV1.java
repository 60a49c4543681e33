/*
 * Holds one decoded reply: Gson fills the fields by their @SerializedName keys, and BaseCallback
 * reads code, info and result to choose success, lost session or error before handing data on.
 */
package com.elrenor.xxdd.app.net;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the "user/..." endpoints. Success is code "201" or result "0". Some endpoints send
 * their values on the envelope itself (integral, wisdomBean, userLevel, raisedAmount,
 * raisedPepopleNum) instead of in data.
 */
public class BaseResponseV1<T> {

    /**
     * Compared as text: "201" is a success and "E300" a lost session.
     */
    @SerializedName("code")
    private String code;
    @SerializedName("info")
    private String info;
    /**
     * Kept as a string, so only "0" succeeds; a reply without result leaves null.
     */
    @SerializedName("result")
    private String result;
    @SerializedName("data")
    private T data;
    /**
     * These are primitives, so a key missing from a reply reads as 0, the same as a sent 0.
     */
    @SerializedName("integral")
    private double integral;
    @SerializedName("wisdomBean")
    private double wisdomBean;
    @SerializedName("userLevel")
    private int userLevel;
    @SerializedName("raisedAmount")
    private double raisedAmount;
    @SerializedName("raisedPepopleNum")
    private int raisedPepopleNum;

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public String getResult() {
        return result;
    }

    public T getData() {
        return data;
    }

    public double getIntegral() {
        return integral;
    }

    public double getWisdomBean() {
        return wisdomBean;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public double getRaisedAmount() {
        return raisedAmount;
    }

    public int getRaisedPepopleNum() {
        return raisedPepopleNum;
    }

    @Override
    public String toString() {
        return "BaseResponseV1{code='" + code + "', info='" + info + "', result='" + result
                + "', data=" + data + ", integral=" + integral + ", wisdomBean=" + wisdomBean
                + ", userLevel=" + userLevel + ", raisedAmount=" + raisedAmount
                + ", raisedPepopleNum=" + raisedPepopleNum + '}';
    }
}

/*
 * Fundraising status from getDonationStatus: the amount raised as a double and a head count as an
 * int, both left at zero when their keys are absent.
 */
package com.elrenor.xxdd.module.home.model.response;

import com.google.gson.annotations.SerializedName;

public class DonationStatusResponse {

    @SerializedName("raisedAmount")
    private double raisedAmount;
    /**
     * The JSON key must stay spelled raisedPepopleNum, or the count is no longer read and stays 0.
     */
    @SerializedName("raisedPepopleNum")
    private int raisedNum;

    public double getRaisedAmount() {
        return raisedAmount;
    }

    public void setRaisedAmount(double raisedAmount) {
        this.raisedAmount = raisedAmount;
    }

    public int getRaisedNum() {
        return raisedNum;
    }

    public void setRaisedNum(int raisedNum) {
        this.raisedNum = raisedNum;
    }

    @Override
    public String toString() {
        return "DonationStatusResponse{" +
                "raisedAmount=" + raisedAmount +
                ", raisedNum=" + raisedNum +
                '}';
    }
}

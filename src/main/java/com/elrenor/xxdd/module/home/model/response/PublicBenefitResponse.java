/*
 * Holds one charity project's texts and figures. It implements Serializable with only String, int
 * and double fields, none transient, so default Java serialization carries every value.
 * commonwealId and banner have setters but no getters; the other seven fields have both.
 */
package com.elrenor.xxdd.module.home.model.response;

import java.io.Serializable;

/**
 * 公益项目。由 PublicBenefitPresenterImpl 在本地组装，并作为 Serializable extra 传给详情页。
 * status：0 未开始，1 进行中，2 已结束。
 */
public class PublicBenefitResponse implements Serializable {
    private String commonwealId;

    private String name;

    private String banner;

    private String periods;

    private String desc;

    /**
     * Any int is accepted; a fresh object reports 0 until setStatus is called.
     */
    private int status;

    /**
     * Fractional amounts such as 12.5 are kept; this and targetAmount read 0.0 until set.
     */
    private double raisedAmount;

    /**
     * Number of donors, 0 until set.
     */
    private int raisedPeopleNum;

    private double targetAmount;

    public void setCommonwealId(String commonwealId) {
        this.commonwealId = commonwealId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getPeriods() {
        return periods;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getRaisedAmount() {
        return raisedAmount;
    }

    public void setRaisedAmount(double raisedAmount) {
        this.raisedAmount = raisedAmount;
    }

    public int getRaisedPeopleNum() {
        return raisedPeopleNum;
    }

    public void setRaisedPeopleNum(int raisedPeopleNum) {
        this.raisedPeopleNum = raisedPeopleNum;
    }

    public double getTargetAmount() {
        return targetAmount;
    }

    public void setTargetAmount(double targetAmount) {
        this.targetAmount = targetAmount;
    }
}

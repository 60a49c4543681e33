/*
 * Serializable holder of the details for the order result page: plain getters and setters over six
 * strings, none of them checked.
 */
package com.elrenor.xxdd.module.member.model.response;

import java.io.Serializable;

/**
 * What the order result page shows; built on the device, not sent.
 */
public class OrderResultInfo implements Serializable {
    /**
     * Implementing Serializable lets the whole object travel as an Intent extra.
     */
    private String name;
    private String phone;
    private String address;
    /**
     * The deducted amount and the remaining balance are both text, so the caller formats them
     * before setting them here.
     */
    private String jifenDeduction;
    private String jifenRemaining;
    /**
     * Stored as display text, not as epoch milliseconds like the time fields of the coin and bean
     * records.
     */
    private String time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getJifenDeduction() {
        return jifenDeduction;
    }

    public void setJifenDeduction(String jifenDeduction) {
        this.jifenDeduction = jifenDeduction;
    }

    public String getJifenRemaining() {
        return jifenRemaining;
    }

    public void setJifenRemaining(String jifenRemaining) {
        this.jifenRemaining = jifenRemaining;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

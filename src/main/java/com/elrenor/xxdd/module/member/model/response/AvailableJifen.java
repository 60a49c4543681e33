/*
 * Gson model that reads the integral key into an int; when the key is absent the value stays 0.
 */
package com.elrenor.xxdd.module.member.model.response;

import com.google.gson.annotations.SerializedName;

public class AvailableJifen {

    @SerializedName("integral")
    private int jifen;
    public int getJifen() {
        return jifen;
    }

    public void setJifen(int jifen) {
        this.jifen = jifen;
    }
}

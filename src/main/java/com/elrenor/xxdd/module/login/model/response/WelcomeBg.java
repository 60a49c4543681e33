/*
 * Gson model with a single image URL, filled from the imageUrl key and read through its getter.
 */
package com.elrenor.xxdd.module.login.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * 欢迎页背景图。
 */
public class WelcomeBg {
    @SerializedName("imageUrl")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}

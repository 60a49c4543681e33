/*
 * Banner item filled by Gson from id, pic and h5Url. Only the picture and link can be read; id has
 * a setter but no getter.
 */
package com.elrenor.xxdd.module.home.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * 首页轮播图。h5Url 以 "xxdd" 开头时走应用内规则，否则作为网页打开。
 */
public class BannerResponse {
    @SerializedName("id")
    private String id;

    @SerializedName("pic")
    private String pic;

    @SerializedName("h5Url")
    private String h5Url;

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public String getH5Url() {
        return h5Url;
    }
}

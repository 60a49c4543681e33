/*
 * One news item filled by Gson from five string keys, with getters only; any key the server omits
 * leaves its field null.
 */
package com.elrenor.xxdd.module.home.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * 最新动态中的一条。updateDate 格式为 yyyy-MM-dd HH:mm:ss。
 */
public class NewestDynamicListResponse {
    @SerializedName("title")
    private String title;

    @SerializedName("brief")
    private String brief;

    @SerializedName("photo")
    private String photo;

    /**
     * Kept as the raw string; nothing here parses it into a date.
     */
    @SerializedName("updateDate")
    private String updateDate;

    @SerializedName("h5Url")
    private String h5Url;

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }

    public String getPhoto() {
        return photo;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getH5Url() {
        return h5Url;
    }
}

package com.elrenor.xxdd.app.net;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the paged list requests: the page number as a decimal string.
 */
public class PageRequest {

    @SerializedName("page")
    private String page;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}

/*
 * Write-only body whose bookId Gson emits under the key bookId; the value cannot be read back.
 */
package com.elrenor.xxdd.module.home.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 购买电子书请求（bookId）。
 */
public class BuyEBookRequest {
    @SerializedName("bookId")
    private String bookId;

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }
}

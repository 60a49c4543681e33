/*
 * Request body for getBooksDetail, whose single field is written under the key bookId, whatever
 * the Java field is called.
 */
package com.elrenor.xxdd.module.home.model.request;

import com.google.gson.annotations.SerializedName;

public class BooksDetailRequest {
    @SerializedName("bookId")
    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    @Override
    public String toString() {
        return "BooksDetailRequest{" +
                "Id='" + Id + '\'' +
                '}';
    }
}

/*
 * One book entry with a bookId, title and photo, filled by Gson and read only through getters.
 */
package com.elrenor.xxdd.module.study.model.response;

public class StudiesOfChineseBooksResponse {
    private String bookId;
    private String title;
    private String photo;

    public String getBookId() {
        return bookId;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }
}

/*
 * Request body carrying only the bookId, set through the setter.
 */
package com.elrenor.xxdd.module.study.model.repuest;

public class ChapterListRequest {
    private String bookId;

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }
}

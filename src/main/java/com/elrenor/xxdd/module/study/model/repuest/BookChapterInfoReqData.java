package com.elrenor.xxdd.module.study.model.repuest;

/**
 * Asks for the chapters of a book and how far the user has read it.
 */
public class BookChapterInfoReqData {
    private String bookId;

    public BookChapterInfoReqData(String bookId) {
        this.bookId = bookId;
    }
}

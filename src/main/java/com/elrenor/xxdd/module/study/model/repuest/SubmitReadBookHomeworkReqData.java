package com.elrenor.xxdd.module.study.model.repuest;

/**
 * Submits today's reading task (taskType 1): the chapter read in the book.
 */
public class SubmitReadBookHomeworkReqData {
    private int taskType;
    private String bookId;
    private String chapterId;

    public SubmitReadBookHomeworkReqData() {
        this.taskType = 1;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }
}

/*
 * Gson fills it from the response. todayReadChapterId is an id to match against ChapterInfo.getId,
 * and each chapter carries its own isRead flag beside the book-level isFinish.
 */
package com.elrenor.xxdd.module.study.model.response;

import java.util.List;

/**
 * Chapters of the reading task's book, the chapter to read today and whether the book is done.
 */
public class ReadBookInfo {
    /**
     * Null when the response has no chapterInfos key; otherwise it keeps the order the response
     * gives.
     */
    private List<ChapterInfo> chapterInfos;
    private String todayReadChapterId;
    /**
     * A message string passed through as received.
     */
    private String recentlyReadMsg;
    private boolean isFinish;

    public List<ChapterInfo> getChapterInfos() {
        return chapterInfos;
    }

    public String getTodayReadChapterId() {
        return todayReadChapterId;
    }

    public String getRecentlyReadMsg() {
        return recentlyReadMsg;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public static class ChapterInfo {
        private String id;
        private String title;
        private boolean isRead;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isRead() {
            return isRead;
        }
    }
}

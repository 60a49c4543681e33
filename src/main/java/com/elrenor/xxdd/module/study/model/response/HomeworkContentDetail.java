/*
 * Gson fills one day's homework record: the books read, the idioms, the poem, and the review's
 * score, level and comment. Unlike CreationHomeworkResult, idioms arrive here as one string rather
 * than a list, and the score key lands in scoreString as text.
 */
package com.elrenor.xxdd.module.study.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One day of 100-day homework with its review; time is in epoch milliseconds and comment is
 * HTML.
 */
public class HomeworkContentDetail {
    private long time;
    /**
     * Each Book pairs a title with content; null if the books key is missing.
     */
    private List<Book> books;
    private String idioms;
    private Poetry poetry;
    /**
     * Text, not a number: convert it where arithmetic is needed, and expect null when the key is
     * absent.
     */
    @SerializedName("score")
    private String scoreString;
    private String level;
    private String comment;

    public long getTime() {
        return time;
    }

    public List<Book> getBooks() {
        return books;
    }

    public String getIdioms() {
        return idioms;
    }

    public Poetry getPoetry() {
        return poetry;
    }

    public String getScoreString() {
        return scoreString;
    }

    public String getLevel() {
        return level;
    }

    public String getComment() {
        return comment;
    }

    /**
     * Same title and content shape as Poetry, but kept as its own type.
     */
    public static class Book {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }

    public static class Poetry {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}

/*
 * A grid cell the caller fills through setters: index is its position, title its label, type its
 * state, and tag the ReadBookInfo.ChapterInfo it shows.
 */
package com.elrenor.xxdd.module.study.model.response;

/**
 * One cell of the chapter grid: type 2 today's chapter, 1 read, 0 unread.
 */
public class ItemBean {
    private int index;
    private String title;
    private int type;
    /**
     * setTag stores the caller's ChapterInfo object as given, by reference.
     */
    private ReadBookInfo.ChapterInfo tag;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTag(ReadBookInfo.ChapterInfo tag) {
        this.tag = tag;
    }
}

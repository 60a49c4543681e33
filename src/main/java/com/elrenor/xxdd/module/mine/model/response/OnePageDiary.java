/*
 * Gson target for one page of diaries: the page, total and dataList keys fill curPage, totalPage
 * and diaries, and diaries stays null if dataList is absent.
 */
package com.elrenor.xxdd.module.mine.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of diaries.
 */
public class OnePageDiary {
    @SerializedName("page")
    private int curPage;
    @SerializedName("total")
    private int totalPage;
    @SerializedName("dataList")
    private List<Diary> diaries;

    public int getCurPage() {
        return curPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<Diary> getDiaries() {
        return diaries;
    }
}

/*
 * Gson model of one page of the points mall that maps the page, total and dataList keys to more
 * descriptive field names.
 */
package com.elrenor.xxdd.module.member.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the points mall.
 */
public class OnePageJifenGoods {
    @SerializedName("page")
    private int curPage;
    @SerializedName("total")
    private int totalPage;
    /**
     * Null when the response lacks dataList, so callers check it before iterating.
     */
    @SerializedName("dataList")
    private List<JifenGoods> goodses;

    public int getCurPage() {
        return curPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<JifenGoods> getGoodses() {
        return goodses;
    }
}

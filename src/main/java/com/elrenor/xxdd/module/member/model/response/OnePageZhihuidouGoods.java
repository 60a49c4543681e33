/*
 * Gson model of one page of wisdom-bean gifts; the outer class maps page, total and dataList to
 * renamed fields, and the nested static class describes each gift.
 */
package com.elrenor.xxdd.module.member.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of gifts bought with wisdom beans.
 */
public class OnePageZhihuidouGoods {
    @SerializedName("page")
    private int curPage;
    @SerializedName("total")
    private int totalPage;
    /**
     * Gson builds each element as the nested ZhuihuidouGood class; the list stays null if dataList
     * is absent.
     */
    @SerializedName("dataList")
    private List<ZhuihuidouGood> goods;

    public int getCurPage() {
        return curPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<ZhuihuidouGood> getGoods() {
        return goods;
    }

    /**
     * A gift; price is its cost in wisdom beans.
     */
    public static class ZhuihuidouGood {
        private String id;
        private String name;
        private String intro;
        private String imgUrl;
        /**
         * Text, so parse it before any arithmetic, e.g. "120" to 120.
         */
        private String price;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIntro() {
            return intro;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getPrice() {
            return price;
        }
    }
}

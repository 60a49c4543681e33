/*
 * Gson maps the server's page, total and dataList keys onto curPage, totalPage and items, and
 * fills each nested CollectCourse by field name; all of it is read only through getters.
 */
package com.elrenor.xxdd.module.mine.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of collected courses.
 */
public class OnePageCollectCourse {
    @SerializedName("page")
    private int curPage;
    @SerializedName("total")
    private int totalPage;
    /**
     * Null when the response has no dataList key, so check it before iterating.
     */
    @SerializedName("dataList")
    private List<CollectCourse> items;

    public int getCurPage() {
        return curPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<CollectCourse> getItems() {
        return items;
    }

    /**
     * A collected course; url is its cover image and isDel 1 means it was taken off the shelf.
     */
    public static class CollectCourse {
        private String id;
        private String title;
        private String intro;
        private String author;
        private String url;
        /**
         * An int flag, so compare it with 1 rather than treating it as a boolean.
         */
        private int isDel;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getAuthor() {
            return author;
        }

        public String getUrl() {
            return url;
        }

        public int getIsDel() {
            return isDel;
        }
    }
}

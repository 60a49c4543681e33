package com.elrenor.xxdd.module.study.model.response;

/**
 * One task of the 100-day list: type 1 reading, 2 idioms, 3 poetry. notClickMsg is shown when a
 * task cannot be opened yet.
 */
public class HomeworkItem {
    private int type;
    private String title;
    private String subTitle;
    private String imgUrl;
    private String bookId;
    private boolean canClick;
    private String notClickMsg;
    private boolean isFinish;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getBookId() {
        return bookId;
    }

    public boolean isCanClick() {
        return canClick;
    }

    public String getNotClickMsg() {
        return notClickMsg;
    }

    public boolean isFinish() {
        return isFinish;
    }
}

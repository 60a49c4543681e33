/*
 * One entry of a comment list: userName, headUrl, comment and date, all strings, so the date is
 * text rather than an epoch-millisecond long like the times elsewhere.
 */
package com.elrenor.xxdd.module.study.model.response;

public class LiveCommentListResponse {
    private String userName;
    private String headUrl;
    private String date;
    private String comment;

    public String getUserName() {
        return userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getDate() {
        return date;
    }

    public String getComment() {
        return comment;
    }
}

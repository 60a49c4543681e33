/*
 * Declares what a video detail screen can ask for: the video and its comments, user info, buying,
 * collecting, liking a comment, posting a comment and recording a play.
 */
package com.elrenor.xxdd.module.main.presenter;

public interface BaseVideoDetailPresenter {
    void requestVideoDetailById(String videoId);

    void requestVideoCommentById(String vid,int index);

    void requestUserInfo();

    void requestBuyCourse(String vid);

    void collectCourse(String vid, String isCollect);

    void requestSavePlayNum(String vid);

    void requestLikeVideoById(String commentId);

    void requestCommentVideoById(String vid,String comment);
}

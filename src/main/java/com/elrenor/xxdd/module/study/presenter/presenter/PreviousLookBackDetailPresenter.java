/*
 * Presenter contract for a look-back detail covering detail, paged comments, posting, play count,
 * user info and purchase.
 */
package com.elrenor.xxdd.module.study.presenter.presenter;

public interface PreviousLookBackDetailPresenter {
    void requestLookBackDetailById(String id);

    void requestVideoCommentById(String id, int page);

    void requestCommentVideoById(String id, String content);

    void requestSavePlayNum(String id);

    void requestUserInfo();

    void requestBuyCourse(String id);
}

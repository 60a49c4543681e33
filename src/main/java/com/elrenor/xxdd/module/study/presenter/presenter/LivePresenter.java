/*
 * Presenter contract for a live session covering detail, status, posting a comment, paged
 * comments, look-back, user info and purchase, keyed by string ids.
 */
package com.elrenor.xxdd.module.study.presenter.presenter;

public interface LivePresenter {
    void getLiveDetailById(String id);

    void requestLiveStatusById(String liveId);

    void commentLiveById(String id, String content);

    void getLiveCommentById(String id, int page);

    void getLookBack();

    void getUserInfo();

    void buyLive(String id);
}

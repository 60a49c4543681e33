/*
 * Declares a request for one live notice's detail by its id.
 */
package com.elrenor.xxdd.module.home.presenter;

public interface LiveNoticePresenter {
    void getLiveNoticeDetailById(String id);
}

/*
 * Callback the live notice detail screen receives when its detail request ends, with a success
 * flag and the response.
 */
package com.elrenor.xxdd.module.home.view;

import com.elrenor.xxdd.app.base.mvp.view.BaseView;
import com.elrenor.xxdd.module.home.model.response.LiveNoticeDetailResponse;

public interface LiveNoticeView extends BaseView{

    void onLiveNoticeDetailRequestFinish(boolean isSuccess, LiveNoticeDetailResponse response);
}

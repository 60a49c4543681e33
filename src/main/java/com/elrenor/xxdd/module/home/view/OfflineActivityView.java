/*
 * Callback the offline activity detail screen receives when its detail request ends, with a
 * success flag and the response.
 */
package com.elrenor.xxdd.module.home.view;

import com.elrenor.xxdd.app.base.mvp.view.BaseView;
import com.elrenor.xxdd.module.home.model.response.OfflineActivityDetailResponse;

public interface OfflineActivityView extends BaseView{

    void onOfflineActivityDetailRequestFinish(boolean isSuccess, OfflineActivityDetailResponse response);
}

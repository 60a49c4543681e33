/*
 * Callback through which the main screen's presenter reports the update-check result and its
 * response.
 */
package com.elrenor.xxdd.module.main.view;

import com.elrenor.xxdd.app.base.mvp.view.BaseView;
import com.elrenor.xxdd.module.main.model.response.UpDataResponse;

public interface MainView extends BaseView
{

    void onCheckUpDataFinish(boolean isSuccess, UpDataResponse mResp);

}

/*
 * Adds the callback through which the update check reports whether the available update is forced,
 * together with its details.
 */
package com.elrenor.xxdd.module.mine.view;

import com.elrenor.xxdd.app.base.mvp.view.BaseView;
import com.elrenor.xxdd.module.main.model.response.UpDataResponse;

public interface SettingView extends BaseView {

    void onCheckUpDataFinish(boolean isForce, UpDataResponse upDataResponse);

}

/*
 * Presenter contract for settings: check whether an update is needed, then download the APK for a
 * given activity.
 */
package com.elrenor.xxdd.module.mine.presenter;

import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.module.main.model.response.UpDataResponse;

public interface SettingPresenter {
    void checkIsNeedUpdate();

    void downloadApk(BaseActivity activity, UpDataResponse mUpDataResponse);


}

/*
 * Extends the base presenter contract with an update check and an APK download that needs the
 * current activity and an update response.
 */
package com.elrenor.xxdd.module.main.presenter;

import com.elrenor.xxdd.app.base.mvp.presenter.BasePresenter;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.module.main.model.response.UpDataResponse;

public interface MainPresenter extends BasePresenter {
    void checkIsNeedUpdate();
    void downloadApk(BaseActivity activity,UpDataResponse updateResponse);
}

/*
 * A view contract with three completion callbacks, one of which receives a URL string, built on
 * the shared base view.
 */
package com.elrenor.xxdd.module.login.view;

import com.elrenor.xxdd.app.base.mvp.view.BaseView;

public interface SplashView extends BaseView {
    void onRequestSplashFinish(String url);

    void onCacheRequestFinish();

    void onPermissionFinish();
}

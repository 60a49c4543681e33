package com.elrenor.xxdd.module.login.presenter;

import android.app.Activity;

/**
 * 闪屏页Presenter
 *
 */

public interface SplashPresenter {
    /**
     * 先予完成权限申请
     *
     * @param activity
     */
    void requestPermission(Activity activity);

    /**
     * 请求启动页
     */
    void requestSplash();

    /**
     * 轮播图，线下活动，直播预告，精品课程，必读好书，最新动态，进行缓存
     */
    void requestHomeCache();
}

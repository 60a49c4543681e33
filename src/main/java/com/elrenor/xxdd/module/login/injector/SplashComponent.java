/*
 * Dagger subcomponent in activity scope that takes the splash view from SplashModule and injects
 * SplashActivity.
 */
package com.elrenor.xxdd.module.login.injector;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.login.activity.SplashActivity;

import dagger.Subcomponent;

/**
 * 闪屏页，注入器。
 *
 */
@ActivityScope
@Subcomponent(modules = SplashModule.class)
public interface SplashComponent {
    void inject(SplashActivity activity);
}

/*
 * Dagger module that hands the SplashView given at construction to the splash subcomponent, so
 * classes built there, such as the presenter, can take the view as a dependency.
 */
package com.elrenor.xxdd.module.login.injector;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.login.view.SplashView;

import dagger.Module;
import dagger.Provides;

/**
 * 闪屏页，提供View实现。
 *
 */
@Module
public class SplashModule {

    private SplashView mView;

    /**
     * The view has to be passed in here because this provider only returns the stored instance and
     * never creates one.
     */
    public SplashModule(SplashView view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    public SplashView provideSplashView() {
        // Returns the instance given to the constructor; ActivityScope gives one binding for each
        // component.
        return mView;
    }
}

/*
 * Provides the HomeView passed in at construction to Dagger, as the single instance for its
 * activity scope.
 */
package com.elrenor.xxdd.module.home.injector.module;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.home.view.HomeView;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {
    private HomeView mView;

    public HomeModule(HomeView mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    public HomeView provideHomeView() {
        return mView;
    }
}

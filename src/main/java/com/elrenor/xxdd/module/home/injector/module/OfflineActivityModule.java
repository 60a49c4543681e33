/*
 * Supplies the OfflineActivityView given to the constructor to Dagger under @ActivityScope;
 * provideOfflineActivityView returns that stored field unchanged.
 */
package com.elrenor.xxdd.module.home.injector.module;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.home.view.OfflineActivityView;

import dagger.Module;
import dagger.Provides;

@Module
public class OfflineActivityModule {
    private OfflineActivityView mView;

    public OfflineActivityModule(OfflineActivityView mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    public OfflineActivityView provideOfflineActivityView() {
        return mView;
    }
}

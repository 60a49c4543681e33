/*
 * Dagger module that binds the BaseVideoDetailView passed to its constructor, so that view is what
 * classes injected by the detail subcomponent receive.
 */
package com.elrenor.xxdd.module.main.injector.module;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.main.view.BaseVideoDetailView;

import dagger.Module;
import dagger.Provides;

@Module
public class BaseVideoDetailModule {
    BaseVideoDetailView mView;

    public BaseVideoDetailModule(BaseVideoDetailView mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    public BaseVideoDetailView provideBaseVideoDetailView() {
        return mView;
    }
}

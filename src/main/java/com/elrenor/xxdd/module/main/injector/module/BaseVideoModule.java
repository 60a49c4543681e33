/*
 * Dagger module that binds the BaseVideoView given to its constructor, so the list subcomponent
 * injects that exact view instance.
 */
package com.elrenor.xxdd.module.main.injector.module;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.main.view.BaseVideoView;

import dagger.Module;
import dagger.Provides;

@Module
public class BaseVideoModule {
    BaseVideoView mView;

    public BaseVideoModule(BaseVideoView mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    public BaseVideoView provideBaseVideoView() {
        return mView;
    }
}

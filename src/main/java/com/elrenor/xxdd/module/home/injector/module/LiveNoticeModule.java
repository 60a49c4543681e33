/*
 * Keeps the LiveNoticeView from its constructor and hands it to Dagger as the activity-scoped
 * LiveNoticeView binding.
 */
package com.elrenor.xxdd.module.home.injector.module;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.home.view.LiveNoticeView;

import dagger.Module;
import dagger.Provides;

@Module
public class LiveNoticeModule {
    private LiveNoticeView mView;

    public LiveNoticeModule(LiveNoticeView mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    public LiveNoticeView provideLiveNoticeView() {
        return mView;
    }
}

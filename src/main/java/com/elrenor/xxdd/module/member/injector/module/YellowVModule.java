/*
 * Dagger module that keeps the YellowVView handed to its constructor and returns that same
 * instance as the activity-scoped YellowVView binding.
 */
package com.elrenor.xxdd.module.member.injector.module;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.member.view.YellowVView;

import dagger.Provides;

@dagger.Module
public class YellowVModule {
    YellowVView mView;

    public YellowVModule(YellowVView view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    public YellowVView provideYellowVView() {
        return mView;
    }
}

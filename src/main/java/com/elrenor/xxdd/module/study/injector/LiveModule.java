/*
 * Dagger module that stores the LiveView given to its constructor and returns that instance to
 * every ActivityScope request.
 */
package com.elrenor.xxdd.module.study.injector;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.study.view.LiveView;

import dagger.Provides;

@dagger.Module
public class LiveModule {

    LiveView       mView;

    public LiveModule(LiveView view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    public LiveView provideLiveView() {
        return mView;
    }

}

/*
 * Dagger module that stores the PreviousLookBackDetailView given to its constructor and returns
 * that same instance to every ActivityScope request for a PreviousLookBackDetailView.
 */
package com.elrenor.xxdd.module.study.injector;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.study.view.PreviousLookBackDetailView;

import dagger.Provides;

@dagger.Module
public class PreviousLookBackDetailModule {

    PreviousLookBackDetailView       mView;

    public PreviousLookBackDetailModule(PreviousLookBackDetailView view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    public PreviousLookBackDetailView providePreviousLookBackDetailView() {
        return mView;
    }

}

/*
 * Dagger module that stores the PreviousLookBackView given to its constructor and returns that
 * same instance to every ActivityScope request for a PreviousLookBackView.
 */
package com.elrenor.xxdd.module.study.injector;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.study.view.PreviousLookBackView;

import dagger.Provides;

@dagger.Module
public class PreviousLookBackModule {

    PreviousLookBackView       mView;

    public PreviousLookBackModule(PreviousLookBackView view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    public PreviousLookBackView providePreviousLookBackView() {
        return mView;
    }

}

/*
 * Dagger module that stores the StudiesOfChineseBooksView given to its constructor and returns
 * that same instance to every ActivityScope request for a StudiesOfChineseBooksView.
 */
package com.elrenor.xxdd.module.study.injector;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.study.view.StudiesOfChineseBooksView;

import dagger.Provides;

@dagger.Module
public class StudiesOfChineseBooksModule {

    StudiesOfChineseBooksView       mView;

    public StudiesOfChineseBooksModule(StudiesOfChineseBooksView view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    public StudiesOfChineseBooksView provideStudiesOfChineseBooksView() {
        return mView;
    }

}

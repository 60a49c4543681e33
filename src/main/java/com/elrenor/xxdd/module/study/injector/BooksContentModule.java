/*
 * Dagger module that stores the BooksContentView given to its constructor and returns that same
 * instance to every ActivityScope request for one.
 */
package com.elrenor.xxdd.module.study.injector;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.study.view.BooksContentView;

import dagger.Provides;

@dagger.Module
public class BooksContentModule {

    BooksContentView       mView;

    public BooksContentModule(BooksContentView view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    public BooksContentView provideBooksContentView() {
        return mView;
    }

}

/*
 * Dagger module that stores the BooksChapterView given to its constructor and returns that same
 * instance to every ActivityScope request for one.
 */
package com.elrenor.xxdd.module.study.injector;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.study.view.BooksChapterView;

import dagger.Provides;

@dagger.Module
public class BooksChapterModule {

    BooksChapterView       mView;

    public BooksChapterModule(BooksChapterView view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    public BooksChapterView provideBooksChapterView() {
        return mView;
    }

}

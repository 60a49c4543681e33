/*
 * Supplies the BooksDetailView given to its constructor to the Dagger graph; every request within
 * one activity scope gets that same instance.
 */
package com.elrenor.xxdd.module.home.injector.module;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.home.view.BooksDetailView;

import dagger.Module;
import dagger.Provides;

@Module
public class BooksDetailModule {
    private BooksDetailView mView;

    public BooksDetailModule(BooksDetailView mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    public BooksDetailView provideBooksDetailView() {
        return mView;
    }
}

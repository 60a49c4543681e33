/*
 * Holds the BooksRecommendView handed to its constructor and returns it from its @Provides method,
 * so injection within the activity scope receives that instance.
 */
package com.elrenor.xxdd.module.home.injector.module;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.home.view.BooksRecommendView;

import dagger.Module;
import dagger.Provides;

@Module
public class BooksRecommendModule {
    private BooksRecommendView mView;

    public BooksRecommendModule(BooksRecommendView mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    public BooksRecommendView provideBooksRecommendView() {
        return mView;
    }
}

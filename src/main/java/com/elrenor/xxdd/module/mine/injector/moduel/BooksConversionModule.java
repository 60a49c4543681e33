/*
 * Puts an existing BooksConversionView into the dependency graph. The constructor stores the
 * caller's view, and the provider method returns that same object for each scoped component.
 */
package com.elrenor.xxdd.module.mine.injector.moduel;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.mine.view.BooksConversionView;

import dagger.Provides;

@dagger.Module
public class BooksConversionModule {

    BooksConversionView mView;

    public BooksConversionModule(BooksConversionView mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    public BooksConversionView provideBooksConversionView(){
        return mView;
    }
}

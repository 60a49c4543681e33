/*
 * ActivityScope subcomponent that injects a BooksContentActivity, taking its BooksContentView from
 * BooksContentModule.
 */
package com.elrenor.xxdd.module.study.injector;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.study.activity.BooksContentActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = BooksContentModule.class)
public interface BooksContentComponent {
    void inject(BooksContentActivity booksContentActivity);
}

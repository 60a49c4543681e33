/*
 * ActivityScope subcomponent that injects a BooksChapterActivity, taking its BooksChapterView from
 * BooksChapterModule.
 */
package com.elrenor.xxdd.module.study.injector;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.study.activity.BooksChapterActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = BooksChapterModule.class)
public interface BooksChapterComponent {
    void inject(BooksChapterActivity booksChapterActivity);
}

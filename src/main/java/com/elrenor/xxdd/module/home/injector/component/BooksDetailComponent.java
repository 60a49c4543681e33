/*
 * Dagger subcomponent, scoped by ActivityScope, whose inject call fills a BooksDetailActivity's
 * injected members using bindings from BooksDetailModule.
 */
package com.elrenor.xxdd.module.home.injector.component;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.home.activity.BooksDetailActivity;
import com.elrenor.xxdd.module.home.injector.module.BooksDetailModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = BooksDetailModule.class)
public interface BooksDetailComponent {
    void inject(BooksDetailActivity activity);
}

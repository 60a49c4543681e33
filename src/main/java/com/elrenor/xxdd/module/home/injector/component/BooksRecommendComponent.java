/*
 * Dagger subcomponent, scoped by ActivityScope, whose inject call fills a BooksRecommendActivity's
 * injected members from BooksRecommendModule bindings.
 */
package com.elrenor.xxdd.module.home.injector.component;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.home.activity.BooksRecommendActivity;
import com.elrenor.xxdd.module.home.injector.module.BooksRecommendModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = BooksRecommendModule.class)
public interface BooksRecommendComponent {
    void inject(BooksRecommendActivity activity);
}

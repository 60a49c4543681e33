/*
 * Adapts BooksRecommendModule to Dagger's Factory interface. get() asks the module for its view
 * each time and rejects null by throwing NullPointerException, since the provide method carries no
 * @Nullable.
 */
package com.elrenor.xxdd.module.home.injector.module;

import com.elrenor.xxdd.module.home.view.BooksRecommendView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BooksRecommendModule_ProvideBooksRecommendViewFactory implements Factory<BooksRecommendView> {
  private final BooksRecommendModule module;

  public BooksRecommendModule_ProvideBooksRecommendViewFactory(BooksRecommendModule module) {
    this.module = module;
  }

  @Override
  public BooksRecommendView get() {
    return Preconditions.checkNotNull(
        module.provideBooksRecommendView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, holding the given module.
   */
  public static BooksRecommendModule_ProvideBooksRecommendViewFactory create(BooksRecommendModule module) {
    return new BooksRecommendModule_ProvideBooksRecommendViewFactory(module);
  }
}

/*
 * Gives Dagger the BooksDetailView by calling the module's provide method on each get(). A null
 * result is not passed on: Preconditions.checkNotNull throws a NullPointerException with the shown
 * message.
 */
package com.elrenor.xxdd.module.home.injector.module;

import com.elrenor.xxdd.module.home.view.BooksDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BooksDetailModule_ProvideBooksDetailViewFactory implements Factory<BooksDetailView> {
  private final BooksDetailModule module;

  public BooksDetailModule_ProvideBooksDetailViewFactory(BooksDetailModule module) {
    this.module = module;
  }

  @Override
  public BooksDetailView get() {
    return Preconditions.checkNotNull(
        module.provideBooksDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static BooksDetailModule_ProvideBooksDetailViewFactory create(BooksDetailModule module) {
    return new BooksDetailModule_ProvideBooksDetailViewFactory(module);
  }
}

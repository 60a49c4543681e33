/*
 * Wraps BooksConversionModule's provider method as a Factory that the component calls to get the
 * view. get and the static proxy both call provideBooksConversionView and reject a null result
 * with a NullPointerException carrying the given message. A module built with a null view
 * therefore fails at its first lookup instead of later.
 */
package com.elrenor.xxdd.module.mine.injector.moduel;

import com.elrenor.xxdd.module.mine.view.BooksConversionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BooksConversionModule_ProvideBooksConversionViewFactory implements Factory<BooksConversionView> {
  private final BooksConversionModule module;

  public BooksConversionModule_ProvideBooksConversionViewFactory(BooksConversionModule module) {
    this.module = module;
  }

  @Override
  public BooksConversionView get() {  
    return Preconditions.checkNotNull(
        module.provideBooksConversionView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BooksConversionModule_ProvideBooksConversionViewFactory create(BooksConversionModule module) {  
    return new BooksConversionModule_ProvideBooksConversionViewFactory(module);
  }

  /**
   * The static form, for callers that hold the module instance instead of a factory.
   */
  public static BooksConversionView proxyProvideBooksConversionView(BooksConversionModule instance) {  
    return Preconditions.checkNotNull(
        instance.provideBooksConversionView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

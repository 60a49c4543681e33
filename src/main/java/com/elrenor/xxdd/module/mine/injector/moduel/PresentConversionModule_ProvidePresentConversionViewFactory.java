/*
 * Wraps PresentConversionModule's provider method as a Factory that the component calls to get the
 * view. get and the static proxy both call providePresentConversionView and throw a
 * NullPointerException with the given message if it returns null. A module built with a null view
 * therefore fails at its first lookup, not later.
 */
package com.elrenor.xxdd.module.mine.injector.moduel;

import com.elrenor.xxdd.module.mine.view.PresentConversionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentConversionModule_ProvidePresentConversionViewFactory implements Factory<PresentConversionView> {
  private final PresentConversionModule module;

  public PresentConversionModule_ProvidePresentConversionViewFactory(PresentConversionModule module) {
    this.module = module;
  }

  @Override
  public PresentConversionView get() {  
    return Preconditions.checkNotNull(
        module.providePresentConversionView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresentConversionModule_ProvidePresentConversionViewFactory create(PresentConversionModule module) {  
    return new PresentConversionModule_ProvidePresentConversionViewFactory(module);
  }

  /**
   * The static form, for callers that hold the module instance instead of a factory.
   */
  public static PresentConversionView proxyProvidePresentConversionView(PresentConversionModule instance) {  
    return Preconditions.checkNotNull(
        instance.providePresentConversionView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

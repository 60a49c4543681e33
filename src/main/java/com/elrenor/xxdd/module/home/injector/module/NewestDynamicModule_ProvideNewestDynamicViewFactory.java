/*
 * Dagger's provider for NewestDynamicView. get() forwards to the module and checks the result,
 * throwing NullPointerException with the shown message when the module was built with a null view.
 */
package com.elrenor.xxdd.module.home.injector.module;

import com.elrenor.xxdd.module.home.view.NewestDynamicView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewestDynamicModule_ProvideNewestDynamicViewFactory implements Factory<NewestDynamicView> {
  private final NewestDynamicModule module;

  public NewestDynamicModule_ProvideNewestDynamicViewFactory(NewestDynamicModule module) {
    this.module = module;
  }

  @Override
  public NewestDynamicView get() {
    return Preconditions.checkNotNull(
        module.provideNewestDynamicView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a factory bound to the given module.
   */
  public static NewestDynamicModule_ProvideNewestDynamicViewFactory create(NewestDynamicModule module) {
    return new NewestDynamicModule_ProvideNewestDynamicViewFactory(module);
  }
}

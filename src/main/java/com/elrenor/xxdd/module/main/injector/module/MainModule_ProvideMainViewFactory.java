/*
 * Dagger factory that asks MainModule.provideMainView for a MainView on every get call, with no
 * caching, and fails fast when that method returns null.
 */
package com.elrenor.xxdd.module.main.injector.module;

import com.elrenor.xxdd.module.main.view.MainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideMainViewFactory implements Factory<MainView> {
  private final MainModule module;

  public MainModule_ProvideMainViewFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MainView get() {
    // Preconditions.checkNotNull throws NullPointerException with this message instead of passing
    // null on to the injection target.
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static MainModule_ProvideMainViewFactory create(MainModule module) {
    return new MainModule_ProvideMainViewFactory(module);
  }
}

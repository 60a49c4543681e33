/*
 * Delegates each get() to SplashModule.provideSplashView and passes the view on to Dagger; a null
 * return throws NullPointerException with the shown message instead of being injected.
 */
package com.elrenor.xxdd.module.login.injector;

import com.elrenor.xxdd.module.login.view.SplashView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideSplashViewFactory implements Factory<SplashView> {
  private final SplashModule module;

  public SplashModule_ProvideSplashViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashView get() {
    return Preconditions.checkNotNull(
        module.provideSplashView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a factory over the given module.
   */
  public static SplashModule_ProvideSplashViewFactory create(SplashModule module) {
    return new SplashModule_ProvideSplashViewFactory(module);
  }
}

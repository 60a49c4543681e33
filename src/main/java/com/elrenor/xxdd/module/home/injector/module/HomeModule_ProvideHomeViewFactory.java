/*
 * Resolves HomeView for Dagger through the module's provideHomeView; get() never returns null and
 * throws NullPointerException instead.
 */
package com.elrenor.xxdd.module.home.injector.module;

import com.elrenor.xxdd.module.home.view.HomeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideHomeViewFactory implements Factory<HomeView> {
  private final HomeModule module;

  public HomeModule_ProvideHomeViewFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeView get() {
    return Preconditions.checkNotNull(
        module.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory method; the result holds the module and calls it on each get().
   */
  public static HomeModule_ProvideHomeViewFactory create(HomeModule module) {
    return new HomeModule_ProvideHomeViewFactory(module);
  }
}

/*
 * Dagger Factory for BaseVideoDetailView that reads the view from the module it wraps. get calls
 * the module's provider on every call. The static create builds a factory, and the static proxy
 * method calls the provider on a module passed in, without building a factory.
 */
package com.elrenor.xxdd.module.main.injector.module;

import com.elrenor.xxdd.module.main.view.BaseVideoDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseVideoDetailModule_ProvideBaseVideoDetailViewFactory
    implements Factory<BaseVideoDetailView> {
  private final BaseVideoDetailModule module;

  public BaseVideoDetailModule_ProvideBaseVideoDetailViewFactory(BaseVideoDetailModule module) {
    this.module = module;
  }

  @Override
  public BaseVideoDetailView get() {
    // If the module returns null, this throws NullPointerException with the message below instead
    // of injecting null.
    return Preconditions.checkNotNull(
        module.provideBaseVideoDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BaseVideoDetailModule_ProvideBaseVideoDetailViewFactory create(
      BaseVideoDetailModule module) {
    return new BaseVideoDetailModule_ProvideBaseVideoDetailViewFactory(module);
  }

  /**
   * Calls the provider directly on the given module instance and applies the same null check as
   * get.
   */
  public static BaseVideoDetailView proxyProvideBaseVideoDetailView(
      BaseVideoDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBaseVideoDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

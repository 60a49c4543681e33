/*
 * Dagger Factory that supplies BaseVideoView by calling provideBaseVideoView on its module each
 * time get runs. create wraps a module in a new factory, and the static proxy method calls the
 * provider on a given module without one.
 */
package com.elrenor.xxdd.module.main.injector.module;

import com.elrenor.xxdd.module.main.view.BaseVideoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseVideoModule_ProvideBaseVideoViewFactory implements Factory<BaseVideoView> {
  private final BaseVideoModule module;

  public BaseVideoModule_ProvideBaseVideoViewFactory(BaseVideoModule module) {
    this.module = module;
  }

  @Override
  public BaseVideoView get() {
    // A null view from the module throws NullPointerException with this message and is never
    // returned.
    return Preconditions.checkNotNull(
        module.provideBaseVideoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BaseVideoModule_ProvideBaseVideoViewFactory create(BaseVideoModule module) {
    return new BaseVideoModule_ProvideBaseVideoViewFactory(module);
  }

  /**
   * Performs the same provider call and null check as get, but on the module passed in.
   */
  public static BaseVideoView proxyProvideBaseVideoView(BaseVideoModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBaseVideoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a LiveView from a LiveModule: get works through the module bound by create, while the
 * static proxy serves a caller holding only a module. Both reject a null result.
 */
package com.elrenor.xxdd.module.study.injector;

import com.elrenor.xxdd.module.study.view.LiveView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveModule_ProvideLiveViewFactory implements Factory<LiveView> {
  private final LiveModule module;

  public LiveModule_ProvideLiveViewFactory(LiveModule module) {
    this.module = module;
  }

  @Override
  public LiveView get() {
    // Throws NullPointerException with this message if the module holds a null view.
    return Preconditions.checkNotNull(
        module.provideLiveView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LiveModule_ProvideLiveViewFactory create(LiveModule module) {
    return new LiveModule_ProvideLiveViewFactory(module);
  }

  public static LiveView proxyProvideLiveView(LiveModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLiveView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

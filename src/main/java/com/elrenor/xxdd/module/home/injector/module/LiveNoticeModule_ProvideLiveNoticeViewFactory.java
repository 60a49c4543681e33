/*
 * Each get() calls provideLiveNoticeView on the held module. Preconditions.checkNotNull turns a
 * null return into a NullPointerException instead of injecting null.
 */
package com.elrenor.xxdd.module.home.injector.module;

import com.elrenor.xxdd.module.home.view.LiveNoticeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveNoticeModule_ProvideLiveNoticeViewFactory implements Factory<LiveNoticeView> {
  private final LiveNoticeModule module;

  public LiveNoticeModule_ProvideLiveNoticeViewFactory(LiveNoticeModule module) {
    this.module = module;
  }

  @Override
  public LiveNoticeView get() {
    return Preconditions.checkNotNull(
        module.provideLiveNoticeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module in a new factory; the module stays fixed for the factory's lifetime.
   */
  public static LiveNoticeModule_ProvideLiveNoticeViewFactory create(LiveNoticeModule module) {
    return new LiveNoticeModule_ProvideLiveNoticeViewFactory(module);
  }
}

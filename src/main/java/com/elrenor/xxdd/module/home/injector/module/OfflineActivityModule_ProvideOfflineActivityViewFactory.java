/*
 * Provides OfflineActivityView to the Dagger graph by calling the module on each get(). The result
 * must be non-null, otherwise Preconditions.checkNotNull throws NullPointerException with the
 * shown message.
 */
package com.elrenor.xxdd.module.home.injector.module;

import com.elrenor.xxdd.module.home.view.OfflineActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfflineActivityModule_ProvideOfflineActivityViewFactory implements Factory<OfflineActivityView> {
  private final OfflineActivityModule module;

  public OfflineActivityModule_ProvideOfflineActivityViewFactory(OfflineActivityModule module) {
    this.module = module;
  }

  @Override
  public OfflineActivityView get() {
    return Preconditions.checkNotNull(
        module.provideOfflineActivityView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation method; get() delegates to the module passed here.
   */
  public static OfflineActivityModule_ProvideOfflineActivityViewFactory create(OfflineActivityModule module) {
    return new OfflineActivityModule_ProvideOfflineActivityViewFactory(module);
  }
}

/*
 * Supplies YellowVView to the Dagger graph through a YellowVModule: get and the static proxy both
 * call provideYellowVView and reject null, differing only in who holds the module.
 */
package com.elrenor.xxdd.module.member.injector.module;

import com.elrenor.xxdd.module.member.view.YellowVView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class YellowVModule_ProvideYellowVViewFactory implements Factory<YellowVView> {
  private final YellowVModule module;

  public YellowVModule_ProvideYellowVViewFactory(YellowVModule module) {
    this.module = module;
  }

  @Override
  public YellowVView get() {
    // checkNotNull throws a NullPointerException with this message, so a YellowVModule built with
    // a null view fails here, at injection time rather than later use.
    return Preconditions.checkNotNull(
        module.provideYellowVView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static YellowVModule_ProvideYellowVViewFactory create(YellowVModule module) {
    return new YellowVModule_ProvideYellowVViewFactory(module);
  }

  public static YellowVView proxyProvideYellowVView(YellowVModule instance) {
    return Preconditions.checkNotNull(
        instance.provideYellowVView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

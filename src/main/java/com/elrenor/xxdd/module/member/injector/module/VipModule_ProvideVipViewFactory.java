/*
 * Supplies VipView to the Dagger graph through a VipModule: get and the static proxy both call
 * provideVipView and reject null, differing only in who holds the module.
 */
package com.elrenor.xxdd.module.member.injector.module;

import com.elrenor.xxdd.module.member.view.VipView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VipModule_ProvideVipViewFactory implements Factory<VipView> {
  private final VipModule module;

  public VipModule_ProvideVipViewFactory(VipModule module) {
    this.module = module;
  }

  @Override
  public VipView get() {
    // checkNotNull throws a NullPointerException with this message, so a VipModule built with a
    // null view fails here, at injection time.
    return Preconditions.checkNotNull(
        module.provideVipView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VipModule_ProvideVipViewFactory create(VipModule module) {
    return new VipModule_ProvideVipViewFactory(module);
  }

  public static VipView proxyProvideVipView(VipModule instance) {
    return Preconditions.checkNotNull(
        instance.provideVipView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

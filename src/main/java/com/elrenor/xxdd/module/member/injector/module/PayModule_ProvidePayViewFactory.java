/*
 * Supplies PayView to the Dagger graph through a PayModule: get and the static proxy both call
 * providePayView and reject null, differing only in who holds the module.
 */
package com.elrenor.xxdd.module.member.injector.module;

import com.elrenor.xxdd.module.member.view.PayView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayModule_ProvidePayViewFactory implements Factory<PayView> {
  private final PayModule module;

  public PayModule_ProvidePayViewFactory(PayModule module) {
    this.module = module;
  }

  @Override
  public PayView get() {
    // checkNotNull throws a NullPointerException with this message, so a PayModule built with a
    // null view fails here, at injection time.
    return Preconditions.checkNotNull(
        module.providePayView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PayModule_ProvidePayViewFactory create(PayModule module) {
    return new PayModule_ProvidePayViewFactory(module);
  }

  public static PayView proxyProvidePayView(PayModule instance) {
    return Preconditions.checkNotNull(
        instance.providePayView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

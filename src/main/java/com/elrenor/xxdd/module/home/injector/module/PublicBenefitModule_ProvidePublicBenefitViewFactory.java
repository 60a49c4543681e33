/*
 * Feeds PublicBenefitView into Dagger by asking the module each time get() runs, and fails fast
 * with NullPointerException if the module returns null.
 */
package com.elrenor.xxdd.module.home.injector.module;

import com.elrenor.xxdd.module.home.view.PublicBenefitView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublicBenefitModule_ProvidePublicBenefitViewFactory implements Factory<PublicBenefitView> {
  private final PublicBenefitModule module;

  public PublicBenefitModule_ProvidePublicBenefitViewFactory(PublicBenefitModule module) {
    this.module = module;
  }

  @Override
  public PublicBenefitView get() {
    return Preconditions.checkNotNull(
        module.providePublicBenefitView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; the factory keeps the module for all later get() calls.
   */
  public static PublicBenefitModule_ProvidePublicBenefitViewFactory create(PublicBenefitModule module) {
    return new PublicBenefitModule_ProvidePublicBenefitViewFactory(module);
  }
}

/*
 * Implements Dagger's Factory for PublicBenefitDetailView by delegating get() to
 * providePublicBenefitDetailView. Since that method is not @Nullable, a null view makes get()
 * throw NullPointerException rather than letting null reach an injected field.
 */
package com.elrenor.xxdd.module.home.injector.module;

import com.elrenor.xxdd.module.home.view.PublicBenefitDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublicBenefitDetailModule_ProvidePublicBenefitDetailViewFactory implements Factory<PublicBenefitDetailView> {
  private final PublicBenefitDetailModule module;

  public PublicBenefitDetailModule_ProvidePublicBenefitDetailViewFactory(PublicBenefitDetailModule module) {
    this.module = module;
  }

  @Override
  public PublicBenefitDetailView get() {
    return Preconditions.checkNotNull(
        module.providePublicBenefitDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory around the given module, the same as the constructor.
   */
  public static PublicBenefitDetailModule_ProvidePublicBenefitDetailViewFactory create(PublicBenefitDetailModule module) {
    return new PublicBenefitDetailModule_ProvidePublicBenefitDetailViewFactory(module);
  }
}

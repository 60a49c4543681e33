/*
 * Dagger calls get() whenever a CompanyIntroView is needed. It delegates to the module and wraps
 * the result in a null check, so a module built with a null view fails with NullPointerException.
 */
package com.elrenor.xxdd.module.home.injector.module;

import com.elrenor.xxdd.module.home.view.CompanyIntroView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompanyIntroModule_ProvideCompanyIntroViewFactory implements Factory<CompanyIntroView> {
  private final CompanyIntroModule module;

  public CompanyIntroModule_ProvideCompanyIntroViewFactory(CompanyIntroModule module) {
    this.module = module;
  }

  @Override
  public CompanyIntroView get() {
    return Preconditions.checkNotNull(
        module.provideCompanyIntroView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling new with the same module.
   */
  public static CompanyIntroModule_ProvideCompanyIntroViewFactory create(CompanyIntroModule module) {
    return new CompanyIntroModule_ProvideCompanyIntroViewFactory(module);
  }
}

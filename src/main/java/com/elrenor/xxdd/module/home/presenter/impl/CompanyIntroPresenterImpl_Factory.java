/*
 * Dagger factory for CompanyIntroPresenterImpl, which needs only a view provider.
 */
package com.elrenor.xxdd.module.home.presenter.impl;

import com.elrenor.xxdd.module.home.view.CompanyIntroView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyIntroPresenterImpl_Factory implements Factory<CompanyIntroPresenterImpl> {
  private final Provider<CompanyIntroView> viewProvider;

  public CompanyIntroPresenterImpl_Factory(Provider<CompanyIntroView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  /**
   * Queries the view provider and builds a new presenter on each call.
   */
  @Override
  public CompanyIntroPresenterImpl get() {
    return new CompanyIntroPresenterImpl(viewProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static CompanyIntroPresenterImpl_Factory create(Provider<CompanyIntroView> viewProvider) {
    return new CompanyIntroPresenterImpl_Factory(viewProvider);
  }
}

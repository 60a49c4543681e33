/*
 * Dagger factory that creates PublicBenefitPresenterImpl from a provider of the view and a
 * provider of HomeService.
 */
package com.elrenor.xxdd.module.home.presenter.impl;

import com.elrenor.xxdd.module.home.model.HomeService;
import com.elrenor.xxdd.module.home.view.PublicBenefitView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublicBenefitPresenterImpl_Factory
    implements Factory<PublicBenefitPresenterImpl> {
  private final Provider<PublicBenefitView> viewProvider;

  private final Provider<HomeService> serviceProvider;

  public PublicBenefitPresenterImpl_Factory(
      Provider<PublicBenefitView> viewProvider, Provider<HomeService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PublicBenefitPresenterImpl get() {
    // Each get() call builds a new presenter, and with it a new empty benefit list, from the
    // values the providers return at that moment.
    return new PublicBenefitPresenterImpl(viewProvider.get(), serviceProvider.get());
  }

  public static PublicBenefitPresenterImpl_Factory create(
      Provider<PublicBenefitView> viewProvider, Provider<HomeService> serviceProvider) {
    // Static creator that wraps the constructor.
    return new PublicBenefitPresenterImpl_Factory(viewProvider, serviceProvider);
  }
}

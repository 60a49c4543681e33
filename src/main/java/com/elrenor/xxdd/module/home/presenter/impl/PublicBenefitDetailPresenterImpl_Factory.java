/*
 * Dagger factory that builds PublicBenefitDetailPresenterImpl from a provider of the view and a
 * provider of HomeService.
 */
package com.elrenor.xxdd.module.home.presenter.impl;

import com.elrenor.xxdd.module.home.model.HomeService;
import com.elrenor.xxdd.module.home.view.PublicBenefitDetailView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublicBenefitDetailPresenterImpl_Factory
    implements Factory<PublicBenefitDetailPresenterImpl> {
  private final Provider<PublicBenefitDetailView> viewProvider;

  private final Provider<HomeService> serviceProvider;

  public PublicBenefitDetailPresenterImpl_Factory(
      Provider<PublicBenefitDetailView> viewProvider, Provider<HomeService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PublicBenefitDetailPresenterImpl get() {
    // Each get() creates a separate presenter, so any sharing of view or service instances comes
    // from the providers.
    return new PublicBenefitDetailPresenterImpl(viewProvider.get(), serviceProvider.get());
  }

  public static PublicBenefitDetailPresenterImpl_Factory create(
      Provider<PublicBenefitDetailView> viewProvider, Provider<HomeService> serviceProvider) {
    // Static creator with the same effect as calling the constructor.
    return new PublicBenefitDetailPresenterImpl_Factory(viewProvider, serviceProvider);
  }
}

/*
 * Dagger factory that produces OfflineActivityPresenterImpl instances from a provider of the view
 * and a provider of HomeService.
 */
package com.elrenor.xxdd.module.home.presenter.impl;

import com.elrenor.xxdd.module.home.model.HomeService;
import com.elrenor.xxdd.module.home.view.OfflineActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineActivityPresenterImpl_Factory
    implements Factory<OfflineActivityPresenterImpl> {
  private final Provider<OfflineActivityView> viewProvider;

  private final Provider<HomeService> serviceProvider;

  public OfflineActivityPresenterImpl_Factory(
      Provider<OfflineActivityView> viewProvider, Provider<HomeService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OfflineActivityPresenterImpl get() {
    // Every get() call creates a new presenter, using the view and service the providers return at
    // that moment.
    return new OfflineActivityPresenterImpl(viewProvider.get(), serviceProvider.get());
  }

  public static OfflineActivityPresenterImpl_Factory create(
      Provider<OfflineActivityView> viewProvider, Provider<HomeService> serviceProvider) {
    // Static helper that only wraps the constructor.
    return new OfflineActivityPresenterImpl_Factory(viewProvider, serviceProvider);
  }
}

/*
 * Dagger factory that creates a new MainPresenterImpl on every get() call, taking the view and
 * service from their providers at that moment.
 */
package com.elrenor.xxdd.module.main.presenter.impl;

import com.elrenor.xxdd.module.main.model.MainService;
import com.elrenor.xxdd.module.main.view.MainView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenterImpl_Factory implements Factory<MainPresenterImpl> {
  /**
   * The providers are stored as given and are only queried inside get().
   */
  private final Provider<MainView> viewProvider;

  private final Provider<MainService> serviceProvider;

  public MainPresenterImpl_Factory(
      Provider<MainView> viewProvider, Provider<MainService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MainPresenterImpl get() {
    return new MainPresenterImpl(viewProvider.get(), serviceProvider.get());
  }

  /**
   * Static helper that does the same as calling the constructor.
   */
  public static MainPresenterImpl_Factory create(
      Provider<MainView> viewProvider, Provider<MainService> serviceProvider) {
    return new MainPresenterImpl_Factory(viewProvider, serviceProvider);
  }
}

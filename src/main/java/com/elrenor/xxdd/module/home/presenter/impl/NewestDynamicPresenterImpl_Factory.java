/*
 * Dagger factory that builds a NewestDynamicPresenterImpl from a provider of the view and a
 * provider of HomeService.
 */
package com.elrenor.xxdd.module.home.presenter.impl;

import com.elrenor.xxdd.module.home.model.HomeService;
import com.elrenor.xxdd.module.home.view.NewestDynamicView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewestDynamicPresenterImpl_Factory implements Factory<NewestDynamicPresenterImpl> {
  private final Provider<NewestDynamicView> viewProvider;

  private final Provider<HomeService> serviceProvider;

  public NewestDynamicPresenterImpl_Factory(
      Provider<NewestDynamicView> viewProvider, Provider<HomeService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NewestDynamicPresenterImpl get() {
    // Each call asks both providers again and constructs a new presenter, so any sharing of
    // instances comes from the providers passed in and not from this factory.
    return new NewestDynamicPresenterImpl(viewProvider.get(), serviceProvider.get());
  }

  public static NewestDynamicPresenterImpl_Factory create(
      Provider<NewestDynamicView> viewProvider, Provider<HomeService> serviceProvider) {
    // Static creator with the same effect as calling the constructor directly.
    return new NewestDynamicPresenterImpl_Factory(viewProvider, serviceProvider);
  }
}

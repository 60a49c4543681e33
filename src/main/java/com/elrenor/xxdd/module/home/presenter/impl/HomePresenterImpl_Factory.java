/*
 * Supplies HomePresenterImpl through Dagger's Factory interface. create wraps three providers, and
 * each get pulls a view, a HomeService and a MainService from them to build a presenter.
 */
package com.elrenor.xxdd.module.home.presenter.impl;

import com.elrenor.xxdd.module.home.model.HomeService;
import com.elrenor.xxdd.module.home.view.HomeView;
import com.elrenor.xxdd.module.main.model.MainService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenterImpl_Factory implements Factory<HomePresenterImpl> {
  private final Provider<HomeView> viewProvider;

  private final Provider<HomeService> serviceProvider;

  private final Provider<MainService> mainServiceProvider;

  public HomePresenterImpl_Factory(
      Provider<HomeView> viewProvider,
      Provider<HomeService> serviceProvider,
      Provider<MainService> mainServiceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.mainServiceProvider = mainServiceProvider;
  }

  @Override
  public HomePresenterImpl get() {
    // A new presenter is built on every call from whatever the providers return at that moment;
    // the factory stores no instance.
    return new HomePresenterImpl(viewProvider.get(), serviceProvider.get(), mainServiceProvider.get());
  }

  public static HomePresenterImpl_Factory create(
      Provider<HomeView> viewProvider,
      Provider<HomeService> serviceProvider,
      Provider<MainService> mainServiceProvider) {
    return new HomePresenterImpl_Factory(viewProvider, serviceProvider, mainServiceProvider);
  }
}

/*
 * Builds BooksDetailPresenterImpl instances for Dagger from four providers, one for each
 * constructor argument. The providers are kept in fields and are queried only when get is called,
 * so creating the factory resolves nothing.
 */
package com.elrenor.xxdd.module.home.presenter.impl;

import com.elrenor.xxdd.module.home.model.HomeService;
import com.elrenor.xxdd.module.home.view.BooksDetailView;
import com.elrenor.xxdd.module.main.model.MainService;
import com.elrenor.xxdd.module.mine.model.MineService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BooksDetailPresenterImpl_Factory implements Factory<BooksDetailPresenterImpl> {
  private final Provider<BooksDetailView> viewProvider;

  private final Provider<HomeService> serviceProvider;

  private final Provider<MainService> mainServiceProvider;

  private final Provider<MineService> mineServiceProvider;

  public BooksDetailPresenterImpl_Factory(
      Provider<BooksDetailView> viewProvider,
      Provider<HomeService> serviceProvider,
      Provider<MainService> mainServiceProvider,
      Provider<MineService> mineServiceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.mainServiceProvider = mainServiceProvider;
    this.mineServiceProvider = mineServiceProvider;
  }

  /**
   * Each call asks every provider for a value and constructs a new presenter. Whether the view and
   * services are shared across calls depends on the providers.
   */
  @Override
  public BooksDetailPresenterImpl get() {
    return new BooksDetailPresenterImpl(
        viewProvider.get(),
        serviceProvider.get(),
        mainServiceProvider.get(),
        mineServiceProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same four providers in the same order.
   */
  public static BooksDetailPresenterImpl_Factory create(
      Provider<BooksDetailView> viewProvider,
      Provider<HomeService> serviceProvider,
      Provider<MainService> mainServiceProvider,
      Provider<MineService> mineServiceProvider) {
    return new BooksDetailPresenterImpl_Factory(
        viewProvider, serviceProvider, mainServiceProvider, mineServiceProvider);
  }
}

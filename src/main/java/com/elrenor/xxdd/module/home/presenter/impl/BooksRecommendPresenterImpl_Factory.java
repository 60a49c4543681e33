/*
 * Dagger factory that constructs BooksRecommendPresenterImpl from a view provider and a
 * HomeService provider.
 */
package com.elrenor.xxdd.module.home.presenter.impl;

import com.elrenor.xxdd.module.home.model.HomeService;
import com.elrenor.xxdd.module.home.view.BooksRecommendView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BooksRecommendPresenterImpl_Factory implements Factory<BooksRecommendPresenterImpl> {
  private final Provider<BooksRecommendView> viewProvider;

  private final Provider<HomeService> serviceProvider;

  public BooksRecommendPresenterImpl_Factory(
      Provider<BooksRecommendView> viewProvider, Provider<HomeService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Reads both providers on every call and produces a new presenter each time.
   */
  @Override
  public BooksRecommendPresenterImpl get() {
    return new BooksRecommendPresenterImpl(viewProvider.get(), serviceProvider.get());
  }

  /**
   * Static creator that is equivalent to calling the constructor with the same two providers.
   */
  public static BooksRecommendPresenterImpl_Factory create(
      Provider<BooksRecommendView> viewProvider, Provider<HomeService> serviceProvider) {
    return new BooksRecommendPresenterImpl_Factory(viewProvider, serviceProvider);
  }
}

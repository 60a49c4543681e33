/*
 * Dagger factory for MyImpelPresenterImpl: it stores providers for the view and MineService, and
 * every get() builds a new presenter from their current values. create only wraps the constructor.
 */
package com.elrenor.xxdd.module.mine.presenter.impl;

import com.elrenor.xxdd.module.mine.model.MineService;
import com.elrenor.xxdd.module.mine.view.MyImpelView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyImpelPresenterImpl_Factory implements Factory<MyImpelPresenterImpl> {
  private final Provider<MyImpelView> viewProvider;

  private final Provider<MineService> serviceProvider;

  public MyImpelPresenterImpl_Factory(
 Provider<MyImpelView> viewProvider, Provider<MineService> serviceProvider ) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MyImpelPresenterImpl get() {
    return new MyImpelPresenterImpl(viewProvider.get(), serviceProvider.get());
  }

  public static MyImpelPresenterImpl_Factory create(
      Provider<MyImpelView> viewProvider, Provider<MineService> serviceProvider ) {
    return new MyImpelPresenterImpl_Factory(viewProvider, serviceProvider );
  }
}

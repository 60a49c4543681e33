/*
 * Creates BaseVideoDetailPresenterImpl instances for Dagger from three providers. Each get() asks
 * every provider for a value and passes the view, MainService and MineService to the presenter's
 * constructor in that order. Every call therefore returns a new presenter rather than a cached
 * one. create() is a static shortcut to the constructor, and the providers are stored as given,
 * without a null check here.
 */
package com.elrenor.xxdd.module.main.presenter.impl;

import com.elrenor.xxdd.module.main.model.MainService;
import com.elrenor.xxdd.module.main.view.BaseVideoDetailView;
import com.elrenor.xxdd.module.mine.model.MineService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseVideoDetailPresenterImpl_Factory implements Factory<BaseVideoDetailPresenterImpl> {
  private final Provider<BaseVideoDetailView> viewProvider;

  private final Provider<MainService> serviceProvider;

  private final Provider<MineService> mineServiceProvider;

  public BaseVideoDetailPresenterImpl_Factory(Provider<BaseVideoDetailView> viewProvider, Provider<MainService> serviceProvider, Provider<MineService> mineServiceProvider) {  

    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public BaseVideoDetailPresenterImpl get() {  
    // Provider values are read at each call, so a provider that returns fresh objects gives each
    // presenter its own view and services.
    return new BaseVideoDetailPresenterImpl(viewProvider.get(), serviceProvider.get(), mineServiceProvider.get());
  }

  public static BaseVideoDetailPresenterImpl_Factory create(Provider<BaseVideoDetailView> viewProvider, Provider<MainService> serviceProvider, Provider<MineService> mineServiceProvider) {  
    return new BaseVideoDetailPresenterImpl_Factory(viewProvider, serviceProvider, mineServiceProvider);
  }
}

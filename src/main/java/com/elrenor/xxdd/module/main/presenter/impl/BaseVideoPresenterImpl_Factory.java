/*
 * Creates BaseVideoPresenterImpl instances for Dagger. Each get() pulls a view and a MainService
 * from the stored providers and builds a new presenter with them, so no instance is cached.
 * create() only wraps the constructor.
 */
package com.elrenor.xxdd.module.main.presenter.impl;

import com.elrenor.xxdd.module.main.model.MainService;
import com.elrenor.xxdd.module.main.view.BaseVideoView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseVideoPresenterImpl_Factory implements Factory<BaseVideoPresenterImpl> {
  private final Provider<BaseVideoView> viewProvider;

  private final Provider<MainService> serviceProvider;

  public BaseVideoPresenterImpl_Factory(Provider<BaseVideoView> viewProvider, Provider<MainService> serviceProvider) {  

    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BaseVideoPresenterImpl get() {  
    return new BaseVideoPresenterImpl(viewProvider.get(), serviceProvider.get());
  }

  public static BaseVideoPresenterImpl_Factory create(Provider<BaseVideoView> viewProvider, Provider<MainService> serviceProvider) {  
    return new BaseVideoPresenterImpl_Factory(viewProvider, serviceProvider);
  }
}

/*
 * Creates a SettingPresenterImpl for dependency injection, taking the view and the service from
 * two providers at each get call. The static create method builds the factory from those
 * providers.
 */
package com.elrenor.xxdd.module.mine.presenter.impl;

import com.elrenor.xxdd.module.main.model.MainService;
import com.elrenor.xxdd.module.mine.view.SettingView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenterImpl_Factory implements Factory<SettingPresenterImpl> {
  private final Provider<SettingView> viewProvider;

  private final Provider<MainService> serviceProvider;

  public SettingPresenterImpl_Factory(
      Provider<SettingView> viewProvider, Provider<MainService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SettingPresenterImpl get() {
    // Both providers are asked again on every call, so whether instances are shared depends on how
    // the providers are scoped.
    return new SettingPresenterImpl(viewProvider.get(), serviceProvider.get());
  }

  public static SettingPresenterImpl_Factory create(
      Provider<SettingView> viewProvider, Provider<MainService> serviceProvider) {
    return new SettingPresenterImpl_Factory(viewProvider, serviceProvider);
  }
}

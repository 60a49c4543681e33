/*
 * Dagger Factory that constructs a VipPresenterImpl from three providers: the view, MemberService
 * and MainService. The static create method and the constructor take the same providers in the
 * same order and only store them.
 */
package com.elrenor.xxdd.module.member.presenter.impl;

import com.elrenor.xxdd.module.main.model.MainService;
import com.elrenor.xxdd.module.member.model.MemberService;
import com.elrenor.xxdd.module.member.view.VipView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipPresenterImpl_Factory implements Factory<VipPresenterImpl> {
  private final Provider<VipView> viewProvider;

  private final Provider<MemberService> serviceProvider;

  private final Provider<MainService> mainServiceProvider;

  public VipPresenterImpl_Factory(
      Provider<VipView> viewProvider,
      Provider<MemberService> serviceProvider,
      Provider<MainService> mainServiceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.mainServiceProvider = mainServiceProvider;
  }

  @Override
  public VipPresenterImpl get() {
    // A new presenter is built on each get(), pulling a value from each provider. The argument
    // order must match the VipPresenterImpl constructor: view, member service, main service.
    return new VipPresenterImpl(viewProvider.get(), serviceProvider.get(), mainServiceProvider.get());
  }

  public static VipPresenterImpl_Factory create(
      Provider<VipView> viewProvider,
      Provider<MemberService> serviceProvider,
      Provider<MainService> mainServiceProvider) {
    return new VipPresenterImpl_Factory(viewProvider, serviceProvider, mainServiceProvider);
  }
}

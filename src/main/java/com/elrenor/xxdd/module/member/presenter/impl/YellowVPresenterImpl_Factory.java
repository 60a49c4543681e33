/*
 * Dagger Factory producing YellowVPresenterImpl instances from providers for the view,
 * MemberService and MainService. create and the constructor accept the providers in the same order
 * and only store them, and nothing is resolved until get().
 */
package com.elrenor.xxdd.module.member.presenter.impl;

import com.elrenor.xxdd.module.main.model.MainService;
import com.elrenor.xxdd.module.member.model.MemberService;
import com.elrenor.xxdd.module.member.view.YellowVView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YellowVPresenterImpl_Factory implements Factory<YellowVPresenterImpl> {
  private final Provider<YellowVView> viewProvider;

  private final Provider<MemberService> serviceProvider;

  private final Provider<MainService> mainServiceProvider;

  public YellowVPresenterImpl_Factory(
      Provider<YellowVView> viewProvider,
      Provider<MemberService> serviceProvider,
      Provider<MainService> mainServiceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.mainServiceProvider = mainServiceProvider;
  }

  @Override
  public YellowVPresenterImpl get() {
    // Each get() resolves all three providers and builds a new presenter. The argument order
    // (view, member service, main service) must match the YellowVPresenterImpl constructor.
    return new YellowVPresenterImpl(viewProvider.get(), serviceProvider.get(), mainServiceProvider.get());
  }

  public static YellowVPresenterImpl_Factory create(
      Provider<YellowVView> viewProvider,
      Provider<MemberService> serviceProvider,
      Provider<MainService> mainServiceProvider) {
    return new YellowVPresenterImpl_Factory(viewProvider, serviceProvider, mainServiceProvider);
  }
}

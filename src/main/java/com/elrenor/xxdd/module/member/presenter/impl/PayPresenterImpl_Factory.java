/*
 * Dagger Factory that builds a PayPresenterImpl on each get() call from a view provider and a
 * MemberService provider.
 */
package com.elrenor.xxdd.module.member.presenter.impl;

import com.elrenor.xxdd.module.member.model.MemberService;
import com.elrenor.xxdd.module.member.view.PayView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPresenterImpl_Factory implements Factory<PayPresenterImpl> {
  private final Provider<PayView> viewProvider;

  private final Provider<MemberService> serviceProvider;

  public PayPresenterImpl_Factory(Provider<PayView> viewProvider,
      Provider<MemberService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PayPresenterImpl get() {
    // Both providers are asked again on every call, so each get() creates a new presenter. Whether
    // the view and service are shared depends on how those providers scope their values.
    return new PayPresenterImpl(viewProvider.get(), serviceProvider.get());
  }

  public static PayPresenterImpl_Factory create(Provider<PayView> viewProvider,
      Provider<MemberService> serviceProvider) {
    return new PayPresenterImpl_Factory(viewProvider, serviceProvider);
  }
}

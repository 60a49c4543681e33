/*
 * Sets PayActivity's presenter field from a Provider. create or the constructor keeps the
 * provider, and each injectMembers call asks it for a presenter and writes it through
 * injectMPresenter.
 */
package com.elrenor.xxdd.module.member.activity;

import com.elrenor.xxdd.module.member.presenter.impl.PayPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayActivity_MembersInjector implements MembersInjector<PayActivity> {
  private final Provider<PayPresenterImpl> mPresenterProvider;

  public PayActivity_MembersInjector(Provider<PayPresenterImpl> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayActivity> create(Provider<PayPresenterImpl> mPresenterProvider) {
    return new PayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      PayActivity instance, PayPresenterImpl mPresenter) {
    // The field is package-private, so this class in the same package can assign it directly.
    instance.mPresenter = mPresenter;
  }
}

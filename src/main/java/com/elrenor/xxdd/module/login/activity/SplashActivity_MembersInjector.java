/*
 * Fills SplashActivity's mPresenter field. injectMembers takes a value from the provider on each
 * call and hands it to the static injectMPresenter, which assigns the field directly.
 */
package com.elrenor.xxdd.module.login.activity;

import com.elrenor.xxdd.module.login.presenter.SplashPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenterImpl> mPresenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenterImpl> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenterImpl> mPresenterProvider) {
    return new SplashActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SplashActivity instance, SplashPresenterImpl mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

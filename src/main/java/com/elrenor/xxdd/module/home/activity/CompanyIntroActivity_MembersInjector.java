/*
 * Supplies CompanyIntroActivity's mPresenter field through Dagger. injectMembers takes one
 * presenter from the stored provider and hands it to the static injectMPresenter, which assigns
 * the activity field.
 */
package com.elrenor.xxdd.module.home.activity;

import com.elrenor.xxdd.module.home.presenter.impl.CompanyIntroPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyIntroActivity_MembersInjector
    implements MembersInjector<CompanyIntroActivity> {
  private final Provider<CompanyIntroPresenterImpl> mPresenterProvider;

  public CompanyIntroActivity_MembersInjector(
      Provider<CompanyIntroPresenterImpl> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompanyIntroActivity> create(
      Provider<CompanyIntroPresenterImpl> mPresenterProvider) {
    return new CompanyIntroActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompanyIntroActivity instance) {
    // A fresh get() per injection; reuse of one presenter instance is left to the provider's
    // scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      CompanyIntroActivity instance, CompanyIntroPresenterImpl mPresenter) {
    // Direct field write, relying on the activity and this class sharing a package.
    instance.mPresenter = mPresenter;
  }
}

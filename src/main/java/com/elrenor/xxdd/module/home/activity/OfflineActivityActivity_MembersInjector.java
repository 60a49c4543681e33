/*
 * Sets the presenter field on an OfflineActivityActivity. injectMembers takes one presenter from
 * the provider on each call and passes it to injectMPresenter, which writes the field and can also
 * be called directly.
 */
package com.elrenor.xxdd.module.home.activity;

import com.elrenor.xxdd.module.home.presenter.impl.OfflineActivityPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineActivityActivity_MembersInjector implements MembersInjector<OfflineActivityActivity> {
  /**
   * Asked once per injectMembers call; the injector keeps no presenter of its own.
   */
  private final Provider<OfflineActivityPresenterImpl> mPresenterProvider;

  public OfflineActivityActivity_MembersInjector(
      Provider<OfflineActivityPresenterImpl> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OfflineActivityActivity> create(
      Provider<OfflineActivityPresenterImpl> mPresenterProvider) {
    return new OfflineActivityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OfflineActivityActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      OfflineActivityActivity instance, OfflineActivityPresenterImpl mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

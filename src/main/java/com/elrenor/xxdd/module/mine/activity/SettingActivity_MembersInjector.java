/*
 * Fills SettingActivity's injected mPresenter field with a value taken from the held Provider. The
 * Provider is called once per injectMembers call, and the static injectMPresenter does the field
 * assignment.
 */
package com.elrenor.xxdd.module.mine.activity;

import com.elrenor.xxdd.module.mine.presenter.impl.SettingPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingPresenterImpl> mPresenterProvider;

  public SettingActivity_MembersInjector(Provider<SettingPresenterImpl> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<SettingPresenterImpl> mPresenterProvider) {
    return new SettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // Each injection asks the provider again, so the scope configured for the provider decides
    // whether activities share a presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      SettingActivity instance, SettingPresenterImpl mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

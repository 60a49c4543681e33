/*
 * A Dagger injector for the video list activity. injectMembers asks the provider for a presenter
 * on each call, and the static injectMPresenter stores it directly in mPresenter. That is why the
 * field must be reachable from this class and not private.
 */
package com.elrenor.xxdd.module.main.activity;

import com.elrenor.xxdd.module.main.presenter.impl.BaseVideoPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseVideoListActivity_MembersInjector implements MembersInjector<BaseVideoListActivity> {
  private final Provider<BaseVideoPresenterImpl> mPresenterProvider;

  public BaseVideoListActivity_MembersInjector(Provider<BaseVideoPresenterImpl> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BaseVideoListActivity> create(Provider<BaseVideoPresenterImpl> mPresenterProvider) {
    return new BaseVideoListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseVideoListActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Overwrites any presenter already set, without checking for null.
   */
  public static void injectMPresenter(BaseVideoListActivity instance, BaseVideoPresenterImpl mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * A Dagger members injector for the video detail activity. On each call, injectMembers takes
 * whatever presenter the provider returns and passes it to the static injectMPresenter. That
 * method writes it straight into the activity's mPresenter field. The write happens from another
 * class, so it only compiles because that field is not private.
 */
package com.elrenor.xxdd.module.main.activity;

import com.elrenor.xxdd.module.main.presenter.impl.BaseVideoDetailPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseVideoDetailActivity_MembersInjector implements MembersInjector<BaseVideoDetailActivity> {
  private final Provider<BaseVideoDetailPresenterImpl> mPresenterProvider;

  public BaseVideoDetailActivity_MembersInjector(
      Provider<BaseVideoDetailPresenterImpl> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BaseVideoDetailActivity> create(
      Provider<BaseVideoDetailPresenterImpl> mPresenterProvider) {
    return new BaseVideoDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseVideoDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      BaseVideoDetailActivity instance, BaseVideoDetailPresenterImpl mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Assigns a LiveNoticePresenterImpl from its provider to LiveNoticeActivity.mPresenter.
 * injectMembers asks the provider once per call, so whether instances are shared depends on the
 * provider's scope.
 */
package com.elrenor.xxdd.module.home.activity;

import com.elrenor.xxdd.module.home.presenter.impl.LiveNoticePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveNoticeActivity_MembersInjector implements MembersInjector<LiveNoticeActivity> {
  private final Provider<LiveNoticePresenterImpl> mPresenterProvider;

  public LiveNoticeActivity_MembersInjector(
      Provider<LiveNoticePresenterImpl> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveNoticeActivity> create(
      Provider<LiveNoticePresenterImpl> mPresenterProvider) {
    return new LiveNoticeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveNoticeActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LiveNoticeActivity instance,
      LiveNoticePresenterImpl mPresenter) {
    // Writes the field directly, so mPresenter has to stay non-private and in this package.
    instance.mPresenter = mPresenter;
  }
}

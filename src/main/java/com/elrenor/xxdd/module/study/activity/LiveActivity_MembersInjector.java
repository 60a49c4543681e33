/*
 * Sets LiveActivity's mPresenter from a Provider of LivePresenterImpl. injectMembers asks the
 * provider for a presenter on each call and assigns it through injectMPresenter. injectMPresenter
 * can also be called directly with a presenter that already exists.
 */
package com.elrenor.xxdd.module.study.activity;

import com.elrenor.xxdd.module.study.presenter.impl.LivePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveActivity_MembersInjector implements MembersInjector<LiveActivity> {
  private final Provider<LivePresenterImpl> mPresenterProvider;

  public LiveActivity_MembersInjector(Provider<LivePresenterImpl> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveActivity> create(Provider<LivePresenterImpl> mPresenterProvider) {
    return new LiveActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LiveActivity instance, LivePresenterImpl mPresenter) {
    // A plain field assignment, so it replaces any presenter the instance already held.
    instance.mPresenter = mPresenter;
  }
}

/*
 * Fills the presenter field of a PreviousLookBackDetailActivity from a Dagger Provider. The
 * provider is stored once, through the constructor or create. Each injectMembers call asks it for
 * a presenter and passes it to injectMPresenter, which writes the activity's mPresenter field
 * directly, so that field cannot be private.
 */
package com.elrenor.xxdd.module.study.activity;

import com.elrenor.xxdd.module.study.presenter.impl.PreviousLookBackDetailPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviousLookBackDetailActivity_MembersInjector implements MembersInjector<PreviousLookBackDetailActivity> {
  private final Provider<PreviousLookBackDetailPresenterImpl> mPresenterProvider;

  public PreviousLookBackDetailActivity_MembersInjector(
      Provider<PreviousLookBackDetailPresenterImpl> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PreviousLookBackDetailActivity> create(
      Provider<PreviousLookBackDetailPresenterImpl> mPresenterProvider) {
    return new PreviousLookBackDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PreviousLookBackDetailActivity instance) {
    // The provider is asked again on every call, so whether two activities share one presenter
    // depends on how that provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PreviousLookBackDetailActivity instance,
      PreviousLookBackDetailPresenterImpl mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

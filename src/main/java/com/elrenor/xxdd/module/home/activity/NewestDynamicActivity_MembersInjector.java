/*
 * Sets the activity's presenter field from a provider. injectMembers draws one presenter per call
 * and hands it to injectMPresenter, which can also be called directly when an instance and
 * presenter are already at hand.
 */
package com.elrenor.xxdd.module.home.activity;

import com.elrenor.xxdd.module.home.presenter.impl.NewestDynamicPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewestDynamicActivity_MembersInjector implements MembersInjector<NewestDynamicActivity> {
  private final Provider<NewestDynamicPresenterImpl> mPresenterProvider;

  public NewestDynamicActivity_MembersInjector(
      Provider<NewestDynamicPresenterImpl> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewestDynamicActivity> create(
      Provider<NewestDynamicPresenterImpl> mPresenterProvider) {
    return new NewestDynamicActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewestDynamicActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      NewestDynamicActivity instance, NewestDynamicPresenterImpl mPresenter) {
    // A plain field write, so the field must be visible from this package.
    instance.mPresenter = mPresenter;
  }
}

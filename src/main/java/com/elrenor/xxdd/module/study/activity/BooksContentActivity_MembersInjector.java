/*
 * Fills the chapter screen's presenter field from a Provider. injectMembers takes a value from the
 * provider on each call and assigns it through the static injectMPresenter. injectMPresenter can
 * also be called directly with a presenter already in hand.
 */
package com.elrenor.xxdd.module.study.activity;

import com.elrenor.xxdd.module.study.presenter.impl.BooksContentPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BooksContentActivity_MembersInjector implements MembersInjector<BooksContentActivity> {
  private final Provider<BooksContentPresenterImpl> mPresenterProvider;

  public BooksContentActivity_MembersInjector(Provider<BooksContentPresenterImpl> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BooksContentActivity> create(Provider<BooksContentPresenterImpl> mPresenterProvider) {
    return new BooksContentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BooksContentActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BooksContentActivity instance,
      BooksContentPresenterImpl mPresenter) {
    // Works because the field is package-private and this class is in the same package.
    instance.mPresenter = mPresenter;
  }
}

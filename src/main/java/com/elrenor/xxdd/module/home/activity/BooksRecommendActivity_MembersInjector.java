/*
 * Supplies the activity's mPresenter field through Dagger. The component calls injectMembers,
 * which pulls one presenter from the provider and stores it in the activity with the static
 * injectMPresenter.
 */
package com.elrenor.xxdd.module.home.activity;

import com.elrenor.xxdd.module.home.presenter.impl.BooksRecommendPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BooksRecommendActivity_MembersInjector
    implements MembersInjector<BooksRecommendActivity> {
  private final Provider<BooksRecommendPresenterImpl> mPresenterProvider;

  public BooksRecommendActivity_MembersInjector(
      Provider<BooksRecommendPresenterImpl> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BooksRecommendActivity> create(
      Provider<BooksRecommendPresenterImpl> mPresenterProvider) {
    return new BooksRecommendActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BooksRecommendActivity instance) {
    // Each call asks the provider again, so whether the same presenter is reused depends on that
    // provider's scoping.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      BooksRecommendActivity instance, BooksRecommendPresenterImpl mPresenter) {
    // Writes the package-visible field directly, so this class must stay in the activity's
    // package.
    instance.mPresenter = mPresenter;
  }
}

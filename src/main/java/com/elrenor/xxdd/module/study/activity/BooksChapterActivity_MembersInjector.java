/*
 * Fills the activity's injected mPresenter field. injectMembers asks the provider for a
 * BooksChapterPresenterImpl and hands it to injectMPresenter, which writes the package-visible
 * field directly. mPresenter therefore stays null until injectMembers runs, and each run takes a
 * fresh value from the provider.
 */
package com.elrenor.xxdd.module.study.activity;

import com.elrenor.xxdd.module.study.presenter.impl.BooksChapterPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BooksChapterActivity_MembersInjector implements MembersInjector<BooksChapterActivity> {
  private final Provider<BooksChapterPresenterImpl> mPresenterProvider;

  public BooksChapterActivity_MembersInjector(
      Provider<BooksChapterPresenterImpl> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BooksChapterActivity> create(
      Provider<BooksChapterPresenterImpl> mPresenterProvider) {
    return new BooksChapterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BooksChapterActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      BooksChapterActivity instance, BooksChapterPresenterImpl mPresenter) {
    // This works only because mPresenter is not private; making it private would break this
    // assignment.
    instance.mPresenter = mPresenter;
  }
}

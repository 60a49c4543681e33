/*
 * Fills the presenter field of a StudiesOfChineseBooksActivity from a Dagger Provider. The
 * provider is stored once, through the constructor or create. Each injectMembers call asks it for
 * a presenter and passes it to injectMPresenter, which writes the activity's mPresenter field
 * directly, so that field cannot be private.
 */
package com.elrenor.xxdd.module.study.activity;

import com.elrenor.xxdd.module.study.presenter.impl.StudiesOfChineseBooksPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudiesOfChineseBooksActivity_MembersInjector implements MembersInjector<StudiesOfChineseBooksActivity> {
  private final Provider<StudiesOfChineseBooksPresenterImpl> mPresenterProvider;

  public StudiesOfChineseBooksActivity_MembersInjector(
      Provider<StudiesOfChineseBooksPresenterImpl> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudiesOfChineseBooksActivity> create(
      Provider<StudiesOfChineseBooksPresenterImpl> mPresenterProvider) {
    return new StudiesOfChineseBooksActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudiesOfChineseBooksActivity instance) {
    // The provider is asked again on every call, so whether two activities share one presenter
    // depends on how that provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(StudiesOfChineseBooksActivity instance,
      StudiesOfChineseBooksPresenterImpl mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

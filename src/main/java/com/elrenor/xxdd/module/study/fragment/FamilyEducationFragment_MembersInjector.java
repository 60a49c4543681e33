/*
 * Sets the presenter field of a FamilyEducationFragment through Dagger. injectMembers asks the
 * provider for a presenter and hands it to injectMPresenter. That static method writes straight
 * into mPresenter, so the field must stay visible within this package, not private.
 */
package com.elrenor.xxdd.module.study.fragment;

import com.elrenor.xxdd.module.study.presenter.impl.FamilyEducationPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamilyEducationFragment_MembersInjector
    implements MembersInjector<FamilyEducationFragment> {
  private final Provider<FamilyEducationPresenterImpl> mPresenterProvider;

  public FamilyEducationFragment_MembersInjector(
      Provider<FamilyEducationPresenterImpl> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FamilyEducationFragment> create(
      Provider<FamilyEducationPresenterImpl> mPresenterProvider) {
    return new FamilyEducationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FamilyEducationFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      FamilyEducationFragment instance, FamilyEducationPresenterImpl mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

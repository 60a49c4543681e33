/*
 * Sets the fragment's mPresenter field from a presenter provider. The subcomponent's inject call
 * reaches injectMembers, which takes one presenter from the provider and assigns it.
 */
package com.elrenor.xxdd.module.mine.fragment;

import com.elrenor.xxdd.module.mine.presenter.impl.PresentConversionPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresentConversionFragment_MembersInjector implements MembersInjector<PresentConversionFragment> {
  private final Provider<PresentConversionPresenterImpl> mPresenterProvider;

  public PresentConversionFragment_MembersInjector(
      Provider<PresentConversionPresenterImpl> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PresentConversionFragment> create(
      Provider<PresentConversionPresenterImpl> mPresenterProvider) {
    return new PresentConversionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PresentConversionFragment instance) {
    // Every call asks the provider again, so whether fragments share a presenter depends on the
    // provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      PresentConversionFragment instance, PresentConversionPresenterImpl mPresenter) {
    // A direct field write, so mPresenter in the fragment must stay visible within the package.
    instance.mPresenter = mPresenter;
  }
}

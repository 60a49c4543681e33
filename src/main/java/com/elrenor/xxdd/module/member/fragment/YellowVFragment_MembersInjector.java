/*
 * Assigns YellowVFragment's mPresenter from a Provider, calling get() once for each injectMembers
 * call and passing the value to injectMPresenter.
 */
package com.elrenor.xxdd.module.member.fragment;

import com.elrenor.xxdd.module.member.presenter.impl.YellowVPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YellowVFragment_MembersInjector implements MembersInjector<YellowVFragment> {
  private final Provider<YellowVPresenterImpl> mPresenterProvider;

  public YellowVFragment_MembersInjector(Provider<YellowVPresenterImpl> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<YellowVFragment> create(
      Provider<YellowVPresenterImpl> mPresenterProvider) {
    return new YellowVFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(YellowVFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, which works because mPresenter is package-visible and this class
   * shares the fragment's package.
   */
  public static void injectMPresenter(YellowVFragment instance, YellowVPresenterImpl mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Supplies MineFragment's mPresenter from a Provider. create wraps the provider; injectMembers
 * asks it for a presenter on each call and passes it to injectMPresenter, which writes the
 * package-visible field directly.
 */
package com.elrenor.xxdd.module.mine.fragment;

import com.elrenor.xxdd.module.mine.presenter.impl.MinePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePresenterImpl> mPresenterProvider;

  public MineFragment_MembersInjector(Provider<MinePresenterImpl> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<MinePresenterImpl> mPresenterProvider) {
    return new MineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MineFragment instance, MinePresenterImpl mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Fills MyImpelActivity's mPresenter from a Provider. create wraps the provider. Each
 * injectMembers call takes the value of provider.get() at that moment and assigns it through the
 * static injectMPresenter. This direct write works because the field is package-visible and both
 * classes share a package.
 */
package com.elrenor.xxdd.module.mine.activity;

import com.elrenor.xxdd.module.mine.presenter.impl.MyImpelPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyImpelActivity_MembersInjector implements MembersInjector<MyImpelActivity> {
  private final Provider<MyImpelPresenterImpl> mPresenterProvider;

  public MyImpelActivity_MembersInjector(Provider<MyImpelPresenterImpl> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyImpelActivity> create(
      Provider<MyImpelPresenterImpl> mPresenterProvider) {
    return new MyImpelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyImpelActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      MyImpelActivity instance, MyImpelPresenterImpl mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

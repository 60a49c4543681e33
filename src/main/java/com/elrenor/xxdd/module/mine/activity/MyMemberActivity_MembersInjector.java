/*
 * Fills MyMemberActivity's mPresenter from a Provider. create wraps the provider. Each
 * injectMembers call assigns the value of provider.get() at that moment through the static
 * injectMPresenter. This works because the field is package-visible and both classes share a
 * package.
 */
package com.elrenor.xxdd.module.mine.activity;

import com.elrenor.xxdd.module.mine.presenter.impl.MyMemberPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMemberActivity_MembersInjector implements MembersInjector<MyMemberActivity> {
  private final Provider<MyMemberPresenterImpl> mPresenterProvider;

  public MyMemberActivity_MembersInjector(Provider<MyMemberPresenterImpl> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyMemberActivity> create(
      Provider<MyMemberPresenterImpl> mPresenterProvider) {
    return new MyMemberActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyMemberActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      MyMemberActivity instance, MyMemberPresenterImpl mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Sets MainActivity's injected presenter from a provider. injectMembers takes one instance from
 * the provider on each call and assigns it through the static injectMPresenter, which writes the
 * package-visible mPresenter field directly.
 */
package com.elrenor.xxdd.module.main.activity;

import com.elrenor.xxdd.module.main.presenter.impl.MainPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenterImpl> mPresenterProvider;

  public MainActivity_MembersInjector(Provider<MainPresenterImpl> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenterImpl> mPresenterProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Whether each call gets a new presenter or a shared one depends on the provider that was
    // passed in.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MainActivity instance, MainPresenterImpl mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

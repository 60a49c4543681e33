/*
 * Supplies PreviousLookBackActivity's presenter for dependency injection. injectMembers asks the
 * provider for a presenter and assigns it to the activity's mPresenter field through the static
 * helper, and create builds an injector around a given provider.
 */
package com.elrenor.xxdd.module.study.activity;

import com.elrenor.xxdd.module.study.presenter.impl.PreviousLookBackPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviousLookBackActivity_MembersInjector implements MembersInjector<PreviousLookBackActivity> {
  private final Provider<PreviousLookBackPresenterImpl> mPresenterProvider;

  public PreviousLookBackActivity_MembersInjector(
      Provider<PreviousLookBackPresenterImpl> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PreviousLookBackActivity> create(
      Provider<PreviousLookBackPresenterImpl> mPresenterProvider) {
    return new PreviousLookBackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PreviousLookBackActivity instance) {
    // Calls get on each injection; whether repeated injections share one presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PreviousLookBackActivity instance,
      PreviousLookBackPresenterImpl mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

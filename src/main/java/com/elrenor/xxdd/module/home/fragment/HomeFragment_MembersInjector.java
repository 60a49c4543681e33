/*
 * Fills the presenter field of a HomeFragment from a Dagger provider. injectMembers takes one
 * presenter from the provider and passes it to the static injectMPresenter, which assigns the
 * fragment's package-visible mPresenter field directly.
 */
package com.elrenor.xxdd.module.home.fragment;

import com.elrenor.xxdd.module.home.presenter.impl.HomePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector
        implements MembersInjector<HomeFragment> {
    private final Provider<HomePresenterImpl> mPresenterProvider;

    public HomeFragment_MembersInjector(Provider<HomePresenterImpl> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<HomeFragment> create(
            Provider<HomePresenterImpl> mPresenterProvider) {
        return new HomeFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(
            HomeFragment instance, HomePresenterImpl mPresenter) {
        instance.mPresenter = mPresenter;
    }
}

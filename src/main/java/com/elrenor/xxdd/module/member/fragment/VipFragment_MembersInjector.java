/*
 * Fills VipFragment's presenter field: the injector keeps a provider of VipPresenterImpl and, on
 * each injectMembers call, takes an instance from it and assigns it through injectMPresenter,
 * which can also be called directly with a ready presenter.
 */
package com.elrenor.xxdd.module.member.fragment;

import com.elrenor.xxdd.module.member.presenter.impl.VipPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipFragment_MembersInjector implements MembersInjector<VipFragment> {
    private final Provider<VipPresenterImpl> mPresenterProvider;

    public VipFragment_MembersInjector(Provider<VipPresenterImpl> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<VipFragment> create(
            Provider<VipPresenterImpl> mPresenterProvider) {
        return new VipFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(VipFragment instance) {
        // Calls get() once per injection; whether that yields a new or a shared presenter depends
        // on how the provider is bound.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(
            VipFragment instance, VipPresenterImpl mPresenter) {
        instance.mPresenter = mPresenter;
    }
}

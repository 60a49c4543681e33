/*
 * Sets PublicBenefitActivity.mPresenter from a Provider of PublicBenefitPresenterImpl.
 * injectMembers asks the provider for a value on every call. The static injectMPresenter lets a
 * caller assign an already obtained presenter directly.
 */
package com.elrenor.xxdd.module.home.activity;

import com.elrenor.xxdd.module.home.presenter.impl.PublicBenefitPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicBenefitActivity_MembersInjector implements MembersInjector<PublicBenefitActivity> {
    private final Provider<PublicBenefitPresenterImpl> mPresenterProvider;

    public PublicBenefitActivity_MembersInjector(Provider<PublicBenefitPresenterImpl> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PublicBenefitActivity> create(Provider<PublicBenefitPresenterImpl> mPresenterProvider) {
        return new PublicBenefitActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PublicBenefitActivity instance) {
        // Whatever the provider returns, including null, is assigned as is.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(PublicBenefitActivity instance, PublicBenefitPresenterImpl mPresenter) {
        instance.mPresenter = mPresenter;
    }
}

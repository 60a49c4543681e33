/*
 * Fills PublicBenefitDetailActivity.mPresenter from a Provider of
 * PublicBenefitDetailPresenterImpl. injectMembers pulls one value from the provider for each
 * activity it injects. The static injectMPresenter assigns a presenter the caller already holds,
 * bypassing the provider.
 */
package com.elrenor.xxdd.module.home.activity;

import com.elrenor.xxdd.module.home.presenter.impl.PublicBenefitDetailPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicBenefitDetailActivity_MembersInjector implements MembersInjector<PublicBenefitDetailActivity> {
    private final Provider<PublicBenefitDetailPresenterImpl> mPresenterProvider;

    public PublicBenefitDetailActivity_MembersInjector(Provider<PublicBenefitDetailPresenterImpl> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PublicBenefitDetailActivity> create(Provider<PublicBenefitDetailPresenterImpl> mPresenterProvider) {
        return new PublicBenefitDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PublicBenefitDetailActivity instance) {
        // The field is written directly, so it has to remain non-private for this assignment to
        // compile.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(PublicBenefitDetailActivity instance, PublicBenefitDetailPresenterImpl mPresenter) {
        instance.mPresenter = mPresenter;
    }
}

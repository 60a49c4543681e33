/*
 * Puts a presenter into BooksDetailActivity's mPresenter field. It holds a Provider and, on each
 * injectMembers call, takes one instance from that provider and assigns it directly to the field.
 * The static helpers allow building the injector or setting the field without an instance.
 */
package com.elrenor.xxdd.module.home.activity;

import com.elrenor.xxdd.module.home.presenter.impl.BooksDetailPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BooksDetailActivity_MembersInjector implements MembersInjector<BooksDetailActivity> {
    private final Provider<BooksDetailPresenterImpl> mPresenterProvider;

    public BooksDetailActivity_MembersInjector(Provider<BooksDetailPresenterImpl> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BooksDetailActivity> create(Provider<BooksDetailPresenterImpl> mPresenterProvider) {
        return new BooksDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BooksDetailActivity instance) {
        // Calls the provider once for each injection, so whether instances are shared depends on
        // the provider's scope.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(
            BooksDetailActivity instance, BooksDetailPresenterImpl mPresenter) {
        instance.mPresenter = mPresenter;
    }
}

/*
 * Abstract presenter base that holds a view and a service; the one-argument constructor leaves the
 * service null.
 */
package com.elrenor.xxdd.app.base.mvp.presenter;

import com.elrenor.xxdd.app.base.mvp.view.BaseView;

public abstract class BasePresenterImpl<T extends BaseView, V> implements BasePresenter {


    T mView;

    V mService;


    public BasePresenterImpl(T view) {
        mView = view;
    }


    public BasePresenterImpl(T view, V service) {
        mView = view;
        mService = service;
    }
}

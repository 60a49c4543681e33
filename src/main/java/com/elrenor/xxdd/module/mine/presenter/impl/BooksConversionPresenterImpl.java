/*
 * Presenter for books conversion with no behavior of its own; it passes the view to the base class
 * and keeps its own typed reference.
 */
package com.elrenor.xxdd.module.mine.presenter.impl;

import com.elrenor.xxdd.app.base.mvp.presenter.BasePresenterImpl;
import com.elrenor.xxdd.module.mine.presenter.BooksConversionPresenter;
import com.elrenor.xxdd.module.mine.view.BooksConversionView;

public class BooksConversionPresenterImpl extends BasePresenterImpl implements BooksConversionPresenter {

    BooksConversionView mView;

    public BooksConversionPresenterImpl(BooksConversionView view) {
        super(view);
        this.mView = view;
    }
}

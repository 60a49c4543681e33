/*
 * Presenter for present conversion with no behavior of its own: it hands the injected view to the
 * base class and keeps a typed reference.
 */
package com.elrenor.xxdd.module.mine.presenter.impl;

import com.elrenor.xxdd.app.base.mvp.presenter.BasePresenterImpl;
import com.elrenor.xxdd.module.mine.presenter.PresentConversionPresenter;
import com.elrenor.xxdd.module.mine.view.PresentConversionView;

import javax.inject.Inject;

public class PresentConversionPresenterImpl extends BasePresenterImpl implements PresentConversionPresenter {

    PresentConversionView mView;

    @Inject
    public PresentConversionPresenterImpl(PresentConversionView view) {
        super(view);
        this.mView = view;
    }
}

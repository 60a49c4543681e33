/*
 * Loads the Chinese books list for its own screen, passes it to StudiesOfChineseBooksView, then
 * hides the loading dialog. Unlike the student course presenter, this one reports any delivered
 * list as a success, whatever its size. showDialog(false) runs in next, error and complete, so the
 * dialog is closed on every way the request can end.
 */
package com.elrenor.xxdd.module.study.presenter.impl;

import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.mvp.presenter.BasePresenterImpl;
import com.elrenor.xxdd.app.base.rxjava.NetObserver;
import com.elrenor.xxdd.app.base.rxjava.RxBus;
import com.elrenor.xxdd.app.net.BaseResponseV2;
import com.elrenor.xxdd.module.study.model.StudyService;
import com.elrenor.xxdd.module.study.model.response.StudiesOfChineseBooksResponse;
import com.elrenor.xxdd.module.study.presenter.presenter.StudiesOfChineseBooksPresenter;
import com.elrenor.xxdd.module.study.view.StudiesOfChineseBooksView;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class StudiesOfChineseBooksPresenterImpl extends BasePresenterImpl implements StudiesOfChineseBooksPresenter {

    StudiesOfChineseBooksView mView;
    StudyService mService;

    @Inject
    public StudiesOfChineseBooksPresenterImpl(StudiesOfChineseBooksView view, StudyService service) {
        super(view);
        this.mView = view;
        this.mService = service;
    }

    @Override
    public void getStudiesOfChineseBooksByNet() {
        RxBus.netObservable(mService.getStudiesOfChineseBooks(), mView.bindLifecycle()).
                subscribe(new NetObserver<BaseResponseV2<List<StudiesOfChineseBooksResponse>>>() {
                    @Override
                    public void next(BaseResponseV2<List<StudiesOfChineseBooksResponse>> listBaseResponse) {

                        List<StudiesOfChineseBooksResponse> list = listBaseResponse.getData();
                        // The list is passed on without a size or null check, so the view must
                        // handle an empty list as well.
                        mView.onStudiesOfChineseBooksRequestFinish(true, list);
                        mView.showDialog(false);
                    }

                    @Override
                    public void subscribe(Disposable d) {

                    }

                    @Override
                    public void error(MyException e, boolean isNetError) {
                        // On failure the view gets null instead of a list.
                        mView.onStudiesOfChineseBooksRequestFinish(false, null);
                        mView.showDialog(false);
                    }

                    @Override
                    public void complete() {
                        // This also runs after next has already hidden the dialog, so the view
                        // must accept showDialog(false) being called twice.
                        mView.showDialog(false);
                    }
                });
    }
}

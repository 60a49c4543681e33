/*
 * Presenter for a paged list of recorded lessons. requestLookBackById sends the page number
 * through StudyService.requestLookBack with the view's lifecycle binding and passes the reply,
 * untrimmed, to PreviousLookBackView. It keeps no state beyond the view and the service, so
 * callers track which page to ask for next.
 */
package com.elrenor.xxdd.module.study.presenter.impl;

import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.mvp.presenter.BasePresenterImpl;
import com.elrenor.xxdd.app.base.rxjava.NetObserver;
import com.elrenor.xxdd.app.base.rxjava.RxBus;
import com.elrenor.xxdd.app.net.BaseResponseV2;
import com.elrenor.xxdd.app.net.PageRequest;
import com.elrenor.xxdd.module.study.model.StudyService;
import com.elrenor.xxdd.module.study.model.response.LookBackResponse;
import com.elrenor.xxdd.module.study.presenter.presenter.PreviousLookBackPresenter;
import com.elrenor.xxdd.module.study.view.PreviousLookBackView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class PreviousLookBackPresenterImpl extends BasePresenterImpl implements PreviousLookBackPresenter {
    PreviousLookBackView mView;
    StudyService mService;
    @Inject
    public PreviousLookBackPresenterImpl(PreviousLookBackView view, StudyService service) {
        super(view);
        mView = view;
        mService = service;
    }

    @Override
    public void requestLookBackById(int page) {
        PageRequest request = new PageRequest();
        // Page numbers are sent as text, so page 3 becomes "3". No range check happens here, so 0
        // or negative values reach the service unchanged.
        request.setPage(String.valueOf(page));
        RxBus.netObservable(mService.requestLookBack(request), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<LookBackResponse>>() {
                    @Override
                    public void error(MyException e, boolean contentIsEmpty) {
                        // Errors give false with null; contentIsEmpty is ignored.
                        mView.onLookBackRequestFinish(false, null);
                    }

                    @Override
                    public void next(BaseResponseV2<LookBackResponse> msg) {
                        LookBackResponse data = msg.getData();
                        // Unlike LivePresenterImpl.getLookBack, the full page is passed on
                        // untrimmed. Null data counts as a failure; an empty page as success.
                        mView.onLookBackRequestFinish(data != null, data);
                    }

                    @Override
                    public void complete() {
                    }

                    @Override
                    public void subscribe(Disposable disposable) {
                    }
                });
    }
}

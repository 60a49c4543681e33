/*
 * Fetches the content of one book node. requestBookContentById puts the node id into a request,
 * calls the study service and reports the result to the view. A successful response has the
 * requested node id copied onto it before delivery, so the view can tell which node the content
 * belongs to. Failures deliver false and null. The loading dialog is switched off on success, on
 * error and again on completion.
 */
package com.elrenor.xxdd.module.study.presenter.impl;

import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.mvp.presenter.BasePresenterImpl;
import com.elrenor.xxdd.app.base.rxjava.NetObserver;
import com.elrenor.xxdd.app.base.rxjava.RxBus;
import com.elrenor.xxdd.app.net.BaseResponseV2;
import com.elrenor.xxdd.module.study.model.StudyService;
import com.elrenor.xxdd.module.study.model.repuest.BookContentRequest;
import com.elrenor.xxdd.module.study.model.response.BookContentResponse;
import com.elrenor.xxdd.module.study.presenter.presenter.BooksContentPresenter;
import com.elrenor.xxdd.module.study.view.BooksContentView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class BooksContentPresenterImpl extends BasePresenterImpl implements BooksContentPresenter {

    @Inject
    public BooksContentPresenterImpl(BooksContentView view, StudyService service) {
        super(view);
        mView = view;
        mService = service;
    }

    BooksContentView mView;
    StudyService mService;

    @Override
    public void requestBookContentById(String nodeId) {
        // The request is captured by the anonymous observer below and read again in next().
        BookContentRequest request = new BookContentRequest();
        request.setNodeId(nodeId);
        RxBus.netObservable(mService.getBookContent(request), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<BookContentResponse>>() {
                    @Override
                    public void subscribe(Disposable d) {
                    }

                    @Override
                    public void next(BaseResponseV2<BookContentResponse> response) {
                        BookContentResponse data = response.getData();
                        // Writes the id from the request, not one from the server, onto the data
                        // object; requesting node "42" yields data whose node id is "42".
                        data.setNodeId(request.getNodeId());
                        mView.onBooksContentRequestFinish(true, data);
                        mView.showDialog(false);
                    }

                    @Override
                    public void error(MyException e, boolean isNetError) {
                        mView.onBooksContentRequestFinish(false,null);
                        mView.showDialog(false);
                    }

                    @Override
                    public void complete() {
                        mView.showDialog(false);
                    }
                });
    }
}

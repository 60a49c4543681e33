/*
 * Loads a book's chapter list for the chapter view. getChapterListById wraps the book id in a
 * request, sends it through the study service and routes the outcome back to the view through the
 * observer callbacks. On success the view gets true plus the response data; on failure it gets
 * false and null. Either way the loading dialog is turned off.
 */
package com.elrenor.xxdd.module.study.presenter.impl;

import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.mvp.presenter.BasePresenterImpl;
import com.elrenor.xxdd.app.base.rxjava.NetObserver;
import com.elrenor.xxdd.app.base.rxjava.RxBus;
import com.elrenor.xxdd.app.net.BaseResponseV2;
import com.elrenor.xxdd.module.study.model.StudyService;
import com.elrenor.xxdd.module.study.model.repuest.ChapterListRequest;
import com.elrenor.xxdd.module.study.model.response.ChapterListResponse;
import com.elrenor.xxdd.module.study.presenter.presenter.BooksChapterPresenter;
import com.elrenor.xxdd.module.study.view.BooksChapterView;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class BooksChapterPresenterImpl extends BasePresenterImpl implements BooksChapterPresenter {

    /**
     * Injected with the view and the service; the view is also handed to the base presenter.
     */
    @Inject
    public BooksChapterPresenterImpl(BooksChapterView view, StudyService service) {
        super(view);
        mView = view;
        mService = service;

    }

    /**
     * The view that receives every result callback and the dialog toggle.
     */
    BooksChapterView mView;
    StudyService mService;

    @Override
    public void getChapterListById(String bookId) {
        ChapterListRequest request = new ChapterListRequest();
        request.setBookId(bookId);
        // The service call is wrapped together with the view's lifecycle binding before
        // subscribing, and results arrive only in the callbacks below.
        RxBus.netObservable(mService.getChapterListById(request), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<List<ChapterListResponse>>>() {
                    @Override
                    public void subscribe(Disposable d) {
                    }

                    @Override
                    public void next(BaseResponseV2<List<ChapterListResponse>> response) {
                        List<ChapterListResponse> data = response.getData();
                        // The response data is handed over unchanged, including an empty list,
                        // with the success flag set to true.
                        mView.onChapterListRequestFinish(true,data);
                        mView.showDialog(false);
                    }

                    @Override
                    public void error(MyException e, boolean isNetError) {
                        mView.onChapterListRequestFinish(false,null);
                        mView.showDialog(false);
                    }

                    @Override
                    public void complete() {
                    }
                });
    }
}

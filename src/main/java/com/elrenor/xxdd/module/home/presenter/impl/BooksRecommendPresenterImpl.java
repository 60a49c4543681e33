/*
 * Loads one page of recommended books for a view. getBooksListByNet wraps the page in a
 * PageRequest and runs HomeService.getBooksRecommend through RxBus.netObservable with the view's
 * lifecycle binding. It hands the outcome to the view through onBooksListRequestFinish.
 */
package com.elrenor.xxdd.module.home.presenter.impl;

import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.mvp.presenter.BasePresenterImpl;
import com.elrenor.xxdd.app.base.rxjava.NetObserver;
import com.elrenor.xxdd.app.base.rxjava.RxBus;
import com.elrenor.xxdd.app.net.BaseResponseV2;
import com.elrenor.xxdd.app.net.PageRequest;
import com.elrenor.xxdd.module.home.model.HomeService;
import com.elrenor.xxdd.module.home.model.response.BooksRecommendResponse;
import com.elrenor.xxdd.module.home.presenter.BooksRecommendPresenter;
import com.elrenor.xxdd.module.home.view.BooksRecommendView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class BooksRecommendPresenterImpl extends BasePresenterImpl implements BooksRecommendPresenter {
    BooksRecommendView mView;
    HomeService mService;

    @Inject
    public BooksRecommendPresenterImpl(BooksRecommendView view, HomeService homeService){
        super(view);
        mView = view;
        mService = homeService;
    }

    /**
     * The page string is passed on unchanged, so its format and starting value are whatever the
     * service expects. No paging arithmetic happens here.
     */
    @Override
    public void getBooksListByNet(String page) {
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPage(page);
        RxBus.netObservable(mService.getBooksRecommend(pageRequest), mView.bindLifecycle()).subscribe(new NetObserver<BaseResponseV2<BooksRecommendResponse>>() {

            @Override
            public void next(BaseResponseV2<BooksRecommendResponse> booksRecommendResponseBaseResponseV2) {
                mView.onBooksListRequestFinish(true, booksRecommendResponseBaseResponseV2.getData());
            }

            // Any failure reports false with null data. The exception and the isNetError flag are
            // not passed on, so the view cannot tell a network error from other errors.
            @Override
            public void error(MyException e, boolean isNetError) {
                mView.onBooksListRequestFinish(false, null);
            }

            @Override
            public void complete() {

            }

            @Override
            public void subscribe(Disposable d) {

            }
        });
    }
}

/*
 * Drives a book detail screen by issuing three network requests and reporting each outcome back to
 * the view. Each method builds a request object if one is needed and wraps the service call with
 * RxBus.netObservable together with the view's lifecycle binding. It then subscribes an anonymous
 * NetObserver whose next and error callbacks forward the result to the view. The methods share no
 * state beyond the injected view and services, so they can be called independently and in any
 * order.
 */
package com.elrenor.xxdd.module.home.presenter.impl;

import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.mvp.presenter.BasePresenterImpl;
import com.elrenor.xxdd.app.base.rxjava.NetObserver;
import com.elrenor.xxdd.app.base.rxjava.RxBus;
import com.elrenor.xxdd.app.net.BaseResponseV2;
import com.elrenor.xxdd.module.home.model.HomeService;
import com.elrenor.xxdd.module.home.model.request.BooksDetailRequest;
import com.elrenor.xxdd.module.home.model.request.BuyEBookRequest;
import com.elrenor.xxdd.module.home.model.response.BooksDetailResponse;
import com.elrenor.xxdd.module.home.presenter.BooksDetailPresenter;
import com.elrenor.xxdd.module.home.view.BooksDetailView;
import com.elrenor.xxdd.module.main.model.MainService;
import com.elrenor.xxdd.module.main.model.response.UserInfo;
import com.elrenor.xxdd.module.mine.model.MineService;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class BooksDetailPresenterImpl extends BasePresenterImpl implements BooksDetailPresenter {

    /**
     * View that receives every result; the same object is also passed to the base class
     * constructor.
     */
    BooksDetailView mView;
    HomeService mService;
    MainService mMainService;
    MineService mMineService;

    @Inject
    public BooksDetailPresenterImpl(BooksDetailView view, HomeService homeService, MainService mainService, MineService mineService){
        super(view);
        mView = view;
        mService = homeService;
        mMainService = mainService;
        mMineService = mineService;
    }

    /**
     * Fetches the current user's info from MainService. On success the view gets true and the
     * response data; on failure it gets false and null, so the view has to cope with a null user.
     */
    @Override
    public void getMyUserInfo() {
        RxBus.netObservable(mMainService.getUserInfo(), mView.bindLifecycle()).subscribe(new NetObserver<BaseResponseV2<UserInfo>>() {
            @Override
            public void next(BaseResponseV2<UserInfo> userInfoBaseResponseV2) {
                mView.onUserInfoRequestFinish(true, userInfoBaseResponseV2.getData());
            }

            @Override
            public void error(MyException e, boolean isNetError) {
                mView.onUserInfoRequestFinish(false, null);
            }

            @Override
            public void complete() {

            }

            @Override
            public void subscribe(Disposable d) {

            }
        });
    }

    /**
     * Looks up one book through HomeService. The id is placed into a BooksDetailRequest with no
     * checks here, so a null or empty id reaches the service as is. A failure reports false with
     * null detail.
     */
    @Override
    public void getBooksDetailById(String id) {
        BooksDetailRequest request = new BooksDetailRequest();
        request.setId(id);
        RxBus.netObservable(mService.getBooksDetail(request), mView.bindLifecycle()).subscribe(new NetObserver<BaseResponseV2<BooksDetailResponse>>() {
            @Override
            public void next(BaseResponseV2<BooksDetailResponse> booksDetailResponseBaseResponseV2) {
                mView.onBooksDetailRequestFinish(true, booksDetailResponseBaseResponseV2.getData());
            }

            @Override
            public void error(MyException e, boolean isNetError) {
                mView.onBooksDetailRequestFinish(false, null);
            }

            @Override
            public void complete() {

            }

            @Override
            public void subscribe(Disposable d) {

            }
        });
    }

    /**
     * Buys the e-book with the given id. Unlike the other two methods, success comes from the
     * response's own result flag: a reply that arrives with result false still runs next, shows
     * its info text and reports false.
     */
    @Override
    public void getBuyBook(String bId) {
        BuyEBookRequest request = new BuyEBookRequest();
        request.setBookId(bId);
        RxBus.netObservable(mService.getBuyEBook(request), mView.bindLifecycle()).subscribe(new NetObserver<BaseResponseV2<Void>>() {
            @Override
            public void next(BaseResponseV2<Void> voidBaseResponseV2) {
                mView.showToast(voidBaseResponseV2.getInfo());
                mView.onBooksBuyRequestFinish(voidBaseResponseV2.isResult());
            }

            @Override
            public void error(MyException e, boolean isNetError) {
                // On an error the exception message is shown instead of the server's info text,
                // and the purchase is reported as failed.
                mView.showToast(e.getMessage());
                mView.onBooksBuyRequestFinish(false);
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

/*
 * Fetches the detail of one live notice by id and reports it to LiveNoticeView.
 * getLiveNoticeDetailById builds the request and sends it through HomeService via
 * RxBus.netObservable, bound to the view's lifecycle. It then hands the payload or a failure flag
 * to onLiveNoticeDetailRequestFinish, with no caching.
 */
package com.elrenor.xxdd.module.home.presenter.impl;

import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.mvp.presenter.BasePresenterImpl;
import com.elrenor.xxdd.app.base.rxjava.NetObserver;
import com.elrenor.xxdd.app.base.rxjava.RxBus;
import com.elrenor.xxdd.app.net.BaseResponseV2;
import com.elrenor.xxdd.module.home.model.HomeService;
import com.elrenor.xxdd.module.home.model.request.LiveNoticeDetailRequest;
import com.elrenor.xxdd.module.home.model.response.LiveNoticeDetailResponse;
import com.elrenor.xxdd.module.home.presenter.LiveNoticePresenter;
import com.elrenor.xxdd.module.home.view.LiveNoticeView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class LiveNoticePresenterImpl extends BasePresenterImpl implements LiveNoticePresenter {

    LiveNoticeView mView;
    HomeService mService;

    @Inject
    public LiveNoticePresenterImpl(LiveNoticeView view, HomeService service){
        super(view);
        this.mView = view;
        this.mService = service;
    }

    @Override
    public void getLiveNoticeDetailById(String livePreId) {
        // The id goes into the request unchanged; null or empty ids are not checked here.
        LiveNoticeDetailRequest request = new LiveNoticeDetailRequest();
        request.setLivePreId(livePreId);
        RxBus.netObservable(mService.getLiveNoticeDetail(request),mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<LiveNoticeDetailResponse>>() {
            @Override
            public void next(BaseResponseV2<LiveNoticeDetailResponse> responseV2) {
                // The payload is passed with true even when getData returns null, so the view can
                // receive a null detail on success.
                LiveNoticeDetailResponse data = responseV2.getData();
                mView.onLiveNoticeDetailRequestFinish(true,data);
            }

            @Override
            public void error(MyException e, boolean connected) {
                // Any failure gives false with null; the exception's code, message and the
                // connectivity flag are not passed on or logged.
                mView.onLiveNoticeDetailRequestFinish(false,null);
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

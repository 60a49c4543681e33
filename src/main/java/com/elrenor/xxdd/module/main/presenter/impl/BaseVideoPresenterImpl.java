/*
 * Loads pages of the video list for one screen. getVideoListByNet sends a page number and a type
 * through MainService.getVideoList and subscribes via RxBus.netObservable with the view's
 * bindLifecycle() value. Outcomes reach the view only through onVideoRequestFinish, with a success
 * flag and the response data. The loading dialog is hidden on every callback that can end the
 * request.
 */
package com.elrenor.xxdd.module.main.presenter.impl;

import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.mvp.presenter.BasePresenterImpl;
import com.elrenor.xxdd.app.base.rxjava.NetObserver;
import com.elrenor.xxdd.app.base.rxjava.RxBus;
import com.elrenor.xxdd.app.net.BaseResponseV2;
import com.elrenor.xxdd.module.main.model.MainService;
import com.elrenor.xxdd.module.main.model.request.BaseVideoRequest;
import com.elrenor.xxdd.module.main.model.response.BaseVideoResponse;
import com.elrenor.xxdd.module.main.presenter.BaseVideoPresenter;
import com.elrenor.xxdd.module.main.view.BaseVideoView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class BaseVideoPresenterImpl extends BasePresenterImpl implements BaseVideoPresenter {

    /**
     * Assigned once in the constructor; it receives the list result and the dialog hide calls.
     */
    BaseVideoView mView;
    MainService mService;

    @Inject
    public BaseVideoPresenterImpl(BaseVideoView view, MainService service) {
        super(view);
        mView = view;
        mService = service;
    }


    /**
     * The page number is sent as a string, so page 2 becomes "2"; type is forwarded unchanged.
     */
    @Override
    public void getVideoListByNet(int currentPage, String type) {

        BaseVideoRequest baseVideoRequest = new BaseVideoRequest();
        baseVideoRequest.setPage(String.valueOf(currentPage));
        baseVideoRequest.setType(type);
        RxBus.netObservable(mService.getVideoList(baseVideoRequest), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<BaseVideoResponse>>() {
                    @Override
                    public void next(BaseResponseV2<BaseVideoResponse> response) {
                        BaseVideoResponse data = response.getData();
                        // Success is reported even if data is null, so the view must cope with a
                        // null list response.
                        mView.onVideoRequestFinish(true, data);
                        mView.showDialog(false);
                    }

                    @Override
                    public void error(MyException e, boolean isNetWorkError) {
                        // Any error is reported as failure with no data.
                        mView.onVideoRequestFinish(false, null);
                        mView.showDialog(false);
                    }

                    @Override
                    public void complete() {
                        // Repeats the hide from next and error, so the dialog also closes if
                        // completion arrives without a value.
                        mView.showDialog(false);
                    }

                    @Override
                    public void subscribe(Disposable d) {

                    }
                });
    }
}

/*
 * Loads the detail of one offline activity by its id through HomeService and reports the outcome
 * to OfflineActivityView. The request runs through RxBus.netObservable with the view's lifecycle
 * binding. On success the view receives a success flag and the unwrapped response. On failure it
 * receives false and null.
 */
package com.elrenor.xxdd.module.home.presenter.impl;

import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.mvp.presenter.BasePresenterImpl;
import com.elrenor.xxdd.app.base.rxjava.NetObserver;
import com.elrenor.xxdd.app.base.rxjava.RxBus;
import com.elrenor.xxdd.app.net.BaseResponseV2;
import com.elrenor.xxdd.module.home.model.HomeService;
import com.elrenor.xxdd.module.home.model.request.OfflineActivityDetailRequest;
import com.elrenor.xxdd.module.home.model.response.OfflineActivityDetailResponse;
import com.elrenor.xxdd.module.home.presenter.OfflineActivityPresenter;
import com.elrenor.xxdd.module.home.view.OfflineActivityView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class OfflineActivityPresenterImpl extends BasePresenterImpl implements OfflineActivityPresenter {
    OfflineActivityView mView;
    HomeService mService;

    @Inject
    public OfflineActivityPresenterImpl(OfflineActivityView view, HomeService service){
        super(view);
        mView = view;
        mService = service;
    }

    @Override
    public void getOfflineActivityDetailById(String actId) {

        // The id string is sent exactly as given, with no check for null or empty, so only the
        // server's reply decides the outcome.
        OfflineActivityDetailRequest offlineActivityDetailRequest = new OfflineActivityDetailRequest();
        offlineActivityDetailRequest.setActId(actId);
        RxBus.netObservable(mService.getOfflineActivityDetail(offlineActivityDetailRequest), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<OfflineActivityDetailResponse>>() {
                    @Override
                    public void next(BaseResponseV2<OfflineActivityDetailResponse> data) {
                        // The payload is taken out of the BaseResponseV2 wrapper, and only that
                        // inner data reaches the view.
                        OfflineActivityDetailResponse offlineActivityDetailResponse = data.getData();
                        mView.onOfflineActivityDetailRequestFinish(true,offlineActivityDetailResponse);
                    }

                    @Override
                    public void error(MyException myException, boolean isConnected) {
                        // Failure reports null data and passes on neither the exception nor the
                        // connectivity flag, so the view cannot tell a lost connection from a
                        // server error.
                        mView.onOfflineActivityDetailRequestFinish(false,null);
                    }

                    // Completion and subscription need no action because the view is updated only
                    // from next and error.
                    @Override
                    public void complete() {

                    }

                    @Override
                    public void subscribe(Disposable disposable) {

                    }
                });
    }
}

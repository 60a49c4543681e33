/*
 * Loads the current user's profile and a page of learning-coin history for VipView, reporting each
 * result as a success flag plus data. Both requests first check UserUtils.isUserExist, and a guest
 * gets an immediate failure callback with null data and no network call. Otherwise the call goes
 * through RxBus.netObservable bound to the view's lifecycle. The NetObserver callbacks map success
 * to (true, data) and any error to (false, null).
 */
package com.elrenor.xxdd.module.member.presenter.impl;

import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.mvp.presenter.BasePresenterImpl;
import com.elrenor.xxdd.app.base.rxjava.NetObserver;
import com.elrenor.xxdd.app.base.rxjava.RxBus;
import com.elrenor.xxdd.app.net.BaseResponseV1;
import com.elrenor.xxdd.app.net.BaseResponseV2;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.module.main.model.MainService;
import com.elrenor.xxdd.module.main.model.response.UserInfo;
import com.elrenor.xxdd.module.member.model.MemberService;
import com.elrenor.xxdd.module.member.model.response.LearningCoinDetailResponse;
import com.elrenor.xxdd.module.member.presenter.VipPresenter;
import com.elrenor.xxdd.module.member.view.VipView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class VipPresenterImpl extends BasePresenterImpl implements VipPresenter{

    VipView mView;
    MemberService mService;
    /**
     * The profile comes from the main module's service, and the coin history comes from
     * MemberService.
     */
    MainService mMainService;

    @Inject
    public VipPresenterImpl(VipView view, MemberService service, MainService mainService) {
        super(view);
        mView = view;
        mService = service;
        mMainService = mainService;
    }

    @Override
    public void requestUserInfo() {
        // Guest path: the dialog is hidden and the view is told the load failed, so it never waits
        // on a request that is not made.
        if(!UserUtils.isUserExist()) {
            mView.showDialog(false);
            // 是游客
            mView.onUserInfoRequestFinish(false, null);
            return;
        }
        RxBus.netObservable(mMainService.getUserInfo(), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<UserInfo>>() {
                    @Override
                    public void subscribe(Disposable d) {

                    }

                    @Override
                    public void next(BaseResponseV2<UserInfo> response) {
                        // The profile response uses the V2 envelope, while the coin history below
                        // uses V1.
                        mView.onUserInfoRequestFinish(true, response.getData());
                    }

                    @Override
                    public void error(MyException e, boolean showToast) {
                        mView.onUserInfoRequestFinish(false, null);
                    }

                    @Override
                    public void complete() {

                    }
                });
    }

    @Override
    public void requestLearningCoinDetailByNet(int page) {
        if(!UserUtils.isUserExist()) {
            mView.showDialog(false);
            // 是游客
            mView.onLearningCoinDetailRequestFinish(false, null);
            return;
        }
        // The page number is sent as its decimal string, so page 2 becomes "2".
        RxBus.netObservable(mService.requestLearningCoinDetail(String.valueOf(page)),
                mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV1<LearningCoinDetailResponse>>() {
                    @Override
                    public void subscribe(Disposable d) {

                    }

                    @Override
                    public void next(BaseResponseV1<LearningCoinDetailResponse> response) {
                        mView.onLearningCoinDetailRequestFinish(true, response.getData());
                        // showDialog(false) is called here, in error and in complete, so the
                        // dialog is closed whichever terminal callback the observer receives.
                        mView.showDialog(false);
                    }

                    @Override
                    public void error(MyException e, boolean showToast) {
                        mView.onLearningCoinDetailRequestFinish(false, null);
                        mView.showDialog(false);
                    }

                    @Override
                    public void complete() {
                        mView.showDialog(false);
                    }
                });
    }
}

/*
 * Presenter for the member screen: it fills the menu from local constants, fetches the user's
 * member state through MainService and places a VIP purchase through MineService. Results go back
 * through MyMemberView callbacks, and network calls are bound to the view's lifecycle through
 * RxBus.netObservable. The loading dialog is hidden in next, error and complete, so it closes
 * however the stream ends. Only the purchase shows the dialog itself.
 */
package com.elrenor.xxdd.module.mine.presenter.impl;

import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.mvp.presenter.BasePresenterImpl;
import com.elrenor.xxdd.app.base.rxjava.NetObserver;
import com.elrenor.xxdd.app.base.rxjava.RxBus;
import com.elrenor.xxdd.app.constant.Constant;
import com.elrenor.xxdd.app.net.BaseResponseV2;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.module.main.model.MainService;
import com.elrenor.xxdd.module.main.model.response.UserInfo;
import com.elrenor.xxdd.module.mine.model.MineService;
import com.elrenor.xxdd.module.mine.model.request.BuyVipRequest;
import com.elrenor.xxdd.module.mine.presenter.MyMemberPresenter;
import com.elrenor.xxdd.module.mine.view.MyMemberView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyMemberPresenterImpl extends BasePresenterImpl implements MyMemberPresenter {

    MyMemberView mView;
    MineService mMineService;

    /**
     * Used only for user info, while mMineService carries the purchase.
     */
    MainService mService;

    /**
     * Reused across requestMenuByLocal calls; the view receives this same instance each time,
     * refilled in place.
     */
    List<Integer> mResList;

    @Inject
    public MyMemberPresenterImpl(MyMemberView view, MineService mineService, MainService service) {
        super(view);
        mView = view;
        mMineService = mineService;
        mService = service;
    }

    @Override
    public void requestMenuByLocal() {
        int[] menuIcon = Constant.MEMBER_MENU.menuIcon;

        if (mResList == null) {
            mResList = new ArrayList<>();
        }

        // Clearing first means a repeat call holds each icon once; four ids still give four
        // entries.
        mResList.clear();
        for (int i = 0; i < menuIcon.length; i++) {
            mResList.add(menuIcon[i]);
        }

        mView.onMenuRequestFinish(mResList);
    }

    @Override
    public void requestMemberState() {
        // No user: report failure without making a request.
        if (!UserUtils.isUserExist()) {
            mView.onUserInfoRequestFinish(false, null);
            return;
        }
        RxBus.netObservable(mService.getUserInfo(), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<UserInfo>>() {

                    @Override
                    public void subscribe(Disposable d) {

                    }

                    @Override
                    public void next(BaseResponseV2<UserInfo> response) {
                        UserInfo data = response.getData();
                        // Reported as success whatever the data holds, including null, unlike
                        // MinePresenterImpl.requestUserInfo.
                        mView.onUserInfoRequestFinish(true, data);
                        mView.showDialog(false);
                    }

                    @Override
                    public void error(MyException e, boolean isNetError) {
                        mView.onUserInfoRequestFinish(false, null);
                        mView.showDialog(false);
                    }

                    @Override
                    public void complete() {
                        mView.showDialog(false);
                    }
                });
    }

    @Override
    public void requestBuyVip() {
        BuyVipRequest request = new BuyVipRequest();

        // Every purchase request carries vip type "1"; callers cannot choose another.
        request.setVipType("1");
        RxBus.netObservable(mMineService.buyVip(request), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<Void>>() {

                    @Override
                    public void subscribe(Disposable d) {
                        // The dialog opens when the subscription starts.
                        mView.showDialog(true);
                    }

                    @Override
                    public void next(BaseResponseV2<Void> response) {
                        // isResult decides the flag; the server's info text is toasted in both
                        // cases.
                        if (response.isResult()) {
                            mView.showToast(response.getInfo());
                            mView.onBuyVipRequestFinish(true);
                        } else {
                            mView.onBuyVipRequestFinish(false);
                            mView.showToast(response.getInfo());
                        }
                        mView.showDialog(false);
                    }

                    @Override
                    public void error(MyException e, boolean isNetError) {
                        // Transport and server errors show the exception message and report
                        // failure.
                        mView.showDialog(false);
                        mView.showToast(e.getMessage());
                        mView.onBuyVipRequestFinish(false);
                    }

                    @Override
                    public void complete() {
                        mView.showDialog(false);
                    }
                });

    }
}

/*
 * Drives the mine screen: each method checks its preconditions, fetches data through the main
 * service or the UserManager singleton, and answers through MineView callbacks rather than return
 * values. Methods that need a user consult UserUtils.isUserExist first and, when no user exists,
 * answer at once without a request. For requestSign that answer is silence. requestSign takes as
 * its argument the signed-today flag that requestUserSign reports to the view. Retrofit-style
 * calls go through RxBus.netObservable bound to the view's lifecycle.
 */
package com.elrenor.xxdd.module.mine.presenter.impl;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.mvp.presenter.BasePresenterImpl;
import com.elrenor.xxdd.app.base.rxjava.NetObserver;
import com.elrenor.xxdd.app.base.rxjava.RxBus;
import com.elrenor.xxdd.app.constant.Constant;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.net.BaseResponseV2;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.manager.UserManager;
import com.elrenor.xxdd.app.utils.TimeUtil;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.module.main.model.MainService;
import com.elrenor.xxdd.module.main.model.response.UserInfo;
import com.elrenor.xxdd.module.mine.model.response.UserSignInfo;
import com.elrenor.xxdd.module.mine.model.response.UserSignReqData;
import com.elrenor.xxdd.module.mine.model.response.UserSignReward;
import com.elrenor.xxdd.module.mine.presenter.MinePresenter;
import com.elrenor.xxdd.module.mine.view.MineView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class MinePresenterImpl extends BasePresenterImpl implements MinePresenter {


    MineView mView;
    MainService mMainService;

    /**
     * Created lazily and refilled in place, so every getMenuIcon call hands the view this same
     * list instance.
     */
    List<Integer> mIconList;

    @Inject
    public MinePresenterImpl(MineView view, MainService mainService) {
        super(view);
        this.mView = view;
        this.mMainService = mainService;
    }

    @Override
    public void getMenuIcon() {
        if (mIconList == null) {
            mIconList = new ArrayList<>();
        }

        // Clearing first keeps repeated calls from duplicating icons; with three ids, a second
        // call still leaves three entries.
        mIconList.clear();
        int[] ids = Constant.MINE_MENU.menuIcon;
        for (int i = 0; i < ids.length; i++) {
            mIconList.add(ids[i]);
        }
        mView.onMenuIconRequestFinish(mIconList);
    }

    @Override
    public void requestUserInfo() {
        if (!UserUtils.isUserExist()) {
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
                        // A response without data counts as failure; the view still receives that
                        // null data.
                        if (response.getData() != null) {
                            mView.onUserInfoRequestFinish(true, response.getData());
                        } else {
                            mView.onUserInfoRequestFinish(false, response.getData());
                        }
                    }

                    @Override
                    public void error(MyException e, boolean isNetError) {
                        // Network and server errors end the same way; isNetError is not used here.
                        mView.onUserInfoRequestFinish(false, null);
                    }

                    @Override
                    public void complete() {

                    }
                });
    }

    @Override
    public void requestUserSign() {
        if (!UserUtils.isUserExist()) {
            mView.onSignRequestFinish(false, false, null);
            return;
        }
        // Sign history comes from the UserManager singleton built on the application context, not
        // from mMainService.
        UserManager.getInstance(MyApplication.getContext()).requestUserSignHistory(new MyCallback<UserSignInfo>() {
            @Override
            public void onSuccess(UserSignInfo data) {
                // Today is taken from the server's nowTime rather than the device clock.
                Date todayDate = new Date(data.getNowTime());

                boolean isSignToday = false;
                List<UserSignInfo.DayItem> signItemList = data.getSignRecords();
                // Stops at the first record for which isSameDay holds against nowTime; an empty
                // record list leaves isSignToday false.
                for (UserSignInfo.DayItem item : signItemList) {
                    Date date = new Date(item.getTime());

                    if (TimeUtil.isSameDay(todayDate, date)) {
                        isSignToday = true;
                        break;
                    }
                }

                // Both branches report a successful lookup; only the signed-today flag differs,
                // and the full sign data goes along either way.
                if (isSignToday) {
                    mView.onSignRequestFinish(true, true, data);
                } else {
                    mView.onSignRequestFinish(true, false, data);
                }
                // This method hides the dialog on both outcomes but never shows it itself.
                mView.showDialog(false);
            }

            @Override
            public void onError(MyException e) {
                // The toast appears only when the device is offline; other errors reach the view
                // just through the failure callback.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_connect_fail);
                }

                mView.onSignRequestFinish(false, false, null);
                mView.showDialog(false);
            }
        });
    }

    @Override
    public void requestSign(boolean isSignedToday) {
        // Without a user this returns with no callback at all, unlike the other methods here.
        if (!UserUtils.isUserExist()) {
            return;
        }

        // Already signed: show a toast and skip the network call.
        if (isSignedToday) {
            mView.showToast(MyApplication.getStrings(R.string.today_is_sign));
        } else {

            UserSignReqData req = new UserSignReqData();
            req.setType(0);

            // The dialog opens before the call and each callback closes it.
            mView.showDialog(true);
            UserManager.getInstance(MyApplication.getContext()).doUserSign(req, new MyCallback<UserSignReward>() {
                @Override
                public void onSuccess(UserSignReward data) {
                    mView.onRequestSignFinish(true, true, data);
                    mView.showDialog(false);
                }

                @Override
                public void onError(MyException e) {
                    mView.onRequestSignFinish(false, false, null);
                    mView.showDialog(false);
                    // Offline errors get an extra network-failure toast after the failure
                    // callback.
                    if (!NetworkUtils.isConnected()) {
                        mView.showToast(MyApplication.getStrings(R.string.network_connect_fail));
                    }
                }
            });

        }

    }
}

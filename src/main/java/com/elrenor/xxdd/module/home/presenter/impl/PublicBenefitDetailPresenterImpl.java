/*
 * Fetches the user's point balances and submits donations through HomeService, keeps the locally
 * held User in step with the server, and drives a progress dialog and toasts on
 * PublicBenefitDetailView. Both requests show the dialog when the request is subscribed. They hide
 * it in next, error and complete, so the dialog closes however the request ends. The balance fetch
 * copies integral, wisdom bean and level from the V1 response into a UserIntegralResponse. A
 * successful donation subtracts the amount from the local integral and stores the user.
 */
package com.elrenor.xxdd.module.home.presenter.impl;

import com.blankj.utilcode.util.LogUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.mvp.presenter.BasePresenterImpl;
import com.elrenor.xxdd.app.base.rxjava.NetObserver;
import com.elrenor.xxdd.app.base.rxjava.RxBus;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.net.BaseResponseV1;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.module.home.model.HomeService;
import com.elrenor.xxdd.module.home.model.request.DonationRequest;
import com.elrenor.xxdd.module.home.model.response.UserIntegralResponse;
import com.elrenor.xxdd.module.home.presenter.PublicBenefitDetailPresenter;
import com.elrenor.xxdd.module.home.view.PublicBenefitDetailView;
import com.elrenor.xxdd.module.login.model.response.User;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class PublicBenefitDetailPresenterImpl extends BasePresenterImpl<PublicBenefitDetailView, HomeService> implements PublicBenefitDetailPresenter {
    PublicBenefitDetailView mView;
    HomeService mService;

    @Inject
    public PublicBenefitDetailPresenterImpl(PublicBenefitDetailView view, HomeService service) {
        // Both the view and the service go to the superclass here, unlike
        // NewestDynamicPresenterImpl, which passes the view alone.
        super(view, service);
        mView = view;
        mService = service;
    }

    @Override
    public void getUserIntegralByNet() {
        RxBus.netObservable(mService.getUserIntegral(), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV1<Void>>() {

                    @Override
                    public void subscribe(Disposable disposable) {
                        mView.showDialog(true);
                    }

                    @Override
                    public void next(BaseResponseV1<Void> result) {
                        // The values are copied into a response object so the view receives a
                        // typed result instead of the wrapper.
                        UserIntegralResponse userIntegralResponse = new UserIntegralResponse();
                        userIntegralResponse.setIntegral(result.getIntegral());
                        userIntegralResponse.setWisdomBean(result.getWisdomBean());
                        userIntegralResponse.setUserLvl(result.getUserLevel());

                        double userIntegral = userIntegralResponse.getIntegral();
                        double userWisdom = userIntegralResponse.getWisdomBean();
                        int userLvl = userIntegralResponse.getUserLvl();

                        // The user is read before the existence check, but its fields are used
                        // only when UserUtils reports a stored user.
                        User u = UserUtils.getUser();

                        // The balances are compared with exact inequality, so any difference at
                        // all makes the code copy all three server values. When all three values
                        // match, the user object is left untouched.
                        if (UserUtils.isUserExist()) {
                            //比较本地存储值和网络请求值是否不相等
                            if (userIntegral != u.getIntegral() || userWisdom != u.getWisdomBean() || userLvl != u.getUserLevel()) {
                                u.setIntegral(userIntegral);
                                u.setWisdomBean(userWisdom);
                                u.setUserLevel(userLvl);
                            }
                        }

                        // The dialog is hidden before the view is notified, and complete hides it
                        // again afterward.
                        mView.showDialog(false);
                        mView.onUserIntegralRequestFinish(userIntegralResponse);
                    }

                    @Override
                    public void error(MyException myException, boolean isConnected) {
                        mView.showDialog(false);
                        // The code, message and connectivity of the error go to the log, while the
                        // user sees only the message text.
                        LogUtils.e("学习币请求错误，code：" + myException.getCode() + "，msg：" + myException.getMessage() + "，connected：" + isConnected);
                        mView.showToast(myException.getMessage());
                    }

                    @Override
                    public void complete() {
                        mView.showDialog(false);
                    }
                });
    }

    @Override
    public void requestDonation(String amount) {
        //捐赠
        DonationRequest donationRequest = new DonationRequest();
        // The amount is sent as the string received. It must also parse as an int, because the
        // success path calls Integer.parseInt on it and would throw otherwise.
        donationRequest.setAmount(amount);
        RxBus.netObservable(mService.requestDonation(donationRequest), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV1<Void>>() {

                    @Override
                    public void subscribe(Disposable disposable) {
                        mView.showDialog(true);
                    }

                    @Override
                    public void next(BaseResponseV1<Void> result) {
                        User user = UserUtils.getUser();
                        // For example, an integral of 500 and an amount of "50" leave 450 stored
                        // locally. The server balance is not read again here.
                        user.setIntegral(user.getIntegral() - Integer.parseInt(donationRequest.getAmount()));
                        UserUtils.setUser(user);

                        mView.showDialog(false);
                        mView.showToast(MyApplication.getStrings(R.string.thanks_for_your_donation));
                        // The view receives the parsed amount, 50 in the example above, so it can
                        // update its own display.
                        mView.onDonationRequestFinish(Integer.parseInt(donationRequest.getAmount()));
                    }

                    @Override
                    public void error(MyException myException, boolean isConnected) {
                        // On failure the dialog is hidden and the error message is shown. The local
                        // balance is left unchanged.
                        mView.showDialog(false);
                        mView.showToast(myException.getMessage());
                    }

                    @Override
                    public void complete() {
                        mView.showDialog(false);
                    }
                });
    }
}

/*
 * Requests payment details for a recharge from MemberService and hands the returned data to the
 * matching launcher in PayUtils. getOrderInfo builds a PayRequest and sends it through
 * RxBus.netObservable, bound to the view's lifecycle. In the success callback it picks the Alipay
 * or WeChat path from the payMethod the server sends back. Failures are only logged, and the view
 * gets no callback.
 */
package com.elrenor.xxdd.module.member.presenter.impl;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.mvp.presenter.BasePresenterImpl;
import com.elrenor.xxdd.app.base.rxjava.NetObserver;
import com.elrenor.xxdd.app.base.rxjava.RxBus;
import com.elrenor.xxdd.app.net.BaseResponseV2;
import com.elrenor.xxdd.app.utils.PayUtils;
import com.elrenor.xxdd.module.member.model.MemberService;
import com.elrenor.xxdd.module.member.model.request.PayRequest;
import com.elrenor.xxdd.module.member.model.response.PayResponse;
import com.elrenor.xxdd.module.member.presenter.PayPresenter;
import com.elrenor.xxdd.module.member.view.PayView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class PayPresenterImpl extends BasePresenterImpl implements PayPresenter{

    /**
     * The view is kept so each request can be bound to its lifecycle through bindLifecycle.
     */
    PayView mView;
    MemberService mService;

    @Inject
    public PayPresenterImpl(PayView view, MemberService service) {
        super(view);
        mView = view;
        mService = service;
    }

    @Override
    public void getOrderInfo(Activity activity, Integer rechAmo, String payMethod) {
        PayRequest request = new PayRequest();
        request.setRechAmo(rechAmo);
        request.setPayMethod(payMethod);
        RxBus.netObservable(mService.getPayInfo(request), mView.bindLifecycle())
                .subscribe(new NetObserver<BaseResponseV2<PayResponse>>() {
                    @Override
                    public void subscribe(Disposable d) {

                    }

                    @Override
                    public void next(BaseResponseV2<PayResponse> response) {
                        LogUtils.i("支付信息：" + response.toString());
                        PayResponse payResponse = response.getData();
                        // 支付宝
                        if (StringUtils.equals(payResponse.getPayMethod(), "1")) {
                            String aliData = payResponse.getAliPayData().getData();
                            PayUtils.startAliPay(activity, aliData);
                        }
                        else {
                            PayUtils.startWeChatPay(activity, response.getData().getWxData());
                        }
                    }

                    @Override
                    public void error(MyException e, boolean showToast) {
                        LogUtils.i("支付错误：" + e.getMessage());
                    }

                    @Override
                    public void complete() {

                    }
                });
    }
}

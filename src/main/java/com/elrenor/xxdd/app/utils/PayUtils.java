/*
 * Starts payments through the WeChat and Alipay SDKs. startWeChatPay checks that WeChat is
 * installed, fills a PayReq from the server's WeChatResponse and sends it to the WeChat app.
 * startAliPay runs the blocking Alipay call on a new thread and posts the result map to mHandler.
 * The handler turns the map into a PayResult, shows a toast, and broadcasts intent.pay.success
 * when the status is 9000.
 */
package com.elrenor.xxdd.app.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elrenor.xxdd.app.manager.ShareManager;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.module.member.model.request.PayResult;
import com.elrenor.xxdd.module.member.model.response.WeChatResponse;

import java.util.Map;

public class PayUtils {

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    public static void startWeChatPay(Activity activity, WeChatResponse weChatResponse) {

        // The API object is built with the response's app id, and is registered with that same id
        // just before sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), weChatResponse.getAppId());
        boolean flag = ShareManager.getInstance().isInstall(activity, SHARE_MEDIA.WEIXIN);
        if (!flag) {
            ToastUtils.showShort("还没有安装微信，请安装微信完成支付！");
            return;
        }

        // Every PayReq field is copied unchanged from the server response.
        PayReq req = new PayReq();
        req.appId = weChatResponse.getAppId();
        req.partnerId = weChatResponse.getPartnerId();
        req.prepayId = weChatResponse.getPrePayId();
        req.packageValue = weChatResponse.getPackAge();
        req.nonceStr = weChatResponse.getNonceStr();
        req.timeStamp = weChatResponse.getTimestamp();
        req.sign = weChatResponse.getSign();
        api.registerApp(weChatResponse.getAppId());
        api.sendReq(req);
    }

    public static void startAliPay(final Activity activity, final String orderInfo) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow finishes, which is why it runs on this new
                // thread and not on the caller's.
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                // The result map travels as msg.obj with what set to SDK_PAY_FLAG; the handler
                // casts it back unchecked.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @SuppressLint("HandlerLeak")
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // resultStatus is compared as a string. Any value other than 9000, including
                    // null, is shown as a failure.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Intent intent = new Intent("intent.pay.success");
                        MyApplication.getContext().sendBroadcast(intent);
                        ToastUtils.showShort("支付成功！");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.showShort("支付失败！");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}

/*
 * Sends a card-coupon list request built from the caller's request data and passes the
 * asynchronous result or MyException unchanged to the caller's MyCallback.
 */
package com.elrenor.xxdd.app.net.manager;

import android.content.Context;

import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.net.BaseCallback;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.api.CardCouponInterface;
import com.elrenor.xxdd.app.net.util.RequestUtil;
import com.elrenor.xxdd.module.member.model.request.CardCouponStatusListReqData;
import com.elrenor.xxdd.module.member.model.response.OnePageCardCoupon;

public class CardCouponManager {
    private Context context;

    private static CardCouponManager instance;

    CardCouponManager(Context context) {
        // Keeps the application context instead of the passed one, so a screen's context handed in
        // is not referenced by this object.
        this.context = context.getApplicationContext();
    }

    /**
     * Each call builds a new manager and overwrites the static field, so callers never share an
     * instance through it; the field only points at the latest one.
     */
    public static CardCouponManager getInstance(Context context) {
        instance = new CardCouponManager(context);
        return instance;
    }

    /**
     * Returns at once after queuing the request; the callback's onSuccess or onError runs later
     * with whatever BaseCallback delivers.
     */
    public void requestCardCouponList(CardCouponStatusListReqData data, final MyCallback<OnePageCardCoupon> callback) {
        RequestUtil.<CardCouponInterface>getRetrofit(CardCouponInterface.class)
                .requestCardCouponList(data)
                .enqueue(new BaseCallback<OnePageCardCoupon>() {
                    @Override
                    public void onSuccess(OnePageCardCoupon result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(MyException e) {
                        callback.onError(e);
                    }
                });
    }
}

/*
 * Contract for requesting a recharge's payment details by amount and payment method.
 */
package com.elrenor.xxdd.module.member.presenter;

import android.app.Activity;

public interface PayPresenter {

    void getOrderInfo(Activity activity, Integer rechAmo, String payMethod);
}

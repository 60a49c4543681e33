/*
 * Collects a new bank card and the SMS code that confirms it, then sends both to the trading
 * service. onClickGetCode checks the phone, asks UserManager for a code and starts the shared
 * MsnCodeManager countdown only once the server accepts; the countdown listener then rewrites the
 * code button's label on every tick. onSubmit fills a BankCardAddReqData from the five trimmed
 * inputs and lets VerifyUtil check it. Only then does it show the loading dialog and call
 * TradingManager.addBankCard. Both network paths report failures through showError.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.manager.MsnCodeManager;
import com.elrenor.xxdd.app.net.manager.TradingManager;
import com.elrenor.xxdd.app.net.manager.UserManager;
import com.elrenor.xxdd.app.net.validation.IResult;
import com.elrenor.xxdd.app.net.validation.VerifyUtil;
import com.elrenor.xxdd.module.login.model.request.MsnCodeReqData;
import com.elrenor.xxdd.module.mine.model.request.BankCardAddReqData;

/**
 * 添加银行卡: owner, ID number, card number, the card's phone and an SMS code sent to that phone.
 * BankCardAddReqData checks the form; after the card is added the screen closes, and the card list
 * it came from reloads on resume.
 */
public class BankCardAddActivity extends BaseActivity {
    /**
     * Set, like the other view fields, by BankCardAddActivity_ViewBinding; they are null before
     * that binding and again after its unbind.
     */
    @BindView(R.id.et_owner_name)
    EditText etOwnerName;
    @BindView(R.id.et_id_num)
    EditText etIdNum;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;

    /**
     * type of user/getVerificationCode for binding a bank card.
     */
    private static final int MSN_TYPE_BANK_CARD = 4;

    /**
     * Fetched in onCreate; onClickGetCode and finish both dereference it, so neither may run
     * before onCreate.
     */
    MsnCodeManager msnCodeManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_add);
        initView();
        // The countdown is shared with the other code screens, so a running one shows here too.
        msnCodeManager = MsnCodeManager.getInstance(getApplicationContext());
        // Turns countdown events into the button label: each tick shows the remaining count
        // through R.string.count_down_time, and the end restores the normal prompt.
        msnCodeManager.setMsnCodeListener(new MsnCodeManager.MsnCodeListener() {
            @Override
            public void onProgress(int remaining) {
                btnGetCode.setText(MyApplication.getStrings(R.string.count_down_time, String.valueOf(remaining)));
            }

            @Override
            public void onWorking(boolean isWorking) {
                // Running: show the count left right away instead of waiting for the next tick.
                // Idle: reset the label so no stale countdown text stays on the button.
                if (isWorking) {
                    onProgress(msnCodeManager.getRemainingCount());
                } else {
                    onFinish();
                }
            }

            @Override
            public void onFinish() {
                btnGetCode.setText(R.string.get_verification_code);
            }
        });
    }

    @OnClick(R.id.btn_get_code)
    public void onClickGetCode(View view) {
        // Taps are ignored while a countdown runs.
        if (msnCodeManager.isWorking()) {
            return;
        }
        // Empty is checked before the format so each case gets its own message; e.g. "138" passes
        // the first check and fails the second.
        String phone = etPhone.getText().toString().trim();
        if (phone.length() == 0) {
            ToastUtils.showShort(R.string.input_phone_number_please);
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort(R.string.input_right_phone_number_please);
            return;
        }
        MsnCodeReqData reqData = new MsnCodeReqData();
        reqData.setPhone(phone);
        reqData.setType(MSN_TYPE_BANK_CARD);
        UserManager.getInstance(getApplicationContext()).getMsnCode(reqData, new MyCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(R.string.verification_code_send_success);
                // The countdown starts only after the server accepted the request, so a failed
                // send leaves the button free for another try.
                msnCodeManager.start();
            }

            @Override
            public void onError(MyException e) {
                showError(e);
            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void onSubmit(View view) {
        // Every value is trimmed, so leading or trailing spaces never reach the check or the
        // server.
        final BankCardAddReqData reqData = new BankCardAddReqData();
        reqData.setOwnerName(etOwnerName.getText().toString().trim());
        reqData.setIdNum(etIdNum.getText().toString().trim());
        reqData.setCardNum(etCardNum.getText().toString().trim());
        reqData.setPhone(etPhone.getText().toString().trim());
        reqData.setCode(etCode.getText().toString().trim());
        VerifyUtil.verify(reqData, new IResult<String>() {
            @Override
            public void onSuccess() {
                // The dialog appears only after the form passes; both outcomes below hide it
                // before doing anything else.
                showLoadingDialog();
                TradingManager.getInstance(getApplicationContext()).addBankCard(reqData, new MyCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        hideLoadingDialog();
                        ToastUtils.showShort(R.string.bank_card_add_success);
                        finish();
                    }

                    @Override
                    public void onError(MyException e) {
                        hideLoadingDialog();
                        showError(e);
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                // msg is whatever the form check returned, shown as is; no request is sent in this
                // case.
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Offline, the network message replaces the server's; a null exception shows nothing.
     */
    private void showError(MyException e) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_connect_fail);
        } else if (e != null) {
            ToastUtils.showShort(e.getMessage());
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the shared countdown manager is told on the success path and
        // on any other exit that calls finish.
        msnCodeManager.activityFinish();
    }
}

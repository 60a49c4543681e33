/*
 * Second step of changing the phone: the user enters a new number, requests an SMS code for it and
 * submits both. The "get code" button is styled by the countdown listener of the MsnCodeManager
 * obtained with getInstance. When a code is sent, the new number is recorded in the manager under
 * TAG, and it is written back into the field whenever the listener reports working. After the
 * server accepts the change, the new number is saved as "login_name" in SPUtils storage, a
 * broadcast closes step one, the local user is deleted and LoginActivity opens. finish() always
 * tells the manager through activityFinish.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.net.BaseCallback;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.manager.MsnCodeManager;
import com.elrenor.xxdd.app.net.manager.UserManager;
import com.elrenor.xxdd.app.net.validation.IResult;
import com.elrenor.xxdd.app.net.validation.VerifyUtil;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.module.login.activity.LoginActivity;
import com.elrenor.xxdd.module.login.model.request.MsnCodeReqData;
import com.elrenor.xxdd.module.mine.model.request.ChangePhoneReqData;

public class ChangePhoneStepTwoActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    MsnCodeManager msnCodeManager;

    /**
     * Key passed to setInstantRecord and getInstantRecord so this screen reads back the number it
     * recorded itself.
     */
    private final String TAG = ChangePhoneStepTwoActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_step_two);
        ButterKnife.bind(this);

        // Pressing Done on the code keyboard runs the same path as the submit button. Returning
        // false leaves the default editor-action handling in place as well.
        etCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId==EditorInfo.IME_ACTION_DONE){
                    onSubmit(v);
                }
                return false;
            }
        });

        etNewPhone.addTextChangedListener(this);
        etCode.addTextChangedListener(this);

        msnCodeManager = MsnCodeManager.getInstance(getApplicationContext());
        // The manager comes from getInstance rather than being created here, so its countdown
        // state is not tied to this activity. This listener only restyles btnGetCode and refills
        // the phone field.
        msnCodeManager.setMsnCodeListener(new MsnCodeManager.MsnCodeListener() {
            @Override
            public void onWorking(boolean working) {
                // While a countdown runs, the button shows a yellow stroke and the remaining
                // count, and the field is refilled with the number recorded under TAG, so it shows
                // the number the code went to.
                if(working) {
                    btnGetCode.setBackgroundResource(R.drawable.stroke_yellow);
                    btnGetCode.setTextColor(getResources().getColor(R.color.yellow));
                    btnGetCode.setText(MyApplication.getStrings(R.string.count_down_time, String.valueOf(msnCodeManager.getRemainingCount())));
                    etNewPhone.setText(msnCodeManager.getInstantRecord(TAG));
                }
                else{
                    btnGetCode.setBackgroundResource(R.drawable.stroke_theme);
                    btnGetCode.setTextColor(getResources().getColor(R.color.theme_text_color));
                    btnGetCode.setText(getResources().getString(R.string.get_verification_code));
                }
            }

            @Override
            public void onProgress(int remainingCount) {
                // The label is built from msnCodeManager.getRemainingCount rather than the
                // remainingCount argument; both go into the count_down_time string.
                btnGetCode.setText(MyApplication.getStrings(R.string.count_down_time, String.valueOf(msnCodeManager.getRemainingCount())));
            }

            @Override
            public void onFinish() {
                // These three lines repeat the not-working branch of onWorking, restoring the
                // theme stroke and the "get verification code" label.
                btnGetCode.setBackgroundResource(R.drawable.stroke_theme);
                btnGetCode.setTextColor(getResources().getColor(R.color.theme_text_color));
                btnGetCode.setText(getResources().getString(R.string.get_verification_code));
            }
        });
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Submit is enabled only while both the code and the new phone have text; emptying either
        // one disables it.
        btnSubmit.setEnabled(!AppExtraUtils.editTextIsEmpty(etCode,etNewPhone));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick(R.id.btn_submit)
    public void onSubmit(View view){

        final ChangePhoneReqData changePhoneReqData = new ChangePhoneReqData();
        changePhoneReqData.setCode(etCode.getText().toString().trim());
        changePhoneReqData.setPhone(etNewPhone.getText().toString().trim());

        // VerifyUtil checks the request data first. The loading dialog and network call happen
        // only on onSuccess; onFailure just toasts the message.
        VerifyUtil.verify(changePhoneReqData, new IResult<String>() {
            @Override
            public void onSuccess() {
                showLoadingDialog();
                UserManager.getInstance(getApplicationContext()).changePhone(changePhoneReqData, new BaseCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        // The new number is stored as the login name before the local user is
                        // deleted. The broadcast closes step one, so the back stack does not
                        // return to it after LoginActivity opens.
                        SPUtils.getInstance().put("login_name", changePhoneReqData.getPhone());
                        sendBroadcast(new Intent("intent.change.phone.success"));
                        hideLoadingDialog();
                        finish();
                        UserUtils.deleteUser();
                        ActivityUtils.startActivity(ChangePhoneStepTwoActivity.this, LoginActivity.class);
                        ToastUtils.showShort(R.string.phone_number_change_success);
                    }

                    @Override
                    public void onError(MyException e) {
                        hideLoadingDialog();
                        // Connectivity is checked when the error arrives. When offline, a fixed
                        // network message replaces the exception's text.
                        if(!NetworkUtils.isConnected())
                            ToastUtils.showShort(R.string.network_connect_fail);
                        else{
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    @OnClick(R.id.btn_get_code)
    public void onClickGetCode(View view){
        // The checks run in order and each one stops the request: a countdown already running, an
        // empty field, a number failing RegexUtils.isMobileSimple, and a number equal to the
        // current phone.
        if (msnCodeManager.isWorking())
            return;
        if (etNewPhone.getText().toString().trim().length() == 0) {
            ToastUtils.showShort(R.string.input_phone_number_please);
            return;
        }
        if (!RegexUtils.isMobileSimple(etNewPhone.getText().toString().trim())) {
            ToastUtils.showShort(R.string.input_right_phone_number_please);
            return;
        }
        if(etNewPhone.getText().toString().trim().equals(UserUtils.getUser().getPhone())){
            ToastUtils.showShort(R.string.change_phone_number_can_not_same_to_current_phone_number);
            return;
        }

        final MsnCodeReqData reqData = new MsnCodeReqData();
        reqData.setPhone(etNewPhone.getText().toString().trim());
        reqData.setType(MsnCodeReqData.TYPE_CHANGE_PHONE);
        UserManager.getInstance(getApplicationContext()).getMsnCode(reqData, new MyCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(R.string.verification_code_send_success);
                // The phone is recorded under TAG before start(), so any later onWorking(true) can
                // restore it into etNewPhone.
                msnCodeManager.setInstantRecord(TAG,reqData.getPhone());
                msnCodeManager.start();
            }

            @Override
            public void onError(MyException e) {
                if(!NetworkUtils.isConnected())
                    ToastUtils.showShort(R.string.network_connect_fail);
                else {
                    // Unlike the submit path, this branch tolerates a null exception and then
                    // shows nothing.
                    if (e != null) {
                        ToastUtils.showShort(e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void finish(){
        // Besides the back button, this also runs from the change-success path, and each time the
        // manager gets activityFinish after the activity is finished.
        super.finish();
        msnCodeManager.activityFinish();
    }
}

/*
 * Runs the login screen: the phone, password and code fields are checked by VerifyUtil, sent
 * through UserManager.requestLogin, and on success the trimmed login name and password are saved
 * under "login_name" and "login_pwd". onResume reads those same keys back into empty fields, so a
 * successful login pre-fills the next visit. A receiver for "finish.login.activity" closes the
 * screen from elsewhere, and a successful login closes it itself and broadcasts
 * "user.login.success". The TextWatcher methods keep the login button enabled only while the phone
 * and password fields pass AppExtraUtils.editTextIsEmpty.
 */
package com.elrenor.xxdd.module.login.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.manager.UserManager;
import com.elrenor.xxdd.app.net.validation.IResult;
import com.elrenor.xxdd.app.net.validation.VerifyUtil;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.module.login.model.request.LoginCodeReqData;
import com.elrenor.xxdd.module.login.model.request.LoginReqData;
import com.elrenor.xxdd.module.login.model.response.User;

public class LoginActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * Created once in onCreate and attached to every login request; requestLoginCode regenerates
     * its request id, so the code typed into etCode is sent together with the latest id.
     */
    LoginCodeReqData loginCodeReqData;
    /**
     * Registered at most once, in onResume, and unregistered and set back to null in onDestroy.
     */
    BroadcastReceiver broadcastReceiver;
    UserManager userManager;

    @Override
    protected boolean enableSliding() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        userManager = UserManager.getInstance(getApplicationContext());
        loginCodeReqData = new LoginCodeReqData();
        // Binding must follow setContentView so the views exist, and must come before the listener
        // calls below, because etPhone and etPwd are null until bound.
        ButterKnife.bind(this);
        etPhone.addTextChangedListener(this);
        etPwd.addTextChangedListener(this);
        etPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The keyboard's Done action on the password field runs the same path as tapping
                // the login button; returning false leaves the action unconsumed.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onClickLogin(v);
                }
                return false;
            }
        });
        // Generates the first request id as soon as the screen opens, before the user can submit.
        requestLoginCode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fills only when the field is empty, so text already typed is not overwritten; setText
        // also fires onTextChanged, which updates the button state.
        if (etPhone.getText().toString().trim().equals("")) {
            String phone = SPUtils.getInstance().getString("login_name");
            etPhone.setText(phone);
        }
        // The saved password is restored only when UserUtils.SHOW_PWD_WHEN_LOGIN is set.
        if (etPwd.getText().toString().trim().equals("") && UserUtils.SHOW_PWD_WHEN_LOGIN) {
            String pwd = SPUtils.getInstance().getString("login_pwd");
            etPwd.setText(pwd);
        }
        /*注册广播*/
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    finish();
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("finish.login.activity");
            registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /*取消注册广播*/
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    boolean isLoadingLoginCode;

    private void requestLoginCode() {

        // While this flag is true, onClickRequestLoginCode returns without doing anything.
        isLoadingLoginCode = true;
        loginCodeReqData.genRequestId();
    }

    @OnClick(R.id.layout_request_code)
    public void onClickRequestLoginCode(View view) {

        if (isLoadingLoginCode) return;

        requestLoginCode();
    }

    @OnClick(R.id.txt_forget_pwd)
    public void onClickForgetPwd(View view) {

        ActivityUtils.startActivity(this, ForgetPwdStepOneActivity.class);
    }

    @OnClick(R.id.btn_login)
    public void onClickLogin(View view) {

        // A fresh request is built for each attempt from the trimmed field values.
        final LoginReqData loginReqData = new LoginReqData();
        loginReqData.setLoginName(etPhone.getText().toString().trim());
        loginReqData.setLoginPwd(etPwd.getText().toString().trim());
        loginReqData.setLoginCode(etCode.getText().toString().trim());
        loginReqData.setLoginCodeReqData(loginCodeReqData);
        VerifyUtil.verify(loginReqData, new IResult<String>() {
            @Override
            public void onSuccess() {

                // The loading dialog appears only after validation passes, and both server
                // callbacks hide it.
                showLoadingDialog();
                userManager.requestLogin(loginReqData, new MyCallback<User>() {

                    @Override
                    public void onSuccess(User user) {

                        ToastUtils.showShort(R.string.login_success);

                        // These are the keys onResume reads back; the password is stored as
                        // trimmed field text.
                        SPUtils.getInstance().put("login_name", loginReqData.getLoginName());
                        SPUtils.getInstance().put("login_pwd", etPwd.getText().toString().trim());

                        hideLoadingDialog();
                        // finish is overridden to call finishWithAnim(false); the success
                        // broadcast is sent after it.
                        finish();
                        Intent intent = new Intent("user.login.success");
                        sendBroadcast(intent);
                    }

                    @Override
                    public void onError(MyException e) {

                        hideLoadingDialog();
                        // When the device is offline, a generic no-network message replaces the
                        // exception's message.
                        if (!NetworkUtils.isConnected()) {
                            ToastUtils.showShort(R.string.no_net);
                        } else {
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

    @OnClick(R.id.txt_signin)
    public void onClickSignin(View view) {

        ActivityUtils.startActivity(this, SigninActivity.class);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // etCode is not part of this check, so the button can be enabled with an empty code.
        btnLogin.setEnabled(!(AppExtraUtils.editTextIsEmpty(etPhone, etPwd)));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed here: the screen finishes with the bottom-to-top and top-to-bottom
        // animations, and returning true skips the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.anim_translate_bottom_to_top, R.anim.anim_translate_top_to_bottom);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // Every finish path, including the receiver and the back key, goes through
        // finishWithAnim(false).
        finishWithAnim(false);
    }
}

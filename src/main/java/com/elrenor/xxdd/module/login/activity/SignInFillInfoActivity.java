/*
 * Second step of sign-up: takes the phone number and a SendSmsResponse from the intent, then
 * collects a password. Its realInfo value decides whether the button leads to FillUserInfoActivity
 * or registers straight away. On direct registration, it registers with the MD5 password, logs in
 * with the same hash, and broadcasts "user.register.success". If that login succeeds, it also
 * broadcasts "finish.login.activity", which closes LoginActivity through its receiver. The
 * TextWatcher keeps the button enabled only while the password matches 6 to 16 letters or digits.
 */
package com.elrenor.xxdd.module.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.manager.UserManager;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;
import com.elrenor.xxdd.module.login.model.request.LoginReqData;
import com.elrenor.xxdd.module.login.model.request.RegisterData;
import com.elrenor.xxdd.module.login.model.request.RegisterUserReqData;
import com.elrenor.xxdd.module.login.model.response.SendSmsResponse;
import com.elrenor.xxdd.module.login.model.response.User;

public class SignInFillInfoActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.tool_bar)
    MyToolBar toolBar;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_pwd_status)
    ImageView ivPwdStatus;
    @BindView(R.id.btn_register)
    Button btnRegister;
    /**
     * Tracks whether the password is currently shown; onClickPwdStatus flips it.
     */
    boolean showPwd;
    String registerPhone;
    SendSmsResponse mSmsResponse;
    /**
     * Extra keys callers must fill: the phone as a String under EXTRA_STRING_PHONE, and a
     * serializable SendSmsResponse under EXTRA_SMS_DATA.
     */
    public static String EXTRA_STRING_PHONE = "user_step_one_info";
    public static String EXTRA_SMS_DATA = "sms_data";

    UserManager userManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_fill_info);
        registerPhone = getIntent().getStringExtra(EXTRA_STRING_PHONE);
        // initView and register both call getRealInfo on this value, so the extra must be present.
        mSmsResponse = (SendSmsResponse) getIntent().getSerializableExtra(EXTRA_SMS_DATA);
        userManager = UserManager.getInstance(getApplicationContext());

        initView();
    }

    @Override
    public void initView() {
        super.initView();
        toolBar.setRightBg(R.mipmap.activity_login_img_close);
        toolBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignInFillInfoActivity.this.finish();
            }
        });
        etPwd.addTextChangedListener(this);
        // The "1" test matches the branch in register: "1" means a further info step, so the label
        // reads next step.
        if (mSmsResponse.getRealInfo().equals("1")) {
            btnRegister.setText(R.string.next_step);
        } else {
            btnRegister.setText(R.string.register);
        }

    }


    @OnClick(R.id.btn_register)
    void register() {
        final String pwd = etPwd.getText().toString().trim();
        // The trimmed password is hashed with MD5 and the hex digest is lower-cased; only this
        // hash leaves the screen, whichever branch runs.
        final RegisterUserReqData registerUserReqData = new RegisterUserReqData(registerPhone, EncryptUtils.encryptMD5ToString(pwd).toLowerCase());

        showLoadingDialog();
        if (mSmsResponse.getRealInfo().equals("1")) {
            Bundle bundle = new Bundle();
            RegisterData data = new RegisterData();
            data.setMobile(registerUserReqData.getPhone());
            data.setPassword(registerUserReqData.getPwd());
            // Hands the mobile and hashed password to FillUserInfoActivity under its
            // EXTRA_REGIST_DATE key, and then this screen finishes.
            bundle.putSerializable(FillUserInfoActivity.EXTRA_REGIST_DATE, data);
            ActivityUtils.startActivity(bundle, this, FillUserInfoActivity.class);
            finish();
        } else {
            userManager.requestRegister(registerUserReqData, new MyCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {

                    ToastUtils.showShort(R.string.register_success);

                    // Stores only the phone number, which LoginActivity.onResume uses to pre-fill
                    // its phone field.
                    SPUtils.getInstance().put("login_name", registerPhone);
                    LoginReqData loginReqData = new LoginReqData();
                    loginReqData.setLoginName(registerPhone);
                    // The password is already hashed here, so it goes through setMD5LoginPwd
                    // rather than setLoginPwd as in LoginActivity.
                    loginReqData.setMD5LoginPwd(registerUserReqData.getPwd());

                    userManager.requestLogin(loginReqData, new MyCallback<User>() {

                        @Override
                        public void onSuccess(User user) {

                            hideLoadingDialog();
                            // Registration has already succeeded, so "user.register.success" is
                            // sent whether or not the automatic login works.
                            Intent intent = new Intent("user.register.success");
                            sendBroadcast(intent);

                            // Sent only when the automatic login succeeds; LoginActivity's
                            // receiver finishes on this action.
                            Intent intentLoginActivity = new Intent("finish.login.activity");
                            sendBroadcast(intentLoginActivity);
                            finish();
                        }

                        @Override
                        public void onError(MyException e) {

                            hideLoadingDialog();
                            Intent intent = new Intent("user.register.success");
                            sendBroadcast(intent);
                            finish();
                        }
                    });
                }

                @Override
                public void onError(MyException e) {

                    hideLoadingDialog();
                    // When offline, a generic no-network message replaces the exception's message.
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort(R.string.no_net);
                    } else {
                        ToastUtils.showShort(e.getMessage());
                    }
                }
            });
        }
    }

    @OnClick(R.id.iv_pwd_status)
    void onClickPwdStatus() {
        // Hiding restores the password transformation; showing switches the input type to
        // visible-password text.
        if (showPwd) {
            showPwd = false;
            ivPwdStatus.setBackgroundResource(R.mipmap.img_hide_pwd);
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            showPwd = true;
            ivPwdStatus.setBackgroundResource(R.mipmap.img_show_pwd);
            etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        // Changing the transformation or input type can move the cursor, so it is put back at the
        // end of the text.
        etPwd.setSelection(etPwd.getText().length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole trimmed text must be 6 to 16 ASCII letters or digits: "abc12" (5 characters)
        // and "abc_123" (underscore) leave the button disabled, while "abc123" enables it.
        btnRegister.setEnabled(RegexUtils.isMatch("[a-zA-Z0-9]{6,16}$", etPwd.getText().toString().trim()));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

/*
 * Final sign-up step after SMS verification, where the user enters a password. The button either
 * passes the account and hashed password on to FillUserInfoActivity, or registers and then logs in
 * directly. onCreate reads the phone number and a RegisterStep from intent extras, and setupViews
 * needs that step. Each edit of the password field re-checks the pattern that enables the button,
 * and the eye icon toggles whether the password is shown. After a direct registration, the outcome
 * is broadcast so other screens can react.
 */
package com.elrenor.xxdd.ui.activity;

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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.model.sms.RegisterStep;
import com.elrenor.xxdd.model.user.UserInfo;
import com.elrenor.xxdd.manager.UserManager;
import com.elrenor.xxdd.request.user.Credentials;
import com.elrenor.xxdd.request.user.LoginRequest;
import com.elrenor.xxdd.request.user.UserBasicInfo;
import com.elrenor.xxdd.ui.MyToolBar;
import com.elrenor.xxdd.util.callback.ResultCallback;
import com.elrenor.xxdd.util.extra.ToastUtil;

public class SignInFillInfoActivity extends BaseActivity implements TextWatcher {


    /**
     * Intent extra key whose value is the phone number as a string, read into phoneNumber.
     */
    public static String USER_INFO_EXTRA = "user_step_one_info";
    /**
     * Intent extra key whose value is the serializable RegisterStep; setupViews calls getStep() on
     * it, so the caller must supply it.
     */
    public static String SMS_DATA_EXTRA = "sms_data";

    @BindView(R.id.my_toolbar)
    MyToolBar toolBar;

    @BindView(R.id.et_pwd)
    EditText etPwd;

    @BindView(R.id.btn_register)
    Button btnRegister;

    @BindView(R.id.iv_pwd_status)
    ImageView ivPwdStatus;

    String phoneNumber;

    RegisterStep registerStep;

    /**
     * Starts false, so the first tap on the eye icon reveals the password.
     */
    boolean pwdVisible;

    UserManager accountService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_fill_info);
        ButterKnife.bind(this);

        phoneNumber = getIntent().getStringExtra(USER_INFO_EXTRA);
        registerStep = (RegisterStep) getIntent().getSerializableExtra(SMS_DATA_EXTRA);

        accountService = UserManager.getInstance(getApplicationContext());

        setupViews();
    }

    private void setupViews() {
        toolBar.setRightBg(R.mipmap.activity_login_img_close);
        toolBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 0xFF000000 is opaque black in ARGB.
        toolBar.setTitleColor(0xFF000000);
        etPwd.addTextChangedListener(this);
        // A step of "1" means profile data still follows, so the button reads next step instead of
        // register; register() branches on the same check.
        if (registerStep.getStep().equals("1")) {
            btnRegister.setText("下一步");
        } else {
            btnRegister.setText("注册");
        }

    }


    @OnClick(R.id.btn_register)
    void register() {
        String password = etPwd.getText().toString().trim();
        // The account is the phone number. The password is trimmed, hashed with MD5 and
        // lowercased, and only this hash is passed on by either branch.
        final Credentials credentials = new Credentials(phoneNumber, EncryptUtils.encryptMD5ToString(password).toLowerCase());

        showLoading();

        // Step 1 makes no network call; it forwards the credentials and finishes this screen, so
        // back does not return to it.
        if (registerStep.getStep().equals("1")) {
            Bundle bundle = new Bundle();
            UserBasicInfo userBasicInfo = new UserBasicInfo();
            userBasicInfo.setAccount(credentials.getAccount());
            userBasicInfo.setPassword(credentials.getPassword());
            bundle.putSerializable(FillUserInfoActivity.DATE_EXTRA_KEY, userBasicInfo);
            ActivityUtils.startActivity(bundle, this, FillUserInfoActivity.class);
            finish();

        } else {

            accountService.register(credentials, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    ToastUtil.show(SignInFillInfoActivity.this, R.string.txt_tip_register_success);
                    // Stores the phone number under login_name in the default shared preferences.
                    SPUtils.getInstance().put("login_name", phoneNumber);
                    LoginRequest request = new LoginRequest();
                    request.setAccount(phoneNumber);
                    // Sends the same lowercase hash that register received, so the login matches
                    // the new account.
                    request.setPassword(credentials.getPassword());
                    accountService.login(request, new ResultCallback<UserInfo>() {
                        @Override
                        public void onSuccess(UserInfo result) {
                            hideLoading();
                            // Receivers must listen for these exact action strings.
                            Intent intent2 = new Intent("user.register.success");
                            sendBroadcast(intent2);

                            // also close the login screen
                            Intent intent3 = new Intent("finish.login.activity");
                            sendBroadcast(intent3);
                            finish();
                        }

                        // A failed automatic login still reports the registration, but it does not
                        // ask the login screen to close.
                        @Override
                        public void onFailure(String error, Throwable throwable) {
                            hideLoading();
                            Intent intent2 = new Intent("user.register.success");
                            sendBroadcast(intent2);
                            finish();
                        }
                    });
                }

                @Override
                public void onFailure(String error, Throwable throwable) {
                    hideLoading();
                    // A disconnect shows the localized no-network message; any other failure shows
                    // the throwable's message.
                    if ("disconnect".equals(error)) {
                        ToastUtil.show(SignInFillInfoActivity.this, getString(R.string.err_txt_no_net));
                    } else {
                        ToastUtil.show(SignInFillInfoActivity.this, throwable.getMessage());
                    }


                }
            });

        }


    }


    @OnClick(R.id.iv_pwd_status)
    void onClickPwdStatus() {
        // Hiding reapplies the password transformation; showing switches the input type to
        // visible-password text.
        if (pwdVisible) {
            pwdVisible = false;
            ivPwdStatus.setBackgroundResource(R.mipmap.img_hide_pwd);
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            pwdVisible = true;
            ivPwdStatus.setBackgroundResource(R.mipmap.img_show_pwd);
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // Puts the caret after the last character so typing continues at the end.
        etPwd.setSelection(etPwd.getText().length());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs on every edit, so the button follows each keystroke. For example, "abc123" enables
        // it, while "abc12" has only five characters and leaves it disabled.
        btnRegister.setEnabled(RegexUtils.isMatch("[a-zA-Z0-9]{6,16}$", etPwd.getText().toString().trim()));
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}

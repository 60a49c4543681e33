/*
 * Runs the second step of the reset. It reads the phone passed by step one and enables the submit
 * button only while the password matches 6–16 letters or digits. On submit it sends the phone and
 * the lowercase MD5 hex of the trimmed password to modifyPwdNew. On success it saves the plain
 * trimmed password under "login_pwd" in SPUtils, closes step one through staticFinish and then
 * finishes itself. The eye icon switches the field between hidden and visible text.
 */
package com.elrenor.xxdd.module.login.activity;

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
import com.elrenor.xxdd.module.login.model.request.ModifyPwdReqData;

public class ForgetPwdStepTwoActivity extends BaseActivity implements TextWatcher {
    /**
     * Step one puts the trimmed phone under this key when it starts this screen.
     */
    public static String EXTRA_STRING_PHONE = "forgetpwdsteptwoactivity.one.step";
    @BindView(R.id.tool_bar)
    MyToolBar toolBar;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_pwd_status)
    ImageView ivPwdStatus;
    @BindView(R.id.btn_register)
    Button btnRegister;

    boolean showPwd;

    String phone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_step_two);
        phone = getIntent().getStringExtra(EXTRA_STRING_PHONE);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        toolBar.setRightBg(R.mipmap.activity_login_img_close);
        toolBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        etPwd.addTextChangedListener(this);
        etPwd.addTextChangedListener(this);
    }



    @OnClick(R.id.btn_register)
    void register() {
        final String pwd = etPwd.getText().toString().trim();
        // The trimmed password is hashed to MD5 hex and lowercased before it leaves the device;
        // the phone is sent as received.
        ModifyPwdReqData reqData = new ModifyPwdReqData(phone, EncryptUtils.encryptMD5ToString(pwd).toLowerCase());
        showLoadingDialog();
        UserManager.getInstance(getApplicationContext()).modifyPwdNew(reqData,new MyCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                // The stored value is the trimmed plain text, not the hash sent to the server.
                SPUtils.getInstance().put("login_pwd", pwd);
                hideLoadingDialog();
                // Step one is closed before this screen, so no screen of the reset flow stays on
                // the back stack.
                ForgetPwdStepOneActivity.staticFinish();
                finish();
            }

            @Override
            public void onError(MyException e) {
                hideLoadingDialog();
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.no_net);
                } else {
                    ToastUtils.showShort(e.getMessage());
                }
            }
        });
    }

    @OnClick(R.id.iv_pwd_status)
    void onClickPwdStatus() {
        // showPwd tracks the current mode: hiding restores the password transformation, and
        // showing switches the input type to a visible-password variant.
        if (showPwd) {
            showPwd = false;
            ivPwdStatus.setBackgroundResource(R.mipmap.img_hide_pwd);
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            showPwd = true;
            ivPwdStatus.setBackgroundResource(R.mipmap.img_show_pwd);
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // Puts the cursor back at the end of the text after the display mode changes.
        etPwd.setSelection(etPwd.getText().length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Checked again on every edit of the trimmed text: "abc123" enables the button, while
        // "abc12" (five characters) leaves it disabled.
        btnRegister.setEnabled(RegexUtils.isMatch("[a-zA-Z0-9]{6,16}$", etPwd.getText().toString().trim()));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

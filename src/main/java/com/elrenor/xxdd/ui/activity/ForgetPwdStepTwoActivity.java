/*
 * Runs the second step of password recovery. It reads the phone number from the intent extra and
 * enables the submit button only for a password of 6 to 16 letters or digits. It sends the phone
 * number and the lowercase MD5 hex of the password in a ResetPasswordRequest. On success it stores
 * the entered password in SPUtils under "login_pwd", closes step one and then closes itself. On
 * failure it shows a toast. The eye icon switches between hidden and visible password text.
 */
package com.elrenor.xxdd.ui.activity;

import android.graphics.Color;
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

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.manager.UserManager;
import com.elrenor.xxdd.request.user.ResetPasswordRequest;
import com.elrenor.xxdd.ui.MyToolBar;
import com.elrenor.xxdd.util.callback.ResultCallback;
import com.elrenor.xxdd.util.extra.ToastUtil;

public class ForgetPwdStepTwoActivity extends BaseActivity implements TextWatcher {

  /**
   * Step one puts the phone number under this key. If the extra is absent, phone stays null.
   */
  public static String STEP_ONE_EXTRA = "forgetpwdsteptwoactivity.one.step";
  @BindView(R.id.my_toolbar)
  MyToolBar toolBar;
  @BindView(R.id.et_pwd)
  EditText etPwd;
  @BindView(R.id.iv_pwd_status)
  ImageView ivPwdStatus;
  @BindView(R.id.btn_register)
  Button btnRegister;

  boolean pwdVisible;
  String phone;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_forget_pwd_step_two);
    ButterKnife.bind(this);

    etPwd.addTextChangedListener(this);

    phone = getIntent().getStringExtra(STEP_ONE_EXTRA);

    setupViews();
  }

  private void setupViews() {
    toolBar.setRightBg(R.mipmap.activity_login_img_close);
    toolBar.setRightListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
      toolBar.setTitleColor(Color.BLACK);
      etPwd.addTextChangedListener(this);
  }

  @OnClick(R.id.btn_register)
  void register(){
    final String pwd = etPwd.getText().toString().trim();
    // The trimmed password is hashed with MD5 and the hex string is lowercased before sending.
    ResetPasswordRequest request = new ResetPasswordRequest(phone, EncryptUtils.encryptMD5ToString(pwd).toLowerCase());
    showLoading();
    UserManager.getInstance(getApplicationContext()).resetPassword(request, new ResultCallback<Void>() {
      @Override
      public void onSuccess(Void result) {
    SPUtils.getInstance().put("login_pwd",pwd);
          hideLoading();

        // Step one is closed first, so no screen of the recovery flow remains after this one
        // finishes.
        ForgetPwdStepOneActivity.finishActivity();
        finish();
      }

      @Override
      public void onFailure(String status, Throwable message) {
        hideLoading();
        if ("disconnect".equals(status)) {
          ToastUtil.show(ForgetPwdStepTwoActivity.this, getString(R.string.err_txt_no_net));
        } else {
          ToastUtil.show(ForgetPwdStepTwoActivity.this, message.getMessage());
        }
      }
    });
  }

  @OnClick(R.id.iv_pwd_status)
  void onClickPwdStatus() {
    // pwdVisible records the current state. Hiding applies the password transformation, and
    // showing switches the input type to visible-password text.
    if (pwdVisible) {
      pwdVisible = false;

      ivPwdStatus.setBackgroundResource(R.mipmap.img_hide_pwd);
      etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
    } else {
      pwdVisible = true;

      ivPwdStatus.setBackgroundResource(R.mipmap.img_show_pwd);
      etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    }

    // The cursor is placed back at the end of the text after the change.
    etPwd.setSelection(etPwd.getText().length());
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // For example, "abc123" enables the button and "abc12", with five characters, disables it. The
    // check reads the trimmed field text rather than s.
    btnRegister.setEnabled(RegexUtils.isMatch("[a-zA-Z0-9]{6,16}$", etPwd.getText().toString().trim()));
  }

  @Override
  public void afterTextChanged(Editable s) {

  }
}

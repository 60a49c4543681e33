/*
 * Runs the phone-number step of sign-up. The user types a mobile number, keeps the agreement
 * checked, requests an SMS code and enters it in a dialog. A verified code opens
 * SignInFillInfoActivity with the phone and the RegisterStep from the send. The send-code listener
 * builds the dialog on its first click, then either reuses a running countdown or sends a new code
 * through UserManager. SmsCodeManager is state shared across these steps: it stores the phone
 * under TAG, drives the resend countdown shown in the dialog, and is released in finish. A
 * broadcast with action user.register.success closes this screen.
 */
package com.elrenor.xxdd.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.model.user.RegisterStep;
import com.elrenor.xxdd.manager.SmsCodeManager;
import com.elrenor.xxdd.manager.UserManager;
import com.elrenor.xxdd.request.user.SendSmsRequest;
import com.elrenor.xxdd.request.user.VerifyCodeRequest;
import com.elrenor.xxdd.ui.MyToolBar;
import com.elrenor.xxdd.util.callback.ResultCallback;
import com.elrenor.xxdd.util.extra.FormatUtil;
import com.elrenor.xxdd.util.extra.VerificationCodeView;

public class SigninActivity extends BaseActivity {

  /**
   * Key under which the phone is stored in SmsCodeManager after a send and read back when
   * verification succeeds; both sides must use the same key.
   */
  private final String TAG = "SigninActivity";
  /**
   * Null means not registered; onResume creates and registers it, and onDestroy unregisters it and
   * sets it back to null.
   */
  BroadcastReceiver successReceiver;
  @BindView(R.id.my_toolbar)
  MyToolBar toolBar;
  @BindView(R.id.et_phone)
  EditText etPhone;
  @BindView(R.id.btn_send_code)
  Button btnSendCode;
  @BindView(R.id.iv_select_pro)
  ImageView ivPro;

  /**
   * Toggled by onClickSelectPro and checked before any code is sent; it starts true, so sending is
   * allowed until the user unchecks the box.
   */
  boolean agreed = true;

  UserManager accountService;
  SmsCodeManager smsCodeManager;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_signin);
    ButterKnife.bind(this);

    accountService = UserManager.getInstance(getApplicationContext());
    smsCodeManager = SmsCodeManager.getInstance(getApplicationContext());

    setupViews();

  }

  @Override
  protected void onResume() {
        /* 注册成功广播 */
    super.onResume();
    // onResume runs on every return to the screen; the null check keeps a second receiver from
    // being registered. The first one stays registered while the screen is paused, until
    // onDestroy.
    if (successReceiver == null) {
      successReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          // Any broadcast with the action added below closes this screen.
          finish();
        }
      };

      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("user.register.success");
      registerReceiver(successReceiver, intentFilter);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
        /* 注销广播 */
    if (successReceiver != null) {
      // Unregistering only a non-null receiver avoids calling unregisterReceiver on one that was
      // never registered.
      unregisterReceiver(successReceiver);
      successReceiver = null;
    }
  }

  private void setupViews() {
    // The toolbar's right-hand close image simply finishes the activity, which also releases the
    // SMS manager through the finish override.
    toolBar.setRightBg(R.mipmap.activity_login_img_close);
    toolBar.setRightListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    toolBar.setTitleColor(Color.BLACK);

    etPhone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The field is re-read and trimmed instead of using s. The pattern needs exactly 11
        // digits: a 1, then 3–9, then nine more. So 13812345678 enables the button, while
        // 12812345678 or a 10-digit number disables it.
        String phone = etPhone.getText().toString().trim();
        if (RegexUtils.isMatch("^[1][3-9]\\d{9}$", phone)) {
          btnSendCode.setEnabled(true);
        } else {
          btnSendCode.setEnabled(false);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    // This anonymous listener holds the dialog and its views as fields, so they are built on the
    // first click and reused on later ones. registerStep holds the result of the last successful
    // send and stays null until one succeeds through this listener.
    btnSendCode.setOnClickListener(new View.OnClickListener() {
      VerificationCodeView codeView;
      TextView errTipView;
      TextView descView;
      Button sendButton;

      AppCompatDialog dialog;

      RegisterStep registerStep;

      /**
       * 发送验证码
       */
      private void sendSms(final ResultCallback<RegisterStep> callback) {
        // Shows loading and sends a SendSmsRequest for the trimmed phone. On success it stores the
        // phone under TAG, starts the countdown, keeps the step and passes it on. On failure it
        // only dismisses loading and forwards the error.
        showLoading();
        accountService.sendSmsCode(new SendSmsRequest(1, etPhone.getText().toString().trim()), new
            ResultCallback<RegisterStep>() {
              @Override
              public void onSuccess(RegisterStep step) {
                dismissLoading();
                // 倒计时开始
                smsCodeManager.putPhone(TAG, etPhone.getText().toString()
                    .trim());
                smsCodeManager.start();

                // Stored before the callback runs, so the code-entry listener can read the step's
                // key even when the callback ignores its argument.
                registerStep = step;
                callback.onSuccess(registerStep);
              }

              @Override
              public void onFailure(String s, Throwable throwable) {
                dismissLoading();
                callback.onFailure(s, throwable);
              }
            });
      }

      @Override
      public void onClick(View v) {
        if (agreed) {
          if (dialog == null) {
            dialog = new AppCompatDialog(SigninActivity.this, R.style.wait_dialog);
            // cancel also dismisses, so both the close icon and a successful verification empty
            // the code boxes and the next show starts blank.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
              @Override
              public void onDismiss(DialogInterface dialog) {
                // 清空控件
                codeView.clearAll();
              }
            });
            // Outside touches do not close the dialog; the close icon cancels it.
            dialog.setCanceledOnTouchOutside(false);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.layout_send_sms_dialog, null, false);
            ((ImageView) dialogView.findViewById(R.id.iv_close)).setOnClickListener(new View
                .OnClickListener() {
              @Override
              public void onClick(View v) {
                dialog.cancel();
              }
            });
            descView = (TextView) dialogView.findViewById(R.id.txt_desc);
            errTipView = (TextView) dialogView.findViewById(R.id.txt_err_tip);
            codeView = (VerificationCodeView) dialogView.findViewById(R.id.vcv);
            codeView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
              @Override
              public void onCodeEntered() {
                String code = codeView.getInputContent();
                // Verification runs only once four characters are in. registerStep is null when no
                // send has succeeded through this listener. That happens when the first click came
                // during a running countdown and sendSms was skipped; then only a toast is shown.
                if (code.length() == 4) {
                  if (registerStep == null) {
                    showToast("请输入正确的验证码");
                  } else {
                    showLoading();
                    VerifyCodeRequest request = new VerifyCodeRequest(codeView.getInputContent(),
                        registerStep
                            .getKey());
                    accountService.verifySmsCode(request, new ResultCallback<Void>() {
                      @Override
                      public void onSuccess(Void aVoid) {
                        // The dialog is cancelled first. Then the phone stored under TAG and the
                        // step from the send are passed to SignInFillInfoActivity, and loading is
                        // dismissed last.
                        dialog.cancel();
                        Bundle args = new Bundle();
                        args.putString(SignInFillInfoActivity.USER_INFO_EXTRA, smsCodeManager
                            .getPhone(TAG));
                        args.putSerializable(SignInFillInfoActivity.SMS_DATA_EXTRA, registerStep);
                        ActivityUtils.startActivity(args, SigninActivity.this,
                            SignInFillInfoActivity.class);
                        dismissLoading();
                      }

                      @Override
                      public void onFailure(String s, Throwable throwable) {
                        // A failure tagged "disconnect" shows the no-network text. Any other
                        // failure marks the boxes with the error background and shows the
                        // exception message in the dialog.
                        if ("disconnect".equals(s)) {
                          errTipView.setText(getResources().getString(R.string.err_txt_no_net));
                        } else {
                          codeView.setErrorStatus(R.drawable.drawable_edit_sms_code_error_bg);
                          errTipView.setText(throwable.getMessage());
                        }
                        dismissLoading();
                      }
                    });
                  }
                }
              }

              @Override
              public void onCodeDeleted() {
                codeView.onInputFinished();
              }
            });
            sendButton = (Button) dialogView.findViewById(R.id.btn_send);
            sendButton.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                // The resend button needs no success action: sendSms has already stored the step
                // and started the countdown, and the countdown listener updates this button.
                sendSms(new ResultCallback<RegisterStep>() {
                  @Override
                  public void onSuccess(RegisterStep registerStep) {
                    // do nothing .
                  }

                  @Override
                  public void onFailure(String s, Throwable throwable) {
                    if ("disconnect".equals(s)) {
                      errTipView.setText(R.string.err_txt_no_net);
                    } else {
                      errTipView.setText(throwable.getMessage());
                    }
                  }
                });
              }
            });
            // The dialog content is fixed at 300 dp wide, converted to pixels, and its height
            // wraps the content.
            dialog.setContentView(dialogView, new RelativeLayout.LayoutParams(SizeUtils.dp2px
                (300), ViewGroup.LayoutParams
                .WRAP_CONTENT));

            // While the countdown runs, the resend button is disabled and shows the remaining
            // seconds. It is re-enabled with the resend label when the countdown stops or
            // finishes. The masked phone in the description is set only when a running state is
            // reported.
            smsCodeManager.setCountdownListener(new SmsCodeManager.CountdownListener() {
              @Override
              public void onStateChanged(boolean running) {
                if (running) {
                  sendButton.setText(String.valueOf(smsCodeManager
                      .getRemainingSeconds()) + "秒后重新发送");
                  String phone = smsCodeManager.getPhone(TAG);
                  descView.setText("验证码已发送至" + FormatUtil.maskPhone(phone));
                  sendButton.setEnabled(false);
                } else {
                  sendButton.setText("重新发送");
                  sendButton.setEnabled(true);
                }
              }

              @Override
              public void onTick(int tick) {
                sendButton.setText(String.valueOf(smsCodeManager
                    .getRemainingSeconds()) + "秒后重新发送");
                sendButton.setEnabled(false);
              }

              @Override
              public void onFinished() {
                sendButton.setText("重新发送");
                sendButton.setEnabled(true);
              }
            });

          }
          // With a countdown already running, no new SMS is sent: a toast warns about sending too
          // often, and the dialog reopens so the earlier code can still be entered. Otherwise the
          // dialog is shown only after a send succeeds.
          if (smsCodeManager.isCountingDown()) {
            // 正在倒计时
            showToast("验证码发送过于频繁，请稍后再试");
            dialog.show();
            codeView.showSoftKeyboard();
          } else {
            sendSms(new ResultCallback<RegisterStep>() {
              @Override
              public void onSuccess(RegisterStep registerStep) {
                dialog.show();
                codeView.showSoftKeyboard();
              }

              @Override
              public void onFailure(String s, Throwable throwable) {
                if ("disconnect".equals(s)) {
                  showToast(R.string.err_txt_no_net);
                } else {
                  showToast("发送验证码：" + throwable.getMessage());
                }
              }
            });
          }
        } else {
          // Without agreement, no code is sent and the dialog is neither built nor shown.
          showToast(R.string.activity_sign_err_tip_pro);
        }
      }
    });
  }

  @Override
  public void finish() {
    // Releasing here rather than in onDestroy ties cleanup to every path that calls finish,
    // including the success broadcast and the toolbar close button.
    super.finish();
    smsCodeManager.release();
  }

  @OnClick(R.id.txt_click_pro)
  public void onClickPro(View view) {
    // Opens MyWebViewActivity with the agreement URL and title taken from string resources, and
    // with auto_title set to false.
    Bundle args = new Bundle();
    args.putSerializable("url", getString(R.string.user_agreement));
    args.putSerializable("title", getString(R.string.activity_aboutus_txt_protocol));
    args.putSerializable("auto_title", false);
    ActivityUtils.startActivity(args, this, MyWebViewActivity.class);
  }

  @OnClick(R.id.layout_pro)
  public void onClickSelectPro(View view) {
    // Each tap flips agreed and swaps the checkbox image to match the new state.
    if (agreed) {
      ivPro.setBackgroundResource(R.mipmap.activity_signin_check_unselect);
      agreed = false;
    } else {
      ivPro.setBackgroundResource(R.mipmap.activity_signin_check_select);
      agreed = true;
    }
  }
}

/*
 * Runs the first step of password recovery. The user types a phone number, and the send button is
 * enabled only while that number matches the mobile-number pattern. Tapping the button requests an
 * SMS code through UserManager and opens a dialog where a four-digit code is entered and checked
 * with verifySmsCode. A successful check starts ForgetPwdStepTwoActivity with the phone number in
 * its extras. SmsCodeManager holds the resend countdown and the saved phone under TAG, and its
 * listener drives the dialog's resend button. A static reference to the running instance lets step
 * two close this screen through finishActivity.
 */
package com.elrenor.xxdd.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.model.sms.RegisterStep;
import com.elrenor.xxdd.manager.SmsCodeManager;
import com.elrenor.xxdd.manager.UserManager;
import com.elrenor.xxdd.request.sms.SendSmsRequest;
import com.elrenor.xxdd.request.sms.VerifyCodeRequest;
import com.elrenor.xxdd.ui.MyToolBar;
import com.elrenor.xxdd.util.callback.ResultCallback;
import com.elrenor.xxdd.util.extra.FormatUtil;
import com.elrenor.xxdd.util.extra.VerificationCodeView;

public class ForgetPwdStepOneActivity extends BaseActivity implements TextWatcher {
    // Held so the second step can close this screen once the password is reset.
    private static Activity activeInstance;

    @BindView(R.id.my_toolbar)
  MyToolBar toolBar;
  @BindView(R.id.et_phone)
  EditText etPhone;
  @BindView(R.id.btn_send_code)
  Button btnSendCode;

  /**
   * Key under which the phone number is saved to and read from SmsCodeManager, so savePhone and
   * getPhone must both use this same value.
   */
  private final String TAG = "ForgetPwdStepOneActivity";

  UserManager userRepository;

  SmsCodeManager smsCodeManager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    activeInstance = this;

    setContentView(R.layout.activity_forget_pwd_step_one);
    ButterKnife.bind(this);

    etPhone.addTextChangedListener(this);

    userRepository = UserManager.getInstance(getApplicationContext());
    smsCodeManager = SmsCodeManager.getInstance(getApplicationContext());

    setupListeners();
  }

  private void setupListeners() {
    toolBar.setRightBg(R.mipmap.activity_login_img_close);
    toolBar.setRightListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
      toolBar.setTitleColor(Color.BLACK);
    btnSendCode.setOnClickListener(new View.OnClickListener() {

      // These fields belong to the click listener and live across clicks. The dialog and its views
      // are built on the first click and reused afterwards. smsCodeResult keeps the result of the
      // last successful send, and its key is required for verification.
      Button sendButton;
      TextView tvErrTip;
      VerificationCodeView codeView;
      AppCompatDialog dialog;
        RegisterStep smsCodeResult;
        TextView tvDesc;

        // Shows loading and sends a SendSmsRequest with type 2 and the trimmed phone number. On
        // success it saves the phone, starts the countdown, stores the result and then passes the
        // result to callback. On failure it hides loading and passes the failure on.
        private void sendCode(final ResultCallback<RegisterStep> callback) {
            showLoading();
            userRepository.sendSmsCode(new SendSmsRequest(2, etPhone.getText().toString().trim()), new ResultCallback<RegisterStep>() {
                @Override
                public void onSuccess(RegisterStep result) {

                    hideLoading();

                    // The phone is saved before the countdown starts, so the countdown listener
                    // can read it with getPhone(TAG) when it formats the dialog description.
                    smsCodeManager.savePhone(TAG, etPhone.getText().toString().trim());
                    smsCodeManager.start();
                    smsCodeResult = result;
                    callback.onSuccess(smsCodeResult);
                }

                @Override
                public void onFailure(String status, Throwable message) {
                    hideLoading();
                    callback.onFailure(status, message);
                }
            });
        }

      @Override
      public void onClick(View v) {
          // The dialog is built lazily on the first click only; later clicks go straight to the
          // countdown check below.
          if (dialog == null) {

              dialog = new AppCompatDialog(ForgetPwdStepOneActivity.this, R.style.wait_dialog);
              dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                  @Override
                  public void onDismiss(DialogInterface dialog) {
                      // Every dismissal, whether by cancel or after a successful check, clears the
                      // entered digits, so the dialog always reopens empty.
                      codeView.clearAll();
                  }
              });
              dialog.setCanceledOnTouchOutside(false);

              View view = getLayoutInflater().inflate(R.layout.layout_send_sms_dialog, null, false);
              ((ImageView) view.findViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      dialog.cancel();
                  }
              });
              tvDesc = (TextView) view.findViewById(R.id.txt_desc);
              tvErrTip = (TextView) view.findViewById(R.id.txt_err_tip);
              codeView = (VerificationCodeView) view.findViewById(R.id.vcv);
              codeView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
                  @Override
                  public void onCodeEntered() {
                      String code = codeView.getInputContent();
                      // Verification runs only once all four digits are entered. smsCodeResult is
                      // still null when the dialog was opened through the countdown branch before
                      // any send in this listener had succeeded.
                      if (code.length() == 4) {
                          if (smsCodeResult == null) {
                              showMessage("请输入正确的验证码");
                          } else {
                              showLoading();
                              userRepository.verifySmsCode(new VerifyCodeRequest(codeView.getInputContent(), smsCodeResult.getKey()), new ResultCallback<Void>() {
                                  @Override
                                  public void onSuccess(Void result) {
                                      // Cancelling the dialog first also clears the code through
                                      // the dismiss listener. Step two then receives the same
                                      // trimmed phone number under STEP_ONE_EXTRA.
                                      dialog.cancel();
                                      Bundle bundle = new Bundle();
                                      bundle.putString(ForgetPwdStepTwoActivity.STEP_ONE_EXTRA, etPhone.getText().toString().trim());
                                      ActivityUtils.startActivity(bundle, ForgetPwdStepOneActivity.this, ForgetPwdStepTwoActivity.class);
                                      hideLoading();
                                  }

                                  @Override
                                  public void onFailure(String status, Throwable message) {
                                      // The "disconnect" status shows the no-network text only.
                                      // Any other failure marks the code boxes with the error
                                      // background and shows the exception's message in the
                                      // dialog.
                                      if ("disconnect".equals(status)) {
                                          tvErrTip.setText(getResources().getString(R.string.err_txt_no_net));
                                      } else {
                                          codeView.setErrorStatus(R.drawable.drawable_edit_sms_code_error_bg);
                                          tvErrTip.setText(message.getMessage());
                                      }
                                      hideLoading();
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
              sendButton = (Button) view.findViewById(R.id.btn_send);
              sendButton.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      // The success callback is empty because the countdown listener updates the
                      // resend button itself. Failures are written to the dialog's error tip
                      // instead of a toast.
                      sendCode(new ResultCallback<RegisterStep>() {
                          @Override
                          public void onSuccess(RegisterStep result) {

                          }

                          @Override
                          public void onFailure(String status, Throwable message) {
                              if ("disconnect".equals(status)) {
                                  tvErrTip.setText(R.string.err_txt_no_net);
                              } else {
                                  tvErrTip.setText(message.getMessage());
                              }
                          }
                      });
                  }
              });
              // The dialog content is 300dp wide, converted to pixels, and its height wraps the
              // content.
              RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(SizeUtils.dp2px(300), RelativeLayout.LayoutParams.WRAP_CONTENT);
              dialog.setContentView(view, layoutParams);

              // This listener is registered once, when the dialog is built. While the countdown is
              // active the button shows the remaining seconds and stays disabled. When the
              // countdown is idle or finished, the button becomes enabled again with the resend
              // text.
              smsCodeManager.setListener(new SmsCodeManager.SmsCodeListener() {
                  @Override
                  public void onStateChanged(boolean isActive) {
                      if (isActive) {
                          // For example, with 45 seconds remaining the button reads "45秒后重新发送".
                          sendButton.setText(String.valueOf(smsCodeManager.getRemainingSeconds()) + "秒后重新发送");
                          tvDesc.setText("验证码已发送至" + FormatUtil.formatPhone(smsCodeManager.getPhone(TAG)));
                          sendButton.setEnabled(false);
                      } else {
                          sendButton.setText("重新发送");
                          sendButton.setEnabled(true);
                      }
                  }

                  @Override
                  public void onTick(int leftTimes) {
                      sendButton.setText(String.valueOf(smsCodeManager.getRemainingSeconds()) + "秒后重新发送");
                      sendButton.setEnabled(false);
                  }

                  @Override
                  public void onFinish() {
                      sendButton.setText("重新发送");
                      sendButton.setEnabled(true);
                  }
              });
          }

          // While a countdown is still running, no new code is requested: a message is shown and
          // the dialog opens so the earlier code can be entered. Otherwise a code is sent first,
          // and the dialog opens only after the send succeeds.
          if (smsCodeManager.isCountingDown()) {
              showMessage("验证码发送过于频繁，请稍后再试");
              dialog.show();
              codeView.showSoftKeyboard();
          } else {
              sendCode(new ResultCallback<RegisterStep>() {
                  @Override
                  public void onSuccess(RegisterStep result) {

                      dialog.show();
                      codeView.showSoftKeyboard();
                  }

                  @Override
                  public void onFailure(String status, Throwable message) {
                      if ("disconnect".equals(status)) {
                          showMessage(R.string.err_txt_no_net);
                      } else {
                          showMessage(message.getMessage());
                      }
                  }
              });
          }
      }
    });
  }

  /**
   * Every path that finishes this screen also stops the SMS countdown, including the toolbar close
   * button and finishActivity.
   */
  @Override
  public void finish() {
    super.finish();
    smsCodeManager.stop();
  }

  @Override
  protected void onDestroy() {
    if (activeInstance == this) {
      activeInstance = null;
    }
    super.onDestroy();
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // The pattern accepts exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits.
    // For example, 13812345678 enables the button, while 12812345678 or a 10-digit number disables
    // it. The check reads the trimmed field text rather than s.
    if (RegexUtils.isMatch("^[1][3-9]\\d{9}$", etPhone.getText().toString().trim())) {
      btnSendCode.setEnabled(true);
    } else {
      btnSendCode.setEnabled(false);
    }
  }

  @Override
  public void afterTextChanged(Editable s) {

  }

    /**
     * Step two calls this after a successful reset. It does nothing when no instance is recorded,
     * clears the reference after finishing, and ignores any exception thrown by finish.
     */
    public static void finishActivity() {
        try {
            if (activeInstance!=null){
                activeInstance.finish();
                activeInstance = null;
            }
        } catch (Exception e) {
        }
    }
}

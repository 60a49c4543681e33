/*
 * Runs phone-number sign-up. The phone field enables the send-code button only when its text
 * matches the phone pattern. A click, if the agreement box is ticked, requests an SMS code through
 * UserManager and then opens a dialog where a 4-digit code is typed and verified. MsnCodeManager
 * keeps the resend countdown and the phone number recorded under this class's simple name, and its
 * listener drives the dialog's resend button. A successful verification passes that phone number
 * and the send response to SignInFillInfoActivity, and a "user.register.success" broadcast closes
 * the page.
 */
package com.elrenor.xxdd.module.login.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.base.page.WebViewActivity;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.manager.MsnCodeManager;
import com.elrenor.xxdd.app.net.manager.UserManager;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;
import com.elrenor.xxdd.app.weidgt.view.VerificationCodeView;
import com.elrenor.xxdd.module.login.model.request.SendSmsReqData;
import com.elrenor.xxdd.module.login.model.request.VerifySmsReqData;
import com.elrenor.xxdd.module.login.model.response.SendSmsResponse;

public class SigninActivity extends BaseActivity {

  @BindView(R.id.tool_bar) MyToolBar toolBar;
  @BindView(R.id.et_phone) EditText etPhone;
  @BindView(R.id.btn_send_code) Button btnSendCode;
  @BindView(R.id.iv_select_pro) ImageView ivPro;

  UserManager userManager;
  MsnCodeManager msnCodeManager;
  /**
   * Starts true, so sending is allowed until onClickSelectPro unticks the agreement box; the
   * send-code click checks it first.
   */
  boolean isAgreePro = true;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_signin);
    userManager = UserManager.getInstance(getApplicationContext());
    msnCodeManager = MsnCodeManager.getInstance(getApplicationContext());
    // initView uses the bound views and both managers, so it runs after setContentView and after
    // the managers are assigned.
    initView();
  }

  private final String TAG = SigninActivity.class.getSimpleName();

  @Override protected void onResume() {
    super.onResume();

    // closes this page once registration has completed elsewhere
    if(broadcastReceiver == null){
      broadcastReceiver = new BroadcastReceiver()
      {
        @Override
        public void onReceive(Context context, Intent intent)
        {
          SigninActivity.this.finish();
        }
      };
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("user.register.success");
      registerReceiver(broadcastReceiver, intentFilter);
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if(broadcastReceiver != null){
      unregisterReceiver(broadcastReceiver);
      // Resetting to null pairs with the null check in onResume.
      broadcastReceiver = null;
    }
  }

  @Override public void initView() {
    super.initView();
    toolBar.setRightBg(R.mipmap.activity_login_img_close);
    toolBar.setRightListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          SigninActivity.this.finish();
        }
  });

    etPhone.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The pattern needs exactly 11 digits: a 1, then a digit from 3 to 9, then nine more. So
        // 11 digits starting "13" enable the button, while 10 digits or a second digit of 2
        // disable it. The whole trimmed field is read rather than the changed span.
        if (RegexUtils.isMatch("^[1][3-9]\\d{9}$", etPhone.getText().toString().trim())){
          btnSendCode.setEnabled(true);
        }else {
          btnSendCode.setEnabled(false);
        }
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });

    // The dialog, its views and smsResponse live in this listener, so the dialog is built on the
    // first click and reused later. smsResponse holds the last successful send result, whose
    // verify id the check step needs.
    btnSendCode.setOnClickListener(new View.OnClickListener() {
      private AppCompatDialog dialog;
      private SendSmsResponse smsResponse;
      private VerificationCodeView vcv;
      private Button btnSend;
      private TextView txtErrTip;
      private TextView txtDesc;

      @Override public void onClick(View v) {

        if (isAgreePro){

        if (dialog== null){
          dialog = new AppCompatDialog(SigninActivity.this, R.style.dialog_loading);
          // Clearing the typed code on every dismiss makes a reopened dialog start empty; vcv is
          // assigned below, before the dialog can first be shown.
          dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) {
              vcv.clearInputContent();
            }
          });

          dialog.setCanceledOnTouchOutside(false);

          View dialogView = getLayoutInflater().inflate(R.layout.layout_send_sms_dialog, null, false);
          ImageView ivClose = dialogView.findViewById(R.id.iv_close);
          ivClose.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              dialog.cancel();
            }
          });

          txtDesc = dialogView.findViewById(R.id.txt_desc);

          txtErrTip = dialogView.findViewById(R.id.txt_err_tip);

          vcv = dialogView.findViewById(R.id.vcv);
          vcv.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override public void inputComplete() {
              // Only a full 4-character entry triggers verification. A null smsResponse means no
              // send has succeeded yet, so there is no verify id to send.
              if (vcv.getInputContent().length() == 4) {
                if (smsResponse == null) {
                  ToastUtils.showShort(R.string.input_right_verification_code_please);
                } else {
                  showLoadingDialog();
                  userManager.verifySmsNew(new VerifySmsReqData(vcv.getInputContent(), smsResponse.getVerifyId()),
                      new MyCallback<Void>() {
                    @Override public void onSuccess(Void data) {
                      dialog.cancel();

                      Bundle bundle = new Bundle();
                     // The phone comes from the manager's record set in sendSms, not from the edit
                     // text, so it is the number the code was actually sent to.
                     bundle.putString(SignInFillInfoActivity.EXTRA_STRING_PHONE, msnCodeManager.getInstantRecord(SigninActivity.class.getSimpleName()));
                     bundle.putSerializable(SignInFillInfoActivity.EXTRA_SMS_DATA, smsResponse);

                      ActivityUtils.startActivity(bundle, SigninActivity.this, SignInFillInfoActivity.class);
                      hideLoadingDialog();
                    }

                        @Override public void onError(MyException e) {
                          // Offline, only the no-network text is shown; otherwise the code boxes
                          // get the error background and the server message appears in the tip
                          // line. The loading dialog is hidden in both cases.
                          if (!NetworkUtils.isConnected()) {
                            txtErrTip.setText(MyApplication.getStrings(R.string.no_net));
                          } else {
                            vcv.setErrorStatus(R.drawable.drawable_edit_sms_code_error_bg);
                            txtErrTip.setText(e.getMessage());
                          }
                          hideLoadingDialog();
                        }
                      });
                }
              }
            }

            @Override public void deleteContent() {
              // Deleting a digit drops the error background set after a failed verification.
              vcv.resetCodeViewBg();
            }
          });

          btnSend = dialogView.findViewById(R.id.btn_send);
          btnSend.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              // Nothing more is needed on success, because sendSms already stores smsResponse and
              // restarts the countdown.
              sendSms(new MyCallback<SendSmsResponse>() {
                @Override public void onSuccess(SendSmsResponse data) {

                }

                @Override public void onError(MyException e) {
                  if (!NetworkUtils.isConnected()) {
                    txtErrTip.setText(R.string.no_net);
                  } else {
                    txtErrTip.setText(e.getMessage());
                  }
                }
              });
            }
          });

          // The dialog is 300dp wide, converted to pixels, and its height wraps its content.
          dialog.setContentView(dialogView, new RelativeLayout.LayoutParams(SizeUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT));

          // Set once, together with the dialog. Progress keeps the resend button disabled and
          // shows the remaining count. onWorking(true) also shows the formatted recorded phone in
          // the description. onWorking(false) and onFinish re-enable resending.
          msnCodeManager.setMsnCodeListener(new MsnCodeManager.MsnCodeListener() {
            @Override public void onProgress(int progress) {
              btnSend.setText(String.valueOf(msnCodeManager.getRemainingCount()) + "秒后重新发送");
              btnSend.setEnabled(false);
            }

            @Override public void onWorking(boolean isWorking) {

              if (isWorking) {
                btnSend.setText(String.valueOf(msnCodeManager.getRemainingCount()) + "秒后重新发送");
                txtDesc.setText("验证码已发送至" + AppExtraUtils.phoneFormat(msnCodeManager.getInstantRecord(
                        SigninActivity.class.getSimpleName())));

                btnSend.setEnabled(false);
              } else {
                btnSend.setText("重新发送");
                btnSend.setEnabled(true);
              }
            }

            @Override public void onFinish() {
              btnSend.setText("重新发送");
              btnSend.setEnabled(true);
            }
          });
        }

        // While the countdown runs no new request is made, and the existing dialog is reopened
        // with a toast. Otherwise a code is sent, and the dialog opens only after that send
        // succeeds.
        if (msnCodeManager.isWorking()) {

          ToastUtils.showShort(R.string.verification_code_send_frequently);
          dialog.show();
          vcv.showSoftKeyboard();
        } else {

          sendSms(new MyCallback<SendSmsResponse>() {
            @Override public void onSuccess(SendSmsResponse data) {
              dialog.show();
              vcv.showSoftKeyboard();
            }

            @Override public void onError(MyException e) {
              if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(R.string.no_net);
              } else {
                ToastUtils.showShort(e.getMessage());
              }
            }
          });
        }
      }else {
          ToastUtils.showShort(R.string.agree_and_read_user_protocol_please);
          }
      }

      // Every send uses request type 1 and the trimmed phone, and shows the loading dialog until
      // the reply arrives. On success it records the phone, starts the countdown and stores the
      // response before forwarding the result. On error it only hides the loading dialog and
      // forwards the exception.
      private void sendSms(final MyCallback<SendSmsResponse> callback){
        showLoadingDialog();
        userManager.sendSmsNew(new SendSmsReqData(1, etPhone.getText().toString().trim()),
            new MyCallback<SendSmsResponse>() {
          @Override public void onSuccess(SendSmsResponse data) {
            hideLoadingDialog();
            // The phone is recorded before start() runs, so it is already in place when the
            // countdown listener or the verification step reads it.
            msnCodeManager.setInstantRecord(SigninActivity.class.getSimpleName(),
                etPhone.getText().toString().trim());
            msnCodeManager.start();
            smsResponse = data;
            callback.onSuccess(data);
          }

          @Override public void onError(MyException e) {
            hideLoadingDialog();
            callback.onError(e);
          }
        });
      }

    });
  }

  /**
   * Every close path, including the toolbar icon and the broadcast receiver, passes through here,
   * so the manager is told each time.
   */
  @Override public void finish() {
    super.finish();
    msnCodeManager.activityFinish();

  }

  /**
   * Null whenever no receiver is registered.
   */
  BroadcastReceiver broadcastReceiver;
  /**
   * Opens WebViewActivity with the agreement URL and title from string resources; "auto_title" is
   * passed as false.
   */
  @OnClick(R.id.txt_click_pro) public void onClickPro(View view) {

    Bundle bundle = new Bundle();
    bundle.putSerializable("url", getString(R.string.user_agreement));
    bundle.putSerializable("title", getString(R.string.user_protocol));
    bundle.putSerializable("auto_title", false);
    ActivityUtils.startActivity(bundle, SigninActivity.this, WebViewActivity.class);

  }

  /**
   * Toggles the agreement flag and swaps the checkbox image to match.
   */
  @OnClick(R.id.layout_pro) public void onClickSelectPro(View view) {
    if (isAgreePro){
      ivPro.setBackgroundResource(R.mipmap.activity_signin_check_unselect);
      isAgreePro = false;
    }else {
      ivPro.setBackgroundResource(R.mipmap.activity_signin_check_select);
      isAgreePro = true;
    }

  }
}

/*
 * Runs the first step of a password reset: the user types a phone number, and the send button
 * unlocks only when the number matches an 11-digit mobile pattern. A tap requests an SMS code
 * through UserManager with type 2, starts the MsnCodeManager countdown, and opens a dialog where a
 * four-digit code is checked against the verify id from the send response. If the check passes,
 * the trimmed phone goes to ForgetPwdStepTwoActivity. The static thiz reference lets that second
 * screen close this one through staticFinish once the password has been changed. The countdown
 * listener drives the dialog's resend button and description.
 */
package com.elrenor.xxdd.module.login.activity;

import android.app.Activity;
import android.content.DialogInterface;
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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.BaseActivity;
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

public class ForgetPwdStepOneActivity extends BaseActivity implements TextWatcher {
    /**
     * Key under which the phone is stored in MsnCodeManager; setInstantRecord and getInstantRecord
     * must both use it so the dialog can read back the number it sent to.
     */
    private final String TAG = "ForgetPwdStepOneActivity";
    @BindView(R.id.tool_bar)
    MyToolBar toolBar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_send_code)
    Button btnSendCode;

    UserManager userManager;

    MsnCodeManager msnCodeManager;

    /**
     * The latest live instance, shared statically: onCreate sets it, onDestroy clears it only if
     * it is still this instance, and staticFinish reads it.
     */
    private static Activity thiz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so a later instance overwrites an earlier one and staticFinish always reaches
        // the newest screen.
        thiz = this;
        setContentView(R.layout.activity_forget_pwd_step_one);
        // The singletons get the application context rather than the activity.
        userManager = UserManager.getInstance(getApplicationContext());
        msnCodeManager = MsnCodeManager.getInstance(getApplicationContext());
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        // Every edit re-runs the phone check in onTextChanged, which toggles btnSendCode.
        etPhone.addTextChangedListener(this);
        toolBar.setRightBg(R.mipmap.activity_login_img_close);
        toolBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });



        // The listener's fields keep the dialog and its views, built on the first tap and reused
        // afterwards; smsResponse holds the last successful send, whose verify id the code check
        // needs.
        btnSendCode.setOnClickListener(new View.OnClickListener() {
            AppCompatDialog dialog;
            TextView txtDesc;
            TextView txtErrTip;
            VerificationCodeView vcv;
            SendSmsResponse smsResponse;
            Button btnSend;
            // Shows the loading dialog and sends a type-2 request with the trimmed phone. On
            // success it records the phone under TAG, starts the countdown and keeps the response,
            // then forwards to the caller. The loading dialog is hidden on both paths before the
            // caller's callback runs.
            private void sendSms(final MyCallback<SendSmsResponse> callback) {
                showLoadingDialog();
                userManager.sendSmsNew(new SendSmsReqData(2, etPhone.getText().toString().trim()), new MyCallback<SendSmsResponse>() {
                    @Override
                    public void onSuccess(SendSmsResponse data) {
                        hideLoadingDialog();
                        // The phone is recorded before the countdown starts, so onWorking can
                        // format it into the description.
                        msnCodeManager.setInstantRecord(TAG, etPhone.getText().toString().trim());
                        msnCodeManager.start();
                        smsResponse = data;
                        callback.onSuccess(smsResponse);
                    }

                    @Override
                    public void onError(MyException e) {
                        hideLoadingDialog();
                        callback.onError(e);
                    }
                });
            }

            @Override
            public void onClick(View view) {
                // The dialog and its listeners are set up only once, so later taps reuse the same
                // views and the same smsResponse.
                if (dialog == null) {
                    dialog = new AppCompatDialog(ForgetPwdStepOneActivity.this, R.style.dialog_loading);
                    // Clearing the code boxes on dismiss means each reopened dialog, and the jump
                    // to step two, starts with empty input.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            vcv.clearInputContent();
                        }
                    });

                    dialog.setCanceledOnTouchOutside(false);
                    View content = getLayoutInflater().inflate(R.layout.layout_send_sms_dialog, null, false);
                    ((ImageView) content.findViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();
                        }
                    });
                    txtDesc = (TextView) content.findViewById(R.id.txt_desc);
                    txtErrTip = (TextView) content.findViewById(R.id.txt_err_tip);
                    vcv = (VerificationCodeView) content.findViewById(R.id.vcv);
                    vcv.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
                        @Override
                        public void inputComplete() {
                            // Verification runs only when exactly four characters are entered; a
                            // completion callback with three characters does nothing.
                            if (vcv.getInputContent().length() == 4) {
                                // This happens when the countdown was already running on this
                                // screen's first tap, so no send was made here and no verify id
                                // exists.
                                if (smsResponse == null) {
                                    ToastUtils.showShort(R.string.input_right_verification_code_please);
                                } else {
                                    showLoadingDialog();
                                    userManager.verifySmsNew(new VerifySmsReqData(vcv.getInputContent(), smsResponse.getVerifyId()), new MyCallback<Void>() {
                                        @Override
                                        public void onSuccess(Void data) {
                                            // Cancelling first also clears the input through the
                                            // dismiss listener. Step two then starts with the same
                                            // trimmed phone.
                                            dialog.cancel();
                                            Bundle bundle = new Bundle();
                                            bundle.putString(ForgetPwdStepTwoActivity.EXTRA_STRING_PHONE, etPhone.getText().toString().trim());
                                            ActivityUtils.startActivity(bundle, ForgetPwdStepOneActivity.this, ForgetPwdStepTwoActivity.class);
                                            hideLoadingDialog();
                                        }

                                        @Override
                                        public void onError(MyException e) {
                                            // When offline, only the no-network text is shown.
                                            // Otherwise the code boxes get the error background
                                            // and the server message is shown under them.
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

                        @Override
                        public void deleteContent() {
                            // Deleting a character takes away the error background set by a failed
                            // check.
                            vcv.resetCodeViewBg();
                        }
                    });

                    btnSend = (Button) content.findViewById(R.id.btn_send);
                    btnSend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A resend from inside the dialog only reports failures, in the
                            // dialog's error line; on success the countdown listener updates the
                            // button and the description.
                            MyCallback callback = new MyCallback<SendSmsResponse>() {
                                @Override
                                public void onSuccess(SendSmsResponse data) {
                                }

                                @Override
                                public void onError(MyException e) {
                                    if (!NetworkUtils.isConnected()) {
                                        txtErrTip.setText(R.string.no_net);
                                    } else {
                                        txtErrTip.setText(e.getMessage());
                                    }
                                }
                            };
                            sendSms(callback);

                        }
                    });
                    // The dialog is 300 dp wide, converted to pixels, and wraps its content in
                    // height.
                    dialog.setContentView(content, new RelativeLayout.LayoutParams(SizeUtils.dp2px(300), RelativeLayout.LayoutParams.WRAP_CONTENT));

                    // Registered once. While counting, the button shows the remaining seconds and
                    // stays disabled, and onWorking(true) also writes the formatted recorded phone
                    // into the description. When the countdown ends, the button reads resend again
                    // and is re-enabled.
                    msnCodeManager.setMsnCodeListener(new MsnCodeManager.MsnCodeListener() {
                        @Override
                        public void onWorking(boolean working) {
                            if (working) {
                                btnSend.setText(String.valueOf(msnCodeManager.getRemainingCount()) + "秒后重新发送");
                                txtDesc.setText("验证码已发送至" + AppExtraUtils.phoneFormat(msnCodeManager.getInstantRecord(TAG)));
                                btnSend.setEnabled(false);
                            } else {
                                btnSend.setText("重新发送");
                                btnSend.setEnabled(true);
                            }
                        }

                        @Override
                        public void onProgress(int time) {
                            btnSend.setText(String.valueOf(msnCodeManager.getRemainingCount()) + "秒后重新发送");
                            btnSend.setEnabled(false);
                        }

                        @Override
                        public void onFinish() {
                            btnSend.setText("重新发送");
                            btnSend.setEnabled(true);
                        }
                    });
                }

                // While a countdown is running, no new SMS is sent: the user gets a toast about
                // sending too often and the existing dialog reopens.
                if (msnCodeManager.isWorking()) {
                    ToastUtils.showShort(R.string.verification_code_send_frequently);
                    dialog.show();
                    vcv.showSoftKeyboard();
                } else {
                    // The dialog opens only after a successful send; failures become a toast, with
                    // the no-network text when offline.
                    MyCallback callback = new MyCallback<SendSmsResponse>() {
                        @Override
                        public void onSuccess(SendSmsResponse data) {
                            dialog.show();
                            vcv.showSoftKeyboard();
                        }

                        @Override
                        public void onError(MyException e) {
                            if (!NetworkUtils.isConnected()) {
                                ToastUtils.showShort(R.string.no_net);
                            } else {
                                ToastUtils.showShort(e.getMessage());
                            }
                        }
                    };

                    sendSms(callback);
                }
            }
        });

    }

    /**
     * Overridden so every way out, whether the close icon, staticFinish or a direct call, also
     * calls activityFinish on the code manager.
     */
    @Override
    public void finish() {
        super.finish();
        msnCodeManager.activityFinish();
    }

    @Override
    protected void onDestroy() {
        // The reference is cleared only if it still points here, so a newer instance's reference
        // survives this one's destruction.
        if (thiz == this) {
            thiz = null;
        }
        super.onDestroy();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Eleven digits starting with 1 and then 3–9: "13812345678" enables the button,
        // "12812345678" does not.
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
     * Called by step two after a successful password change. It finishes the current instance and
     * drops the reference; a null reference does nothing, and any exception is ignored.
     */
    public static void staticFinish() {
        try {
            if (thiz != null) {
                thiz.finish();
                thiz = null;
            }
        } catch (Exception e) {}
    }
}

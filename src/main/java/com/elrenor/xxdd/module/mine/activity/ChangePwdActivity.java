/*
 * Change-password screen with old, new and repeated new password fields. Submit is enabled only
 * while all three hold text, and Done on the repeat field submits too. Submitting builds a
 * ChangePwdReqData from the trimmed inputs and validates it with VerifyUtil. Only after that does
 * it wrap the data in ChangePwdSafeReqData and send it through UserManager.changePwd. On success
 * the screen closes with a toast; on error it shows a network message when offline, or the
 * exception's message otherwise.
 */
package com.elrenor.xxdd.module.mine.activity;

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

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.manager.UserManager;
import com.elrenor.xxdd.app.net.validation.IResult;
import com.elrenor.xxdd.app.net.validation.VerifyUtil;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.module.mine.model.request.ChangePwdReqData;
import com.elrenor.xxdd.module.mine.model.request.ChangePwdSafeReqData;

public class ChangePwdActivity extends BaseActivity implements TextWatcher {

    /**
     * The etOldPwd, etNewPwd and etNewPwdAgain fields are bound to ids named txt_old_pwd,
     * txt_new_pwd and txt_new_pwd_again.
     */
    @BindView(R.id.txt_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.txt_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.txt_new_pwd_again)
    EditText etNewPwdAgain;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);

        // Only the last field submits on Done; Done on the other two fields keeps the default
        // handling. Returning false does not consume the action.
        etNewPwdAgain.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId==EditorInfo.IME_ACTION_DONE){
                    onSubmit(v);
                }
                return false;
            }
        });

        // One watcher serves all three fields, so an edit to any of them re-evaluates the button.
        etNewPwd.addTextChangedListener(this);
        etNewPwdAgain.addTextChangedListener(this);
        etOldPwd.addTextChangedListener(this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For example, with the old and new fields filled and the repeat field empty, the button
        // stays disabled until the repeat field gets a character.
        btnSubmit.setEnabled(!AppExtraUtils.editTextIsEmpty(etNewPwd, etNewPwdAgain, etOldPwd));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick(R.id.btn_submit)
    public void onSubmit(View view){
        final ChangePwdReqData reqData = new ChangePwdReqData();
        // Each value is trimmed, so leading or trailing spaces typed in a password are not sent.
        reqData.setOldPwd(etOldPwd.getText().toString().trim());
        reqData.setNewPwd(etNewPwd.getText().toString().trim());
        reqData.setNewPwdAgain(etNewPwdAgain.getText().toString().trim());

        // Rules on the three values live in VerifyUtil. A rule failure only toasts its message,
        // and no dialog or request follows.
        VerifyUtil.verify(reqData, new IResult<String>() {
            @Override
            public void onSuccess() {
                showLoadingDialog();
                // The validated data is wrapped in ChangePwdSafeReqData, and that wrapper, not
                // reqData, is what changePwd receives.
                ChangePwdSafeReqData safeReqData = new ChangePwdSafeReqData(reqData);
                UserManager.getInstance(getApplicationContext()).changePwd(safeReqData, new MyCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        hideLoadingDialog();
                        // The activity finishes before the toast is shown; ToastUtils is called
                        // after finish and is not tied to this screen's views.
                        finish();
                        ToastUtils.showShort(R.string.modification_password_success);
                    }

                    @Override
                    public void onError(MyException e) {
                        hideLoadingDialog();
                        // When the device is offline, the fixed network message wins over the
                        // exception text. When online with a null exception, no toast appears.
                        if(!NetworkUtils.isConnected())
                            ToastUtils.showShort(R.string.network_connect_fail);
                        else if(e!=null){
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
}

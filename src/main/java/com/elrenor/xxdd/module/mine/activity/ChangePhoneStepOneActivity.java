/*
 * First step of changing the account phone number. It shows the stored user's phone through
 * AppExtraUtils.displaySafePhone and enables the submit button only while the input field holds
 * text. On submit, the typed number must match the stored phone before ChangePhoneStepTwoActivity
 * opens. A broadcast receiver, registered in onResume and removed in onDestroy, closes this screen
 * when step two sends "intent.change.phone.success", so it does not stay behind the login screen
 * after a successful change.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.net.manager.UserManager;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.module.login.model.response.User;

public class ChangePhoneStepOneActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.txt_old_phone)
    TextView txtOldPhone;
    @BindView(R.id.et_old_phone)
    EditText etOldPhone;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    UserManager userManager;

    BroadcastReceiver broadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_step_one);
        userManager = UserManager.getInstance(getApplicationContext());

        initView();

        etOldPhone.addTextChangedListener(this);
    }


    @Override
    public void onResume(){
        // The null check makes registration happen once per instance, even though onResume runs on
        // every return to this screen. The receiver then stays registered while step two is in
        // front, which is when the success broadcast arrives.
        if(broadcastReceiver==null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Any intent matching the filter ends this activity, whatever its extras.
                    finish();
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("intent.change.phone.success");
            registerReceiver(broadcastReceiver, intentFilter);
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This guard matches the one-time registration in onResume. Clearing the field keeps a
        // later call from unregistering the same receiver twice.
        if(broadcastReceiver!=null){
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver=null;
        }
    }

    @Override
    public void initView() {
        super.initView();
        User user = UserUtils.getUser();
        // The stored user comes from UserUtils.getUser; only its phone is read, and it is shown in
        // the form that displaySafePhone produces.
        txtOldPhone.setText(AppExtraUtils.displaySafePhone(user.getPhone()));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The button state is recomputed on every edit. Clearing the field disables submit again,
        // and typing a character re-enables it.
        btnSubmit.setEnabled(!AppExtraUtils.editTextIsEmpty(etOldPhone));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick(R.id.btn_submit)
    public void onVerify(View view){
        // The trimmed input must equal the stored phone exactly. For example, "123 " trims to
        // "123" and passes only if the stored phone is "123"; any other value shows the
        // wrong-number toast and stays on this screen.
        if(!etOldPhone.getText().toString().trim().equals(UserUtils.getUser().getPhone())) {
            ToastUtils.showShort(R.string.input_right_phone_number_please);
        }
        else{
            ActivityUtils.startActivity(this, ChangePhoneStepTwoActivity.class);
        }
    }

}

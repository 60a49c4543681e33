/*
 * Completes a registration by collecting name, class, sex and birth date into the UserBasicInfo
 * passed in through the intent, then registering it with UserManager. The complete button is
 * enabled only while all four fields have text. Sex comes from a dialog and the date from a
 * picker, and both write into fields that the shared text watcher observes. After registration,
 * the same login name and password are used to log in, and broadcasts let other screens react
 * before this one finishes.
 */
package com.elrenor.xxdd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.AppConstants;
import com.elrenor.xxdd.entity.user.UserInfo;
import com.elrenor.xxdd.manager.UserManager;
import com.elrenor.xxdd.net.request.LoginRequest;
import com.elrenor.xxdd.net.request.UserBasicInfo;
import com.elrenor.xxdd.ui.ActionDialog;
import com.elrenor.xxdd.ui.SelectSexView;
import com.elrenor.xxdd.util.async.ResultCallback;
import com.elrenor.xxdd.util.extra.FormatUtil;
import com.elrenor.xxdd.util.extra.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FillUserInfoActivity extends BaseActivity {
    private final String tag = "FillUserInfoActivity-debug";

    @BindView(R.id.iv_select_pro)
    ImageView ivPro;

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.et_class)
    EditText etClass;

    @BindView(R.id.et_sex)
    EditText etSex;

    @BindView(R.id.et_date)
    EditText etDate;

    @BindView(R.id.btn_complete)
    Button btnComplete;

    TimePickerView datePicker;
    ActionDialog photoDialog;

    private boolean firstLaunch = true;
    /**
     * Intent extra key under which the caller must put a serializable UserBasicInfo, which
     * onCreate casts directly.
     */
    public static String DATE_EXTRA_KEY = "regist_date";
    UserBasicInfo userInfo;
    /**
     * Used for both the register call and the follow-up login.
     */
    UserManager registerService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_sign_fill_info);
        userInfo = (UserBasicInfo) getIntent().getSerializableExtra(DATE_EXTRA_KEY);
        bindViews();
        registerService = UserManager.getInstance(getApplicationContext());
    }

    private void bindViews() {
        ButterKnife.bind(this);
        // All four fields share one watcher, so any edit rechecks whether the complete button may
        // be enabled.
        etSex.addTextChangedListener(textWatcher);
        etDate.addTextChangedListener(textWatcher);
        etName.addTextChangedListener(textWatcher);
        etClass.addTextChangedListener(textWatcher);
    }

    @OnClick(R.id.layout_sex)
    public void clickSexLayout() {
        showSexPicker();
    }

    @OnClick(R.id.et_sex)
    public void clickSex() {
        showSexPicker();
    }

    /**
     * A new dialog and view are built each time it opens. The choice is written as the localized
     * label, which clickComplete later maps back to a gender.
     */
    private void showSexPicker() {
        photoDialog = new ActionDialog(FillUserInfoActivity.this);
        SelectSexView view = new SelectSexView(FillUserInfoActivity.this);
        view.setOnSelectSexListener(new SelectSexView.OnSelectSexListener() {
            @Override
            public void onSexSelected(AppConstants.Gender sex) {
                if (sex == AppConstants.Gender.Man) {
                    etSex.setText(FillUserInfoActivity.this.getResources().getString(R.string.txt_sex_man));
                } else if (sex == AppConstants.Gender.Female) {
                    etSex.setText(FillUserInfoActivity.this.getResources().getString(R.string.txt_sex_female));
                } else if (sex == AppConstants.Gender.Secrecy) {
                    etSex.setText(FillUserInfoActivity.this.getResources().getString(R.string.txt_sex_secrecy));
                }
                photoDialog.dismiss();
            }
        });
        photoDialog.setContentView(view);
        photoDialog.show();
    }

    @OnClick(R.id.layout_birth)
    public void clickDateLayout() {
        showDatePicker();
    }

    @OnClick(R.id.et_date)
    public void clickDate() {
        showDatePicker();
    }

    private void showDatePicker() {
        // The picker is built only on first use and reused afterwards.
        if (datePicker == null) {
            datePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // A date later than now is refused with a toast and leaves the field
                    // unchanged. Any other date is written as yyyy-MM-dd, for example
                    // "2001-03-09".
                    if (date.getTime() > System.currentTimeMillis()) {
                        ToastUtil.show(FillUserInfoActivity.this, FillUserInfoActivity.this.getResources().getString(R.string.err_sign_birth_too_long));
                    } else {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        etDate.setText(format.format(date));
                    }
                }
            }).setType(new boolean[]{true, true, true, false, false, false}).build();
        }
        datePicker.show();
    }

    @OnClick(R.id.btn_complete)
    public void clickComplete() {
        // Only name and class are validated here, and each check shows its own toast on failure.
        // Sex and date need only be non-empty, which the button state already enforces.
        if (!checkName()) {
            return;
        }
        if (!checkClass()) {
            return;
        }
        userInfo.setBirthday(etDate.getText().toString().trim());
        // The label in etSex is compared with the three localized strings to get back the gender's
        // toString. Text that matches none of them is sent as "0".
        String sex = "0";
        String selectSex = etSex.getText().toString().trim();
        if (selectSex.equals(getResources().getString(R.string.txt_sex_man))) {
            sex = AppConstants.Gender.Man.toString();
        } else if (selectSex.equals(getResources().getString(R.string.txt_sex_female))) {
            sex = AppConstants.Gender.Female.toString();
        } else if (selectSex.equals(getResources().getString(R.string.txt_sex_secrecy))) {
            sex = AppConstants.Gender.Secrecy.toString();
        }
        userInfo.setSex(sex);
        userInfo.setClassName(etClass.getText().toString().trim());
        userInfo.setName(etName.getText().toString().trim());
        LogUtils.d(tag, "注册数据：" + this.userInfo.toString());
        registerService.register(userInfo, new ResultCallback<Void>() {

            @Override
            public void onSuccess(Void aVoid) {
                ToastUtil.show(FillUserInfoActivity.this, R.string.txt_tip_register_success);
                // Stores the login name in the default shared preferences before the automatic
                // login.
                SPUtils.getInstance().put("login_name", userInfo.getLoginName());
                LoginRequest request = new LoginRequest();
                request.setLoginName(userInfo.getLoginName());
                request.setPassword(userInfo.getPassword());
                // Logs in right after registering, using the credentials that were just submitted.
                registerService.login(request, new ResultCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        hideLoading();
                        // On login success both "user.register.success" and
                        // "finish.login.activity" are broadcast. On login failure only the first
                        // is sent, yet the screen still closes, because the account already
                        // exists.
                        Intent intent = new Intent("user.register.success");
                        sendBroadcast(intent);
                        Intent i = new Intent("finish.login.activity");
                        sendBroadcast(i);
                        FillUserInfoActivity.this.finish();
                    }

                    @Override
                    public void onFailure(String s, Throwable throwable) {
                        hideLoading();
                        Intent intent = new Intent("user.register.success");
                        sendBroadcast(intent);
                        FillUserInfoActivity.this.finish();
                    }
                });
            }

            @Override
            public void onFailure(String s, Throwable throwable) {
                hideLoading();
                // A registration failure shows the failure code string s and keeps the screen open
                // for another attempt.
                ToastUtil.show(FillUserInfoActivity.this, s);
            }
        });
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Enables the button only when FormatUtil reports none of the four fields empty.
            btnComplete.setEnabled(!FormatUtil.isEmpty(etClass, etDate, etName, etSex));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private boolean checkName() {
        boolean flag = true;
        String name = etName.getText().toString().trim();
        // The trimmed name must pass RegexUtils.isZh and be 1 to 10 characters long. A
        // 12-character name, for example, fails and shows the name error toast.
        if (RegexUtils.isZh(name) && name.length() <= 10 && name.length() != 0) {
            flag = true;
        } else {
            flag = false;
            ToastUtil.show(getApplicationContext(), R.string.txt_tip_register_username_error);
        }

        return flag;
    }

    private boolean checkClass() {
        boolean flag = true;
        String name = etClass.getText().toString().trim();
        // The trimmed class name only needs 1 to 20 characters, and its character set is not
        // checked.
        if (name.length() <= 20 && name.length() != 0) {
            flag = true;
        } else {
            flag = false;
            ToastUtil.show(getApplicationContext(), R.string.txt_tip_register_class_error);
        }

        return flag;
    }
}

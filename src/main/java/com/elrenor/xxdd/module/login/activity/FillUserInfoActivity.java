/*
 * Collects a student's sex, birthday, name and school/class for registration data that arrives
 * through the Intent, then registers and logs in. Sex and birthday are chosen through a bottom
 * sheet and a date picker that write into their text fields, and one shared text watcher decides
 * whether the complete button is enabled. On completion the name and class are validated, the form
 * is copied into the RegisterData and the registration request is sent. Only after registration
 * succeeds does a login follow with the same mobile and password, after which the screen closes
 * and notifies other components by broadcast.
 */
package com.elrenor.xxdd.module.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.constant.Constant;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.manager.UserManager;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.app.weidgt.dialog.CustomBottomSheetDialog;
import com.elrenor.xxdd.app.weidgt.view.SelectSexView;
import com.elrenor.xxdd.module.login.model.request.LoginReqData;
import com.elrenor.xxdd.module.login.model.request.RegisterData;
import com.elrenor.xxdd.module.login.model.response.User;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FillUserInfoActivity extends BaseActivity {

    private final String TAG = "FillUserInfoActivity-debug";

    @BindView(R.id.et_sex)
    EditText etSex;
    @BindView(R.id.et_date)
    EditText etDate;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_class)
    EditText etClass;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.iv_select_pro)
    ImageView ivPro;

    /**
     * Replaced with a new dialog on every sex selection; the selection listener dismisses
     * whichever dialog this field holds at that moment.
     */
    CustomBottomSheetDialog sexDialog;
    /**
     * Built on the first date selection and reused on every later one.
     */
    TimePickerView timePickerView;

    UserManager userManager;
    /**
     * Comes from the Intent extra EXTRA_REGIST_DATE and must be present, because clickComplete
     * writes the form into it without a null check.
     */
    RegisterData mRegisterData;
    public static String EXTRA_REGIST_DATE = "regist_date";

    private boolean isAgreePro = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_sign_fill_info);
        mRegisterData = (RegisterData) getIntent().getSerializableExtra(EXTRA_REGIST_DATE);
        userManager = UserManager.getInstance(getApplicationContext());
        initView();
    }

    @Override
    public void initView() {
        super.initView();

        // All four fields share one watcher, so an edit to any of them re-evaluates whether the
        // complete button is enabled.
        etSex.addTextChangedListener(mTextWatcher);
        etDate.addTextChangedListener(mTextWatcher);
        etName.addTextChangedListener(mTextWatcher);
        etClass.addTextChangedListener(mTextWatcher);
    }

    @OnClick(R.id.layout_sex)
    public void clickSexLayout() {
        doSelectSex();
    }

    @OnClick(R.id.et_sex)
    public void clickSex() {
        doSelectSex();
    }

    /**
     * Each call builds a fresh dialog and SelectSexView; the chosen sex is written as a localized
     * label that clickComplete later maps back to a code.
     */
    private void doSelectSex() {

        sexDialog = new CustomBottomSheetDialog(this);

        SelectSexView view = new SelectSexView(this);
        view.setOnSelectSexListener(new SelectSexView.onSelectSexListener() {
            @Override
            public void onSelect(Constant.Sex sex) {

                // A Sex value outside these three leaves the field text unchanged but still closes
                // the dialog.
                if (sex == Constant.Sex.Man) {
                    etSex.setText(getResources().getString(R.string.man));
                } else if (sex == Constant.Sex.Female) {
                    etSex.setText(getResources().getString(R.string.women));
                } else if (sex == Constant.Sex.Secrecy) {
                    etSex.setText(getResources().getString(R.string.secrecy));
                }

                sexDialog.dismiss();
            }
        });

        sexDialog.setContentView(view);
        sexDialog.show();
    }

    @OnClick(R.id.layout_birth)
    public void clickDateLayout() {
        doSelectDate();
    }

    @OnClick(R.id.et_date)
    public void clickDate() {
        doSelectDate();
    }

    private void doSelectDate() {

        if (timePickerView == null) {
            // The type array turns on only the year, month and day columns, so no time of day is
            // picked.
            timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {

                    // A future date is rejected with a toast and the field keeps its previous
                    // value.
                    if (date.getTime() > System.currentTimeMillis()) {
                        ToastUtils.showShort(R.string.birthday_can_not_greather_then_current_date);
                        return;
                    }

                    // Stored as zero-padded year-month-day text; clickComplete sends this string
                    // unchanged as the birthday.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    etDate.setText(format.format(date));
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .build();
        }

        timePickerView.show();
    }

    @OnClick(R.id.btn_complete)
    public void clickComplete() {
        // checkName runs first and, if it fails, checkClass is skipped by the short circuit, so at
        // most one toast appears.
        if (checkName() && checkClass()) {
            mRegisterData.setBirthday(etDate.getText().toString().trim());

            // Stays "0" when the text matches none of the three localized labels, for example an
            // empty field; matching uses the same string resources the sex dialog writes.
            String sex = "0";
            String sexContent = etSex.getText().toString().trim();
            if (sexContent.equals(getResources().getString(R.string.man))) {
                sex = Constant.Sex.Man.toString();
            } else if (sexContent.equals(getResources().getString(R.string.women))) {
                sex = Constant.Sex.Female.toString();
            } else if (sexContent.equals(getResources().getString(R.string.secrecy))) {
                sex = Constant.Sex.Secrecy.toString();
            }
            mRegisterData.setGender(sex);
            mRegisterData.setSchoolAndClass(etClass.getText().toString().trim());
            mRegisterData.setStudentName(etName.getText().toString().trim());

            LogUtils.d(TAG, "注册数据：" + mRegisterData.toString());
            // The login is chained inside this callback, so it starts only after registration
            // succeeds.
            userManager.requestRegistWithUserInfo(mRegisterData, new MyCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    ToastUtils.showShort(R.string.register_success);

                    // The mobile number is saved as login_name before the login attempt, so it is
                    // kept even if the login fails.
                    SPUtils.getInstance().put("login_name", mRegisterData.getMobile());
                    LoginReqData reqData = new LoginReqData();
                    reqData.setLoginName(mRegisterData.getMobile());
                    reqData.setMD5LoginPwd(mRegisterData.getPassword());
                    userManager.requestLogin(reqData, new MyCallback<User>() {
                        @Override
                        public void onSuccess(User data) {
                            hideLoadingDialog();

                            // Registration has already succeeded, so this broadcast goes out
                            // whether or not the login works; finish.login.activity below is sent
                            // only when the login succeeds.
                            Intent intent = new Intent("user.register.success");
                            sendBroadcast(intent);

                            Intent i = new Intent("finish.login.activity");
                            sendBroadcast(i);

                            finish();
                        }

                        @Override
                        public void onError(MyException e) {
                            hideLoadingDialog();

                            Intent intent = new Intent("user.register.success");
                            sendBroadcast(intent);

                            finish();
                        }
                    });
                }

                @Override
                public void onError(MyException e) {
                    // On registration failure the screen stays open; without a connection the
                    // no_net message is shown instead of the exception text.
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort(R.string.no_net);
                    } else {
                        ToastUtils.showShort(e.getMessage());
                    }
                }
            });
        }
    }

    private boolean checkName() {
        String name = etName.getText().toString().trim();

        // Accepts 1 to 10 characters after trimming that also pass RegexUtils.isZh; an empty name
        // or one of 11 characters shows the format toast and returns false.
        if (RegexUtils.isZh(name) && name.length() <= 10 && name.length() != 0) {
            return true;
        }
        ToastUtils.showShort(R.string.name_fomart_rule);
        return false;
    }

    private boolean checkClass() {

        String s = etClass.getText().toString().trim();

        // School and class must be 1 to 20 characters after trimming; for example 21 characters,
        // or only spaces, fail with the limit toast.
        if (s.length() > 20 || s.length() == 0) {
            ToastUtils.showShort(R.string.school_and_class_limit_rule);
            return false;
        }
        return true;
    }

    /**
     * Initialized as an instance field, so it already exists when onCreate calls initView to
     * attach it.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Re-checked on every change to any of the four fields; the button is enabled unless
            // AppExtraUtils.editTextIsEmpty reports true for them.
            btnComplete.setEnabled(!AppExtraUtils.editTextIsEmpty(etClass, etDate, etName, etSex));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}

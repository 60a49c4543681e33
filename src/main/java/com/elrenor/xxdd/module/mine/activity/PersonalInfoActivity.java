/*
 * Displays the signed-in user's profile and edits birthday and sex in place; the other rows open
 * separate screens. onResume redraws the fields from the stored user on each return, so changes
 * made elsewhere appear. An edit writes the new value to the screen first, then sends an update
 * request built from the stored user. On success the stored user is redrawn. On error the user
 * sees a toast and the fields go back to the stored values.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jph.takephoto.app.TakePhotoActivity;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.constant.Constant;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.OSSImageManager;
import com.elrenor.xxdd.app.net.manager.UserManager;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.app.utils.MyImageUtils;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.app.weidgt.dialog.CustomBottomSheetDialog;
import com.elrenor.xxdd.app.weidgt.view.SelectSexView;
import com.elrenor.xxdd.module.login.activity.LoginActivity;
import com.elrenor.xxdd.module.login.model.response.User;
import com.elrenor.xxdd.module.main.model.response.UserInfo;
import com.elrenor.xxdd.module.main.weidgt.LoadingDialog;
import com.elrenor.xxdd.module.mine.model.request.UpdateUserReqData;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PersonalInfoActivity extends BaseActivity {
    private static final String TAG = TakePhotoActivity.class.getName();
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_sex)
    TextView txtSex;
    @BindView(R.id.txt_birth)
    TextView txtBirth;
    @BindView(R.id.txt_class)
    TextView txtClass;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    Dialog uploadImageDialog;
    File headFile;  // 头像照片文件
    UserManager userManager;
    OSSImageManager ossImageManager;
    CustomBottomSheetDialog sexDialog;
    TimePickerView timePickerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        userManager = UserManager.getInstance(getApplicationContext());
        ossImageManager = OSSImageManager.getInstance();
        // Built from the app files directory plus the configured photo path.
        headFile = new File(getFilesDir(), Constant.FILE.photoPath);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
        initUserInfo();
    }

    private void initUserInfo() {
        userManager.getUserInfo(new MyCallback<UserInfo>() {
            @Override
            public void onError(MyException e) {
            }

            @Override
            public void onSuccess(UserInfo value) {
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Fills every field from the stored user; if no user is stored, the fields keep whatever
        // they showed before.
        updateUser(UserUtils.getUser());

    }

    /**
     * Shared by initial display, successful updates and error rollback, which is what makes an
     * optimistic edit revert.
     */
    private void updateUser(User user) {
        if (user != null) {
            MyImageUtils.disposeUserHead(user, ivHead);
            txtName.setText(user.getName());
            String sex = user.getGender();
            // Gender strings are compared with the Sex enum names; any other value, including
            // null, shows as secrecy.
            if (Constant.Sex.Man.toString().equals(sex)) {
                txtSex.setText(R.string.man);
            } else if (Constant.Sex.Female.toString().equals(sex)) {
                txtSex.setText(R.string.women);
            } else {
                txtSex.setText(R.string.secrecy);
            }
            txtBirth.setText(user.getBirthday());
            txtClass.setText(user.getSchoolAndClass());
            // The phone is shown in the form produced by displaySafePhone rather than as stored.
            txtPhone.setText(AppExtraUtils.displaySafePhone(user.getPhone()));
        }
    }

    @OnClick(R.id.ll_name)
    public void onClickName(View view) {
        ActivityUtils.startActivity(this, ChangeNameActivity.class);
    }

    @OnClick(R.id.ll_school_and_class)
    public void onClickSchoolAndClass(View view) {
        ActivityUtils.startActivity(this, ChangeSchoolAndClassActivity.class);
    }

    @OnClick(R.id.ll_photo)
    public void onClickPhoto(View view) {
        ActivityUtils.startActivity(this, BrowseImageActivity.class);
    }

    @OnClick(R.id.ll_birth)
    public void onClickBirth(View view) {
        //时间选择器
        if(timePickerView == null) {
            // Built once and reused on later taps, so the listener below is created only once.
            timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // Birthdays after the current time are refused before any display or request
                    // change.
                    if (date.getTime() > System.currentTimeMillis()) {
                        ToastUtils.showShort(R.string.birthday_can_not_greather_then_current_date);
                        return;
                    }
                    // Formats only year, month and day to match the picker setup below, then shows
                    // the value before the server confirms it.
                    final String strDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    txtBirth.setText(strDate);
                    UpdateUserReqData userData = new UpdateUserReqData(UserUtils.getUser());
                    userData.setBirthday(strDate);
                    requestUpdate(userData, new MyCallback<User>() {
                        @Override
                        public void onError(MyException e) {
                            // Restores the stored birthday after a failed update.
                            updateUser(UserUtils.getUser());
                        }

                        @Override
                        public void onSuccess(User value) {
                        }
                    });
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false}) //依次对应“年”、“月”、“日”、“时”、“分”、“秒”，只显示年月日
                    .build();
        }
        timePickerView.show();
    }

    @OnClick(R.id.ll_sex)
    public void onClickSex(View view) {
        // A new dialog and view are made on each tap, and the field keeps the newest dialog for
        // dismissal in onDestroy.
        sexDialog = new CustomBottomSheetDialog(this);
        SelectSexView sexView = new SelectSexView(this);
        sexView.setOnSelectSexListener(new SelectSexView.onSelectSexListener() {
            @Override
            public void onSelect(Constant.Sex sex) {
                if (sex == Constant.Sex.Man) {
                    txtSex.setText(getResources().getString(R.string.man));
                } else if (sex == Constant.Sex.Female) {
                    txtSex.setText(getResources().getString(R.string.women));
                } else if (sex == Constant.Sex.Secrecy) {
                    txtSex.setText(getResources().getString(R.string.secrecy));
                }
                // The dialog closes before the request goes out, so the outcome is reported only
                // through the field text and toasts.
                sexDialog.dismiss();
                UpdateUserReqData userData = new UpdateUserReqData(UserUtils.getUser());
                // The request carries the enum's name, the same form updateUser compares against
                // when mapping gender to text.
                userData.setSex(sex.toString());
                requestUpdate(userData, new MyCallback<User>() {
                    @Override
                    public void onError(MyException e) {
                        updateUser(UserUtils.getUser());
                    }

                    @Override
                    public void onSuccess(User value) {
                    }
                });

            }
        });
        sexDialog.setContentView(sexView);
        sexDialog.show();
    }

    @OnClick(R.id.ll_address)
    public void onClickAddress(View view) {
        ActivityUtils.startActivity(this, MyAddressActivity.class);
    }

    @OnClick(R.id.ll_bind_card)
    public void onClickBindCard(View view) {
        User user = UserUtils.getUser();
        // With no stored user, the login screen opens instead of bank card management; the
        // password and phone rows below follow the same rule.
        if (user == null) {
            ActivityUtils.startActivity(this, LoginActivity.class);
        } else {
            ActivityUtils.startActivity(this, BankCardActivity.class);
        }
    }

    @OnClick(R.id.ll_change_password)
    public void onClickChangePwd(View view) {
        User user = UserUtils.getUser();
        if (user == null) {
            ActivityUtils.startActivity(this, LoginActivity.class);
        } else {
            ActivityUtils.startActivity(this, ChangePwdActivity.class);
        }
    }

    @OnClick(R.id.ll_change_phone)
    public void onClickChangePhone(View view) {
        User user = UserUtils.getUser();
        if (!UserUtils.isUserExist()) {
            ActivityUtils.startActivity(this, LoginActivity.class);
        } else {
            ActivityUtils.startActivity(this, ChangePhoneStepOneActivity.class);
        }
    }

    /**
     * Wraps the user update call; success redraws from the stored user before passing it on, so
     * callers only need to handle error rollback.
     */
    private void requestUpdate(UpdateUserReqData userData, final MyCallback<User> callback) {
        userManager.requestUpdateUserInfo(userData, new MyCallback<Void>() {
            @Override
            public void onSuccess(Void value) {
                User user = UserUtils.getUser();
                updateUser(user);
                callback.onSuccess(user);
            }

            @Override
            public void onError(MyException e) {
                // Offline errors get a fixed network message; otherwise the exception's message is
                // shown when one exists, and the caller is notified either way.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_connect_fail);
                } else if (e != null) {
                    ToastUtils.showShort(e.getMessage());
                }
                callback.onError(e);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadingDialog.cancel(uploadImageDialog);
        // The sex dialog exists only after the sex row has been tapped.
        if (sexDialog != null) {
            sexDialog.dismiss();
        }
    }
}

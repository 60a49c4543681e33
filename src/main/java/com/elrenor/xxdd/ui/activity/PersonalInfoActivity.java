/*
 * Shows the signed-in user's profile (avatar, name, sex, birth date, class and phone) and lets the
 * user edit it. Each onResume reads the stored user from UserManager and redraws every field, so
 * changes saved in the screens this one opens appear when the user returns. Birth date and sex are
 * edited in place: the new text appears at once, then an UpdateUserRequest built from the stored
 * user goes through updateUserInfo. After the update, the fields are redrawn from UserManager
 * whether it succeeded or failed. The card, password and phone rows send a user with no stored
 * profile to LoginActivity first.
 */
package com.elrenor.xxdd.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.jph.takephoto.app.TakePhotoActivity;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.model.user.UserInfo;
import com.elrenor.xxdd.app.AppConstants;
import com.elrenor.xxdd.manager.ImageSpec;
import com.elrenor.xxdd.manager.UserManager;
import com.elrenor.xxdd.api.user.UpdateUserRequest;
import com.elrenor.xxdd.ui.ActionDialog;
import com.elrenor.xxdd.ui.DialogUtils;
import com.elrenor.xxdd.ui.SelectSexView;
import com.elrenor.xxdd.util.callback.ResultCallback;
import com.elrenor.xxdd.util.extra.FormatUtil;
import com.elrenor.xxdd.util.extra.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PersonalInfoActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_birth)
    TextView txtBirth;
    @BindView(R.id.txt_sex)
    TextView txtSex;
    @BindView(R.id.txt_class)
    TextView txtClass;
    /**
     * Set from the application context in onCreate; every read of the current user and every
     * update goes through it.
     */
    UserManager userManager;
    ImageSpec configManager;
    File photoFile;
    Dialog dialog;
    private static final String TAG = TakePhotoActivity.class.getName();
    ActionDialog bottomDialog;
    /**
     * Built on the first click on the birth row and reused afterwards, so the same picker instance
     * shows each time.
     */
    TimePickerView pickerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);
        userManager = UserManager.getInstance(getApplicationContext());
        configManager = ImageSpec.getInstance(getApplicationContext());
        photoFile = new File(getFilesDir(), "take_photo/photo.jpg");

    }

    private void loadUserInfo() {
        UserInfo user = userManager.getUserInfo();
        showUserInfo(user);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than only in onCreate picks up changes saved by screens started
        // from this one once they finish.
        loadUserInfo();
    }

    private void showUserInfo(UserInfo user) {
        // A null user, meaning nobody is signed in, leaves every field as the layout drew it.
        if(user != null) {
            userManager.loadAvatar(user, ivHead);

            txtName.setText(user.getName());
            String sex = user.getSex();
            // Man and Female are static enum constants, so reading them through the null cast is
            // resolved by type and does not throw. Any stored value other than those two names,
            // including null, shows the secrecy text.
            if(((AppConstants.Gender)null).Man.toString().equals(sex)){
                txtSex.setText(R.string.txt_sex_man);
            }else if(((AppConstants.Gender)null).Female.toString().equals(sex)){
                txtSex.setText(R.string.txt_sex_female);
            }else {
                txtSex.setText(R.string.txt_sex_secrecy);
            }
            txtBirth.setText(user.getBirth());
            txtClass.setText(user.getClassName());
            txtPhone.setText(FormatUtil.formatPhone(user.getPhone()));
        }
    }

    @OnClick(R.id.layout_name)
    public void onClickName(View view) {
        ActivityUtils.startActivity(this, ChangeNameActivity.class);
    }

    @OnClick(R.id.layout_school_class)
    public void onClickSchoolAndClass(View view) {
        ActivityUtils.startActivity(this, ChangeSchoolAndClassActivity.class);
    }

    @OnClick(R.id.layout_photo)
    public void onClickPhoto(View view) {
        ActivityUtils.startActivity(this, BrowseImageActivity.class);
    }
    @OnClick(R.id.layout_birth)
    public void onClickBirth(View view){
        if(pickerView == null){
            // Of the picker's six columns, only the first three (year, month and day in this
            // library's order) are turned on by setType below.
            pickerView = new TimePickerView.Builder(this,new TimePickerView.OnTimeSelectListener(){
                @Override
                public void onTimeSelect(Date date, View v) {
                    // A date after the current instant is refused with a toast and nothing is
                    // sent; today or any earlier date passes.
                    if(date.getTime()>System.currentTimeMillis()){
                        ToastUtil.show(PersonalInfoActivity.this,getResources().getString(R.string.err_sign_birth_too_long));
                    }else {
                        // The text shown and sent has a four-digit year, then a two-digit month
                        // and day, joined by hyphens.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        String birth = format.format(date);
                        // The label changes before the server answers; updateUserInfo redraws from
                        // UserManager afterwards, which puts the old value back if the update
                        // fails.
                        txtBirth.setText(birth);
                        // The request starts from the stored user, so the other profile fields go
                        // out unchanged and only the birth value differs.
                        UpdateUserRequest request = new UpdateUserRequest(userManager.getUserInfo());
                        request.setBirth(birth);
                        updateUserInfo(request, new ResultCallback<UserInfo>(){
                            @Override
                            public void onSuccess(UserInfo data) {

                            }

                            @Override
                            public void onFailure(String code, Throwable error) {

                            }
                        });
                    }
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .build();
        }
        pickerView.show();
    }
    @OnClick(R.id.layout_sex)
    public void onClickSex(View view){
        // A new dialog and sex view are made on every click; bottomDialog points only to the
        // latest one, which is the one onDestroy dismisses.
        bottomDialog = new ActionDialog(this);
        SelectSexView sexView = new SelectSexView(this);
        sexView.setOnSelectSexListener(new SelectSexView.OnSelectSexListener(){
            @Override
            public void onSexSelected(AppConstants.Gender gender) {
                // Each of the three genders maps to its label, and the dialog closes before the
                // request is sent.
                if(gender==AppConstants.Gender.Man){
                    txtSex.setText(getResources().getString(R.string.txt_sex_man));
                }else if(gender == AppConstants.Gender.Female){
                    txtSex.setText(getResources().getString(R.string.txt_sex_female));
                }else if(gender == AppConstants.Gender.Secrecy){
                    txtSex.setText(getResources().getString(R.string.txt_sex_secrecy));
                }
                bottomDialog.dismiss();

                UpdateUserRequest request = new UpdateUserRequest(userManager.getUserInfo());
                // The enum's name is sent as the sex value, the same string form that showUserInfo
                // compares against when it redraws.
                request.setSex(gender.toString());
                updateUserInfo(request, new ResultCallback<UserInfo>(){
                    @Override
                    public void onSuccess(UserInfo data) {

                    }

                    @Override
                    public void onFailure(String code, Throwable error) {

                    }
                });
            }
        });
        bottomDialog.setContentView(sexView);
        bottomDialog.show();
    }

    @OnClick(R.id.layout_address)
    public void onClickAddress(View view) {
        ActivityUtils.startActivity(this, MyAddressActivity.class);
    }

    @OnClick(R.id.layout_bind_card)
    public void onClickBindCard(View view) {
        // These three rows need a signed-in user; with none stored, the login screen opens instead
        // of the target screen.
        if (userManager.getUserInfo() == null){
            ActivityUtils.startActivity(this, LoginActivity.class);
        }else {
            ActivityUtils.startActivity(this, BankCardActivity.class);
        }
    }

    @OnClick(R.id.layout_change_pwd)
    public void onClickChangePwd(View view) {
        if (userManager.getUserInfo() == null){
            ActivityUtils.startActivity(this, LoginActivity.class);
        }else {
            ActivityUtils.startActivity(this, ChangePwdActivity.class);
        }
    }

    @OnClick(R.id.layout_change_phone)
    public void onClickChangePhone(View view) {
        if (userManager.getUserInfo() == null){
            ActivityUtils.startActivity(this, LoginActivity.class);
        }else {
            ActivityUtils.startActivity(this, ChangePhoneStepOneActivity.class);
        }
    }

    /**
     * 修改用户信息
     * @param request 要修改的信息
     * @param callback 修改结果的回调
     */
    private void updateUserInfo(UpdateUserRequest request, final ResultCallback<UserInfo> callback) {
        // On success the stored user is read back from UserManager rather than from the response,
        // then redrawn and handed to the caller's callback.
        userManager.updateUser(request, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                UserInfo user = userManager.getUserInfo();
                showUserInfo(user);
                callback.onSuccess(user);
            }

            @Override
            public void onFailure(String code, Throwable error) {
                // The code "disconnect" gets the no-network message; any other failure shows the
                // error's own message.
                if ("disconnect".equals(code)) {
                    ToastUtil.show(PersonalInfoActivity.this, getResources().getString(R.string.err_txt_no_net));
                } else {
                    ToastUtil.show(PersonalInfoActivity.this, error.getMessage());
                }
                // Redrawing from the stored user undoes the label change that the birth or sex
                // handler made before sending.
                showUserInfo(userManager.getUserInfo());
                callback.onFailure(code, error);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a showing dialog from outliving the activity's window.
        DialogUtils.dismiss(dialog);
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
    }
}

/*
 * Lets the user edit the current user's school-and-class text and save it to the server. onCreate
 * gets the UserManager, fills the input from UserUtils.getUser() and adds a save view to the
 * toolbar. Tapping save runs onClick, which checks the trimmed text and then either closes the
 * page or sends the change. requestUpdate turns UserManager's Void result into a User result and
 * shows error toasts. The page closes only when the text is unchanged or the update succeeds.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.manager.UserManager;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;
import com.elrenor.xxdd.module.login.model.response.User;
import com.elrenor.xxdd.module.mine.model.request.UpdateUserReqData;

/**
 * Description: 编辑学校和班级
 */

public class ChangeSchoolAndClassActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_name)
    TextInputEditText etName;
    @BindView(R.id.layout_input)
    TextInputLayout textInputLayout;
    @BindView(R.id.tool_bar)
    MyToolBar toolBar;
    /**
     * Set in onCreate before initView, so it exists before the save button can be tapped.
     */
    UserManager userManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_school_and_class);

        userManager = UserManager.getInstance(getApplicationContext());

        initView();
    }

    @Override
    public void initView() {
        super.initView();
        User user = UserUtils.getUser();
        // The cursor is moved to the end only for non-empty text, because setSelection on a null
        // or empty value has no position to use; for "Class 3" the cursor goes to 7.
        etName.setText(user.getSchoolAndClass());
        if(user.getSchoolAndClass() != null && user.getSchoolAndClass().length() >0){
            etName.setSelection(user.getSchoolAndClass().length());
        }

        // The save view becomes the toolbar's right-hand action.
        toolBar.setCustomViewToRight(getSaveButton());
    }

    private View getSaveButton(){
        View view = View.inflate(this, R.layout.toolbar_right_save,null);
        // Fixed tap area of 60dp by 30dp, converted to pixels for the current screen density.
        view.setLayoutParams(new ViewGroup.LayoutParams(SizeUtils.dp2px(60),SizeUtils.dp2px(30)));
        // The activity is the listener, and this view is the only thing it is set on, so onClick
        // always means "save".
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Trimmed before checking, so input made only of spaces counts as empty.
        String etValue = etName.getText().toString().trim();
        if(etValue.length() == 0){
            String tips = getResources().getString(R.string.school_and_class_can_not_empty);
            textInputLayout.setError(tips);
            ToastUtils.showShort(tips);
            return;
        }
        // Both bounds are inclusive: "AB" passes, "A" or a 21-character value shows the limit
        // message and stops.
        if(etValue.length()>=2 && etValue.length()<=20){
            // Clears an error left by an earlier failed attempt.
            textInputLayout.setError("");
        }else{
            String tips = MyApplication.getStrings(R.string.school_and_class_limit_rule);
            textInputLayout.setError(tips);
            ToastUtils.showShort(tips);
            return;
        }

        User user = UserUtils.getUser();
        // An unchanged value closes the page with no request; if the stored value is null, equals
        // is false and the update is sent.
        if(etValue.equals(user.getSchoolAndClass())){
            finish();
        }else{
            // The request starts from the current user's data, so only the school field differs
            // from what is stored.
            UpdateUserReqData data = new UpdateUserReqData(user);
            data.setSchool(etValue);

            requestUpdate(data, new MyCallback<User>() {
                @Override
                public void onSuccess(User data) {
                    finish();
                }

                // Nothing to do here: requestUpdate has already shown the toast, and the page
                // stays open so the user can try again.
                @Override
                public void onError(MyException error) {

                }
            });
        }
    }

    /**
     * Adapts UserManager's Void callback to the caller's User callback, so callers get a user
     * object when the request succeeds.
     */
    private void requestUpdate(UpdateUserReqData data,final MyCallback<User> callback){
        userManager.requestUpdateUserInfo(data, new MyCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                // The response has no body, so the user passed on is whatever UserUtils.getUser()
                // holds at this moment.
                User user = UserUtils.getUser();
                callback.onSuccess(user);
            }

            @Override
            public void onError(MyException error) {
                // Being offline takes priority over the error text; online with a null error shows
                // no toast, but callback.onError is still called in every case.
                if(!NetworkUtils.isConnected()){
                    ToastUtils.showShort(R.string.network_connect_fail);
                }else if(error != null){
                    ToastUtils.showShort(error.getMessage());
                }
                callback.onError(error);
            }
        });
    }
}

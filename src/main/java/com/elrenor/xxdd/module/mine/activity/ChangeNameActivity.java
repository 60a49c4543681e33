/*
 * Edits the user's display name, with length rules that differ for Chinese and Latin text.
 * initView fills the field with the current name, adjusts the input counter's limit as the text
 * changes, and puts a Save button in the toolbar whose clicks land in onClick. onClick trims and
 * validates the name through checkName, shows errors both on the input layout and as a toast,
 * finishes at once when the name is unchanged, and otherwise sends an update through UserManager,
 * finishing only on success.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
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

public class ChangeNameActivity extends BaseActivity implements  View.OnClickListener{
    @BindView(R.id.tool_bar)
    MyToolBar toolBar;
    @BindView(R.id.et_name)
    TextInputEditText etName;
    @BindView(R.id.layout_input)
    TextInputLayout   textInputLayout;

    UserManager userManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name);
        userManager=UserManager.getInstance(getApplicationContext());
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        User user= UserUtils.getUser();
        //设置字符计数的长度
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counter limit: 1 to 20 ASCII letters gets 20, text isZh accepts gets 10,
                // anything else gets 20; for example a 25-letter string fails the first pattern
                // and, not being Chinese, still gets 20.
                if(RegexUtils.isMatch("^[a-zA-Z]{1,20}$",s)){
                    textInputLayout.setCounterMaxLength(20);
                }else if(RegexUtils.isZh(s)){
                    textInputLayout.setCounterMaxLength(10);
                }else{
                    textInputLayout.setCounterMaxLength(20);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        String text = user.getName();
        etName.setText(text);
        // The cursor is moved to the end only for names longer than one character.
        if(text.length()>1){
            etName.setSelection(text.length());
        }
        toolBar.setCustomViewToRight(getSaveButton());
    }

    private View getSaveButton(){
        View view = View.inflate(this, R.layout.toolbar_right_save, null);
        // Fixed 60 by 30 dp size for the toolbar's right-hand view.
        ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(SizeUtils.dp2px(60), SizeUtils.dp2px(30));
        view.setLayoutParams(params);
        // The Activity is the listener, and this is the only view it is set on here, so onClick
        // handles the Save button.
        view.setOnClickListener(this);
        return view;
    }

    /**
     * Returns null when valid, otherwise the format message. Chinese names need 2 to 10
     * characters; others must be 4 to 20 ASCII letters, so "Tom" (three letters) and "Li Na" (has
     * a space) both fail.
     */
    private String checkName(String name){
        boolean match;
        if(RegexUtils.isZh(name)){
            match=(name.length()>=2&&name.length()<=10);
        }else{
            match=(RegexUtils.isMatch("^[a-zA-Z]{4,20}$",name));
        }
        return match?null:MyApplication.getStrings(R.string.name_format_limit);
    }

    @Override
    public void onClick(View v) {
        String newName=etName.getText().toString().trim();
        int length = newName.length();
        // Checked before the format rules so blank input gets its own message; because of the
        // trim, all-space input counts as empty.
        if(length==0){
            String message = getResources().getString(R.string.name_can_not_null);
            textInputLayout.setError(message);
            ToastUtils.showShort(message);
        }else if(checkName(newName)!=null){
            String errorLimit = checkName(newName);
            textInputLayout.setError(errorLimit);
            ToastUtils.showShort(errorLimit);
        }else{
            // Clears any earlier error before the name is saved.
            textInputLayout.setError("");
            User user = UserUtils.getUser();
            // Compared with the locally stored name; an unchanged name closes the screen without a
            // network call.
            if(newName.equals(user.getName())){
                //未改变原来名字
                finish();
            }else{
                //名字有修改.
                UpdateUserReqData data=new UpdateUserReqData(user);
                data.setName(newName);
                requestUpdate(data, new MyCallback<User>() {
                    @Override
                    public void onSuccess(User obj) {
                        finish();
                    }
                    // On error the screen stays open; requestUpdate has already shown the toast.
                    @Override
                    public void onError(MyException exception) {
                    }
                });
            }
        }
    }

    /**
     * Sends the profile update and passes the locally stored user to the callback on success; on
     * error it toasts, network message first, then forwards the error.
     */
    private void requestUpdate(UpdateUserReqData  data,final MyCallback<User> callback){
        userManager.requestUpdateUserInfo(data, new MyCallback<Void>() {
            @Override
            public void onSuccess(Void obj) {
                User user = UserUtils.getUser();
                callback.onSuccess(user);
            }

            @Override
            public void onError(MyException exception) {
                if(!NetworkUtils.isConnected()){
                    ToastUtils.showShort(R.string.network_connect_fail);
                }else if(exception!=null){
                    ToastUtils.showShort(exception.getMessage());
                }
                callback.onError(exception);
            }
        });
    }

}

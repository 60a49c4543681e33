/*
 * Shows a form for receiver name, phone, address and postal code, and uses it either to create a
 * shipping address or to change an existing one, depending on a mode passed in the launching
 * intent. initView reads the mode, fills the form from the logged-in user or from a serialized
 * address detail, and puts a save button in the toolbar. Save, or the done key on the postal code
 * field, calls onClick. onClick builds a request, validates it with VerifyUtil, and calls
 * UserManager only if validation passes. The activity finishes on success and shows a toast on any
 * failure. A focus change on any field swaps the background of that field's parent.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.manager.UserManager;
import com.elrenor.xxdd.app.net.validation.IResult;
import com.elrenor.xxdd.app.net.validation.VerifyUtil;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;
import com.elrenor.xxdd.module.login.model.response.User;
import com.elrenor.xxdd.module.member.model.response.AddressDetail;
import com.elrenor.xxdd.module.mine.model.request.ShippingAddressAddReqData;
import com.elrenor.xxdd.module.mine.model.request.ShippingAddressModifyReqData;

/**
 * 添加地址
 */
@Deprecated
public class MyAddressAddAndModifyActivity extends BaseActivity implements View.OnClickListener,
        View.OnFocusChangeListener {

    //功能模式：添加
    public static final int TYPE_ADD = 1;
    //功能模式：修改
    public static final int TYPE_MODIFY = 2;
    //功能模式参数的key
    public static final String EXTRA_INTEGER_MODE_TYPE = "mode.type";
    //地址参数的key
    public static final String EXTRA_OBJ_ADDRESS_DETAIL = "address.detail";

    //当前模式
    public int curModeType = TYPE_ADD;
    /**
     * These fields are assigned from the layout by MyAddressAddAndModifyActivity_ViewBinding.
     */
    @BindView(R.id.tool_bar)
    MyToolBar toolBar;
    @BindView(R.id.et_receiver)
    EditText etReceiver;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.layout_receiver)
    View layoutReceiver;
    @BindView(R.id.layout_phone)
    View layoutPhone;
    @BindView(R.id.layout_address)
    View layoutAddress;
    @BindView(R.id.layout_code)
    View layoutCode;

    //修改目标地址
    AddressDetail tempAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_address_add_and_modify);
        initView();
    }

    @Override
    public void initView() {
        super.initView();

        Intent intent = getIntent();
        // Falls back to TYPE_ADD when the extra is missing. Any value other than 1 or 2 leaves the
        // title unset and makes onClick do nothing, because both methods branch on this mode
        // alone.
        curModeType = intent.getIntExtra(EXTRA_INTEGER_MODE_TYPE, TYPE_ADD);

        // Pressing done on the postal code field runs the same save path as the toolbar button.
        // Returning false leaves the event unconsumed, so the keyboard's default handling for done
        // still runs.
        etCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    onClick(textView);
                }
                return false;
            }
        });


        // All four fields share this activity as their focus listener. onFocusChange restyles the
        // parent of whichever field changed focus.
        etReceiver.setOnFocusChangeListener(this);
        etCode.setOnFocusChangeListener(this);
        etAddress.setOnFocusChangeListener(this);
        etPhone.setOnFocusChangeListener(this);

        if (curModeType == TYPE_ADD) {
            toolBar.setTitle(R.string.add_address);

            // Only name and phone are prefilled in add mode, and only when a user is stored.
            // Otherwise every field starts empty.
            User user = UserUtils.getUser();
            if (user != null) {
                etReceiver.setText(user.getName());
                etPhone.setText(user.getPhone());
            }

        } else if (curModeType == TYPE_MODIFY) {
            toolBar.setTitle(R.string.modify_address);

            // Kept in a field because onClick needs its id to build the modify request. Modify
            // mode therefore depends on this extra being present.
            tempAddress = (AddressDetail) intent.getSerializableExtra(EXTRA_OBJ_ADDRESS_DETAIL);

            etPhone.setText(tempAddress.getPhone());
            etReceiver.setText(tempAddress.getName());
            etAddress.setText(tempAddress.getAddress());
            etCode.setText(tempAddress.getZipCode());
        }

        toolBar.setCustomViewToRight(getSaveButton());
    }

    private View getSaveButton() {
        View saveView = View.inflate(this, R.layout.toolbar_right_save, null);
        // Sets a fixed size of 60 by 30 dp, converted to pixels. The view is inflated with no
        // parent, so layout params from its XML would not be applied.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(SizeUtils.dp2px(60), SizeUtils.dp2px(30));
        saveView.setLayoutParams(layoutParams);
        // Routes taps to onClick. That method ignores the view it receives, so the button and the
        // done key behave the same.
        saveView.setOnClickListener(this);

        return saveView;
    }

    @Override
    public void onClick(View view) {
        // The mode alone decides which request is built. The clicked view plays no part.
        if (curModeType == TYPE_ADD) {

            ShippingAddressAddReqData reqData = new ShippingAddressAddReqData();
            // Each field is trimmed, so input that is only spaces reaches the validator as an
            // empty string.
            reqData.setAddress(etAddress.getText().toString().trim());
            reqData.setName(etReceiver.getText().toString().trim());
            reqData.setPhone(etPhone.getText().toString().trim());
            reqData.setZipCode(etCode.getText().toString().trim());

            // VerifyUtil checks the request and calls either onSuccess or onFailure with a
            // message. The network call happens only on success, so invalid input never reaches
            // the server.
            VerifyUtil.verify(reqData, new IResult<String>() {
                @Override
                public void onSuccess() {
                    // The loading dialog is shown before the request and hidden in both callbacks,
                    // so it is closed whether the call succeeds or fails.
                    showLoadingDialog();
                    UserManager.getInstance(getApplicationContext())
                            .addShippingAddress(reqData, new MyCallback<Void>() {
                                @Override
                                public void onSuccess(Void data) {
                                    hideLoadingDialog();
                                    // Closes the form without setting a result. The previous
                                    // screen has to reload the list itself to show the new
                                    // address.
                                    finish();
                                }

                                @Override
                                public void onError(final MyException e) {

                                    // With no network connection, a fixed no-network message
                                    // replaces the exception's text.
                                    if (!NetworkUtils.isConnected()) {
                                        ToastUtils.showShort(R.string.no_net);
                                    } else {
                                        ToastUtils.showShort(e.getMessage());
                                    }
                                    hideLoadingDialog();

                                }
                            });
                }

                @Override
                public void onFailure(String s) {
                    ToastUtils.showShort(s);
                }
            });

        } else if (curModeType == TYPE_MODIFY) {

            ShippingAddressModifyReqData reqData = new ShippingAddressModifyReqData();
            // Only the id comes from the address that was passed in. Every other value is read
            // from the edited form.
            reqData.setId(tempAddress.getId());
            reqData.setZipCode(etCode.getText().toString().trim());
            reqData.setPhone(etPhone.getText().toString().trim());
            reqData.setName(etReceiver.getText().toString().trim());
            reqData.setAddress(etAddress.getText().toString().trim());
            VerifyUtil.verify(reqData, new IResult<String>() {
                @Override
                public void onSuccess() {
                    showLoadingDialog();
                    UserManager.getInstance(getApplicationContext())
                            .modifyShippingAddress(reqData, new MyCallback<Void>() {
                                @Override
                                public void onSuccess(Void data) {
                                    hideLoadingDialog();
                                    finish();
                                }

                                @Override
                                public void onError(final MyException e) {
                                    if (!NetworkUtils.isConnected()) {
                                        ToastUtils.showShort(R.string.no_net);
                                    } else {
                                        ToastUtils.showShort(e.getMessage());
                                    }
                                    hideLoadingDialog();

                                }
                            });
                }

                @Override
                public void onFailure(String s) {
                    ToastUtils.showShort(s);
                }

            });

        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // The cast requires each focused field's direct parent to be a ViewGroup. The two
        // drawables mark the focused and unfocused state.
        ViewGroup parent = (ViewGroup) view.getParent();

        if (b) {
            parent.setBackgroundResource(R.drawable.edittext_bg_select);
        } else {
            parent.setBackgroundResource(R.drawable.edittext_bg_unselect);
        }
    }
}

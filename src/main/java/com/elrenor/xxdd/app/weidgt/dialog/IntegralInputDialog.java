/*
 * Asks for a positive whole number of points to donate. onCreate inflates dialog_integral_input at
 * 80% of the screen width and wires it up. A confirm tap validates the typed text, showing a toast
 * and stopping at the first failed check. Only a value above zero reaches the confirm listener,
 * and the dialog stays open afterwards, so closing it is left to the listener or the cancel
 * button.
 */
package com.elrenor.xxdd.app.weidgt.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseDialog;
import com.elrenor.xxdd.app.myapp.MyApplication;

/**
 * @desc: 捐赠积分输入提示框
 */
public class IntegralInputDialog extends BaseDialog {

    @BindView(R.id.et_integral)
    EditText mEtIntegral;

    public interface OnConfirmCLickListener {
        /**
         * The dialog passes only values of 1 or more here.
         */
        void onConfirmClick(int integralCount);
    }

    OnConfirmCLickListener mOnConfirmCLickListener;

    public void setOnConfirmCLickListener(OnConfirmCLickListener onConfirmCLickListener) {
        this.mOnConfirmCLickListener = onConfirmCLickListener;
    }

    public IntegralInputDialog(Context context) {
        super(context, R.style.IntegralRuleDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = getViewWithParams();
        setContentView(contentView);
        initView(contentView);
    }

    public View getViewWithParams() {
        View view = getViewInflate(R.layout.dialog_integral_input);
        // For a screen 1080 px wide this gives 864 px; the cast drops any fraction.
        int width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams
                .MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        return view;
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClick(){
        dismiss();
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirmClick(){
        // Surrounding spaces are trimmed, so input made only of spaces counts as empty.
        String strInputValue = mEtIntegral.getText().toString().trim();
        if(strInputValue.length() == 0){
            showToast(MyApplication.getStrings(R.string.input_integral_count_please));
            return;
        }

       // Text that is not an int, such as values above 2147483647, gets the same toast as empty
       // input.
       int integral;
       try {
           integral = Integer.parseInt(strInputValue);
       } catch (NumberFormatException e) {
           showToast(MyApplication.getStrings(R.string.input_integral_count_please));
           return;
       }
        // Zero and negative values, such as "-5", get the minimum-donation toast instead.
        if(integral <= 0){
            showToast(MyApplication.getStrings(R.string.unless_donation_one_integral));
            return;
        }

        // With no listener set, a valid value is dropped without any feedback.
        if(mOnConfirmCLickListener != null){
            mOnConfirmCLickListener.onConfirmClick(integral);
        }
    }
}

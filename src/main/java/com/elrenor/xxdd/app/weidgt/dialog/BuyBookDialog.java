/*
 * Shows a purchase confirmation with an item's name, its price in learning coins and the user's
 * current coin balance, and reveals a not-enough prompt when the balance is below the price.
 * onCreate inflates the layout and calls initView, which fills the bound texts and stores the
 * parsed balance. Open-VIP, not-enough and buy taps go to optional listeners, with buy passing
 * that stored balance; cancel just dismisses.
 */
package com.elrenor.xxdd.app.weidgt.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseDialog;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.module.main.model.response.UserInfo;

public class BuyBookDialog extends BaseDialog {
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_current_balance)
    TextView mTvCurrentBalance;
    @BindView(R.id.tv_open_vip)
    TextView mTvOpenVip;
    @BindView(R.id.tv_balance_not_enough)
    TextView mTvBalanceNotEnough;

    /**
     * Supplies the coin balance, read once in initView.
     */
    UserInfo mUserInfo;
    /**
     * mPrice is shown as text and parsed again for the comparison, so it must be an integer
     * string.
     */
    String mTitle, mPrice;
    /**
     * Set only in initView; it stays 0 until the dialog has been created.
     */
    int mBalance;

    OnOpenVipClickListener mOnOpenVipClickListener;
    OnBalanceNotEnoughClickListener mOnBalanceNotEnoughClickListener;
    OnBuyClickListener mOnBuyClickListener;

    public BuyBookDialog(Context context, UserInfo userInfo, String courseName, String price) {
        super(context, R.style.IntegralRuleDialog);
        mUserInfo = userInfo;
        mTitle = courseName;
        mPrice = price;
    }

    /**
     * Each listener is optional and is checked only when its view is tapped, so setting one after
     * show still works.
     */
    public void setOnOpenVipClickListener(OnOpenVipClickListener onOpenVipClickListener) {
        mOnOpenVipClickListener = onOpenVipClickListener;
    }

    public void setOnBalanceNotEnoughClickListener(OnBalanceNotEnoughClickListener onBalanceNotEnoughClickListener) {
        mOnBalanceNotEnoughClickListener = onBalanceNotEnoughClickListener;
    }

    public void setOnBuyClickListener(OnBuyClickListener onBuyClickListener) {
        mOnBuyClickListener = onBuyClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = getViewInflate(R.layout.dialog_buy_book);
        setContentView(contentView);
        initView(contentView);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mTvCourseName.setText(mTitle);
        mTvPrice.setText(mPrice + MyApplication.getStrings(R.string.learning_coin));
        // parseInt throws NumberFormatException if the coin string is null or not a plain integer.
        mBalance = Integer.parseInt(mUserInfo.getLearningCoin());
        mTvCurrentBalance.setText(mBalance + MyApplication.getStrings(R.string.learning_coin));
        // Example: balance 50 against price 80 shows the prompt; equal amounts hide it.
        if (mBalance < Integer.parseInt(mPrice)) {
            mTvBalanceNotEnough.setVisibility(View.VISIBLE);
        } else {
            mTvBalanceNotEnough.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.tv_open_vip)
    public void onOpenVipClick() {
        if (mOnOpenVipClickListener != null) {
            mOnOpenVipClickListener.onOpenVipClick();
        }
    }

    @OnClick(R.id.tv_balance_not_enough)
    public void onBalanceNotEnoughClick() {
        if (mOnBalanceNotEnoughClickListener != null) {
            mOnBalanceNotEnoughClickListener.onBalanceNotEnoughClick();
        }
    }

    @OnClick(R.id.btn_buy)
    public void onBuyClick() {
        if (mOnBuyClickListener != null) {
            // Hands over the balance captured when the dialog was created, not a fresh value from
            // mUserInfo.
            mOnBuyClickListener.onBuyClick(mBalance);
        }
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClick() {
        dismiss();
    }

    public interface OnOpenVipClickListener {
        void onOpenVipClick();
    }

    public interface OnBalanceNotEnoughClickListener {
        void onBalanceNotEnoughClick();
    }

    public interface OnBuyClickListener {
        void onBuyClick(int balance);
    }
}

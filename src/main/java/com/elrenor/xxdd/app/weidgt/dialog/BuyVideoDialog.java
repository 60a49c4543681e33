/*
 * Shows a purchase prompt for one video. The constructor keeps the user and video info; onCreate
 * inflates dialog_buy_video and calls initView, which fills in the title, price and balance and
 * decides whether the VIP and low-balance notices are visible. Taps on those notices and on the
 * buy button go to whichever listener the caller set, and with no listener set the tap does
 * nothing. Only the cancel button closes the dialog itself, so the caller decides what buying or
 * topping up does. The balance parsed in initView is the value handed to the buy listener.
 */
package com.elrenor.xxdd.app.weidgt.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseDialog;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.module.main.model.response.BaseVideoInfoResponse;
import com.elrenor.xxdd.module.main.model.response.UserInfo;

public class BuyVideoDialog extends BaseDialog {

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
    String mTitle;
    String mPrice;
    int mBalance;

    UserInfo mUserInfo;
    BaseVideoInfoResponse mBaseVideoInfo;

    public BuyVideoDialog(Context context, UserInfo userInfo, BaseVideoInfoResponse baseVideoInfoResponse) {
        super(context, R.style.IntegralRuleDialog);
        this.mUserInfo = userInfo;
        this.mBaseVideoInfo = baseVideoInfoResponse;
        // Title and price are read once here, so later changes to the response object do not reach
        // the dialog.
        this.mTitle = baseVideoInfoResponse.getVideoTitle();
        this.mPrice = baseVideoInfoResponse.getLearningCoin();
    }

    public interface OnOpenVipClickListener {
        void onOpenVipClick();
    }

    OnOpenVipClickListener mOnOpenVipClickListener;

    public void setOnOpenVipClickListener(OnOpenVipClickListener onOpenVipClickListener) {
        this.mOnOpenVipClickListener = onOpenVipClickListener;
    }

    public interface OnBalanceNotEnoughClickListener {
        void onBalanceNotEnoughClick();
    }

    OnBalanceNotEnoughClickListener mOnBalanceNotEnoughClickListener;

    public void setOnBalanceNotEnoughClickListener(OnBalanceNotEnoughClickListener onBalanceNotEnoughClickListener) {
        this.mOnBalanceNotEnoughClickListener = onBalanceNotEnoughClickListener;
    }

    OnBuyClickListener mOnBuyClickListener;

    public interface OnBuyClickListener {
        /**
         * currentBalance is the balance parsed in initView, not a value re-read from the user info
         * at click time.
         */
        void onBuyClick(int currentBalance);
    }

    public void setOnBuyClickListener(OnBuyClickListener onBuyClickListener) {
        this.mOnBuyClickListener = onBuyClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = getViewInflate(R.layout.dialog_buy_video);
        setContentView(contentView);
        // initView runs only after setContentView, so the views from dialog_buy_video already
        // exist when it fills them in.
        initView(contentView);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mTvCourseName.setText(mTitle);
        // The price string is shown exactly as given, with the learning-coin unit appended.
        mTvPrice.setText(mPrice + MyApplication.getStrings(R.string.learning_coin));

        // getLearningCoin must hold decimal integer text; otherwise Integer.parseInt throws
        // NumberFormatException and setup stops here.
        mBalance = Integer.parseInt(mUserInfo.getLearningCoin());
        mTvCurrentBalance.setText(mBalance + MyApplication.getStrings(R.string.learning_coin));

        // Level type "0" hides the VIP entry and "1" shows it; any other value leaves the
        // visibility that the layout defines.
        if (StringUtils.equals("0", mBaseVideoInfo.getLevelType())) {
            mTvOpenVip.setVisibility(View.GONE);
        } else if (StringUtils.equals("1", mBaseVideoInfo.getLevelType())) {
            mTvOpenVip.setVisibility(View.VISIBLE);
        }

        // The notice shows only when the balance is strictly less than the price: a balance of 50
        // against a price of 80 shows it, while a balance equal to the price hides it.
        if (mBalance < Integer.parseInt(mBaseVideoInfo.getLearningCoin())) {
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
            mOnBuyClickListener.onBuyClick(mBalance);
        }
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClick() {
        dismiss();
    }
}

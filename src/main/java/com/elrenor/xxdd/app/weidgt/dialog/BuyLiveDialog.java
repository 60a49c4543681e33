/*
 * Shows a purchase confirmation for a live session: its title and coin price come from the
 * LiveDetailResponse, the user's balance from UserInfo, and a not-enough prompt appears when the
 * balance is below the price. onCreate inflates the video-purchase layout and calls initView to
 * fill the bound texts and store the parsed balance. Taps on open-VIP, the prompt and buy go to
 * optional listeners, buy passing the stored balance, while cancel dismisses.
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
import com.elrenor.xxdd.module.study.model.response.LiveDetailResponse;

public class BuyLiveDialog extends BaseDialog {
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

    UserInfo mUserInfo;
    /**
     * Kept so initView can parse the price from it again for the comparison.
     */
    LiveDetailResponse mLiveDetail;
    String mTitle, mPrice;
    /**
     * Zero until initView has run.
     */
    int mBalance;

    OnOpenVipClickListener mOnOpenVipClickListener;
    OnBalanceNotEnoughClickListener mOnBalanceNotEnoughClickListener;
    OnBuyClickListener mOnBuyClickListener;

    /**
     * Title and price are read here, so a null liveDetail fails at construction.
     */
    public BuyLiveDialog(Context context, UserInfo userInfo, LiveDetailResponse liveDetail) {
        super(context, R.style.IntegralRuleDialog);
        mUserInfo = userInfo;
        mLiveDetail = liveDetail;
        mTitle = liveDetail.getLiveTitle();
        mPrice = liveDetail.getLearningCoin();
    }

    /**
     * Each listener is optional and is checked only at tap time, so it may be set before or after
     * show.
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
        View contentView = getViewInflate(R.layout.dialog_buy_video);
        setContentView(contentView);
        initView(contentView);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mTvCourseName.setText(mTitle);
        mTvPrice.setText(mPrice + MyApplication.getStrings(R.string.learning_coin));
        // parseInt needs integer strings for both the balance and the price; null or anything else
        // throws NumberFormatException.
        mBalance = Integer.parseInt(mUserInfo.getLearningCoin());
        mTvCurrentBalance.setText(mBalance + MyApplication.getStrings(R.string.learning_coin));
        // Example: balance 120 against price 100 hides the prompt, balance 90 shows it; equal
        // amounts also hide it.
        if (mBalance < Integer.parseInt(mLiveDetail.getLearningCoin())) {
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
            // Passes the balance captured in initView rather than re-reading mUserInfo.
            mOnBuyClickListener.onBuyClick(mBalance);
        }
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClick() {
        // Cancel only closes the dialog and notifies no listener.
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

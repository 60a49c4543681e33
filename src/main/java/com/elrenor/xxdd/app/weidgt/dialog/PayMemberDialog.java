/*
 * Shows a membership purchase prompt. onCreate inflates dialog_pay and calls initView, which
 * parses the user's learning-coin balance, shows the low-balance notice when the balance is below
 * 699, and shows the expiry date that buying would lead to. Taps on the notice and on the buy
 * button go to optional listeners, and the buy listener receives the balance parsed in initView.
 * Cancel dismisses the dialog, but the dialog does not close itself after a buy or top-up tap.
 */
package com.elrenor.xxdd.app.weidgt.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseDialog;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.module.main.model.response.UserInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * @desc: 购买会员
 */
public class PayMemberDialog extends BaseDialog {

    @BindView(R.id.tv_current_balance)
    TextView mTvCurrentBalance;
    @BindView(R.id.tv_balance_not_enough)
    TextView mTvBalanceNotEnough;
    /**
     * Set in initView and passed unchanged to the buy listener.
     */
    int mBalance;
    @BindView(R.id.rl_expire_date)
    RelativeLayout mRlExpireDate;
    @BindView(R.id.tv_expire_date)
    TextView mTvExpireDate;
    /**
     * Holds the date behind the shown expiry; it is reassigned on each initView.
     */
    Calendar mCalendar;

    public interface OnBalanceNotEnoughClickListener {
        void onBalanceNotEnoughClick();
    }

    OnBalanceNotEnoughClickListener mOnBalanceNotEnoughClickListener;

    public void setOnBalanceNotEnoughClickListener(OnBalanceNotEnoughClickListener onBalanceNotEnoughClickListener) {
        this.mOnBalanceNotEnoughClickListener = onBalanceNotEnoughClickListener;
    }

    public interface OnBuyClickListener {
        void onBuyClick(int currentBalance);
    }

    OnBuyClickListener mOnBuyClickListener;

    public void setOnBuyClickListener(OnBuyClickListener onBuyClickListener) {
        this.mOnBuyClickListener = onBuyClickListener;
    }

    UserInfo mUserInfo;


    public PayMemberDialog(Context context, UserInfo userInfo) {
        super(context, R.style.IntegralRuleDialog);
        this.mUserInfo = userInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = getViewInflate(R.layout.dialog_pay);
        setContentView(contentView);
        initView(contentView);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Expects decimal integer text; anything else makes Integer.parseInt throw
        // NumberFormatException.
        mBalance = Integer.parseInt(mUserInfo.getLearningCoin());
        mTvCurrentBalance.setText(mBalance + MyApplication.getStrings(R.string.learning_coin));

        // A balance of 698 shows the notice, while 699 or more hides it.
        if (mBalance < 699) {
            mTvBalanceNotEnough.setVisibility(View.VISIBLE);
        } else {
            mTvBalanceNotEnough.setVisibility(View.GONE);
        }

        // VIP level "0" counts the new expiry from today; any other level counts from the user's
        // current end time.
        if (StringUtils.equals("0", mUserInfo.getVipLevel())) {
            mCalendar = Calendar.getInstance();
            mCalendar.set(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
            // Adding one year to today's date gives the expiry shown for a new membership,
            // formatted as yyyy-MM-dd.
            mCalendar.add(Calendar.YEAR, 1);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = mCalendar.getTime();
            mTvExpireDate.setText(simpleDateFormat.format(date));
        } else {
            // The end time must match yyyy-MM-dd HH:mm:ss. Only its date part is kept and moved
            // one year later, so the time of day is not shown.
            String date = mUserInfo.getEndRegistertime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date d = simpleDateFormat.parse(date);
                mCalendar = Calendar.getInstance();
                mCalendar.setTime(d);
                int year = mCalendar.get(Calendar.YEAR);
                int month = mCalendar.get(Calendar.MONTH);
                int dayOfMonth = mCalendar.get(Calendar.DAY_OF_MONTH);
                // A fresh Calendar is set to the parsed year, month and day and then moved one
                // year forward.
                Calendar date1 = Calendar.getInstance();
                date1.set(year, month, dayOfMonth);
                date1.add(Calendar.YEAR, 1);
                SimpleDateFormat l_simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date_ = date1.getTime();
                mTvExpireDate.setText(l_simpleDateFormat.format(date_));
            } catch (ParseException e) {
                e.printStackTrace();
            }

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

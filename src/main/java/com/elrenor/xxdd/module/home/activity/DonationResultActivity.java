/*
 * Donation result page that shows the points deducted and two money amounts derived from the
 * integral extra, and closes when the finish button is tapped.
 */
package com.elrenor.xxdd.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;

import java.text.DecimalFormat;

/**
 * @description：捐助结果页
 */
public class DonationResultActivity extends BaseActivity {

    public static final String INTEGRAL = "integral";
    /**
     * Defaults to 5, and getIntExtra also falls back to 5. Without the extra the page finishes,
     * while initView still renders using this default.
     */
    int mIntegral = 5;

    @BindView(R.id.tv_integral_deduction)
    TextView mTvIntegralDeduction;
    @BindView(R.id.tv_edu_donation)
    TextView mTvEduDonation;
    @BindView(R.id.tv_total_donation)
    TextView mTvTotalDonation;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donation_result);
        initIntent();
        initView();
    }

    @Override
    public void initIntent() {
        super.initIntent();
        Intent intent = getIntent();
        if(intent.hasExtra(INTEGRAL)){
            mIntegral = intent.getIntExtra(INTEGRAL, 5);
        }
        else{
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The pattern groups thousands and prints two decimal places. With mIntegral at 5, the
        // lines read -5, the money flag plus 5.00, and the money flag plus 10.00; the total is
        // twice the points.
        DecimalFormat df = new DecimalFormat("###,###,###.00");

        mTvIntegralDeduction.setText("-" + String.valueOf(mIntegral));
        mTvEduDonation.setText(getResources().getString(R.string.money_flag) + df.format((double) mIntegral));
        mTvTotalDonation.setText(getResources().getString(R.string.money_flag) + df.format(mIntegral * 2.0));
    }

    @OnClick(R.id.btn_finish)
    public void onFinishClick(View v){
        finish();
    }
}

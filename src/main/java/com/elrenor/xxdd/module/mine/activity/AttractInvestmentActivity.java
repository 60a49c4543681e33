package com.elrenor.xxdd.module.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;

/**
 * 招商合作: what a user who is not yet a partner (league member or VIP level 3) sees under the
 * mine menu's cooperation entry. Partners get CooperationActivity with their invite QR code.
 */
public class AttractInvestmentActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attract_investment);
        initView();
    }
}

/*
 * Shows the user's card coupons in three tabs backed by a pager. onCreate sets the layout and then
 * runs initData, which fills two index-aligned lists of titles and fragments. initView then hands
 * both lists to a MyConversionViewPagerAdapter and links the TabLayout to the pager, so each tab
 * and its page come from the same index.
 */
package com.elrenor.xxdd.module.member.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.base.page.BaseFragment;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.module.member.fragment.CardCouponExpireFragment;
import com.elrenor.xxdd.module.member.fragment.CardCouponUnusedFragment;
import com.elrenor.xxdd.module.member.fragment.CardCouponUsedFragment;
import com.elrenor.xxdd.module.mine.adapter.MyConversionViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的卡券: unused, used and expired coupons, one tab each.
 */
public class CardCouponsListActivity extends BaseActivity {

    /**
     * Filled from R.id.tl_card_coupon by CardCouponsListActivity_ViewBinding, and null until that
     * binding has run.
     */
    @BindView(R.id.tl_card_coupon)
    TabLayout mTlCardCoupon;
    @BindView(R.id.vp_card_coupon)
    ViewPager mVpCardCoupon;

    /**
     * Tab titles and fragments are paired by index.
     */
    List<String> mTabNameList = new ArrayList<>();
    List<BaseFragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, since both bound views live in this layout.
        setContentView(R.layout.activity_card_coupons_list);
        // initData fills the lists that initView hands to the adapter.
        initData();
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        // The order of adding fixes tab order as unused, used, expired, and each title must sit at
        // the same index as its fragment added below.
        mTabNameList.add(MyApplication.getStrings(R.string.card_coupon_unused));
        mTabNameList.add(MyApplication.getStrings(R.string.card_coupon_used));
        mTabNameList.add(MyApplication.getStrings(R.string.card_coupon_expired));
        mFragmentList.add(new CardCouponUnusedFragment());
        mFragmentList.add(new CardCouponUsedFragment());
        mFragmentList.add(new CardCouponExpireFragment());
    }

    @Override
    public void initView() {
        super.initView();
        // MODE_FIXED spreads the three tabs across the full width instead of making them scroll.
        mTlCardCoupon.setTabMode(TabLayout.MODE_FIXED);
        mVpCardCoupon.setAdapter(new MyConversionViewPagerAdapter(getSupportFragmentManager(), mTabNameList, mFragmentList));
        // Builds the tabs from the pager's adapter and keeps the selected tab and the current page
        // in step.
        mTlCardCoupon.setupWithViewPager(mVpCardCoupon);
    }
}

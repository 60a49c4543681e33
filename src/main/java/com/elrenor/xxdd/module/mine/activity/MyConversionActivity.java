/*
 * Shows two tabs, present conversion and books conversion, each backed by a fragment inside a
 * ViewPager that is linked to a TabLayout. initData fills a list of tab titles and a list of
 * fragments in the same order. initView passes both lists to the adapter. For that reason initData
 * must run before initView, which is the order onCreate uses.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.base.page.BaseFragment;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.module.mine.adapter.MyConversionViewPagerAdapter;
import com.elrenor.xxdd.module.mine.fragment.BooksConversionFragment;
import com.elrenor.xxdd.module.mine.fragment.PresentConversionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的转换
 */

public class MyConversionActivity extends BaseActivity {

    @BindView(R.id.tl_my_conversion)
    TabLayout mTlMyConversion;
    @BindView(R.id.vp_my_conversion)
    ViewPager mVpMyConversion;

    List<String> mTabNameList = new ArrayList<>();
    List<BaseFragment> mFragmentList = new ArrayList<>();
    MyConversionViewPagerAdapter mAdapter;

    PresentConversionFragment mPresentConversionFragment;
    BooksConversionFragment mBooksConversionFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_conversion);
        initData();
        initView();
    }

    @Override
    public void initData() {
        super.initData();

        // Both lists are cleared first, so a repeated initData call rebuilds them instead of
        // adding duplicate tabs.
        mTabNameList.clear();
        mTabNameList.add(MyApplication.getStrings(R.string.present_conversion));
        mTabNameList.add(MyApplication.getStrings(R.string.books_conversion));

        mFragmentList.clear();
        // Each fragment is created only once per activity instance and reused by later initData
        // calls.
        if (mPresentConversionFragment == null) {
            mPresentConversionFragment = new PresentConversionFragment();
        }
        mFragmentList.add(mPresentConversionFragment);
        if (mBooksConversionFragment == null) {
            mBooksConversionFragment = new BooksConversionFragment();
        }
        mFragmentList.add(mBooksConversionFragment);

    }

    @Override
    public void initView() {
        super.initView();
        // MODE_FIXED shows both tabs at once across the bar instead of in a scrolling strip.
        mTlMyConversion.setTabMode(TabLayout.MODE_FIXED);
        mAdapter = new MyConversionViewPagerAdapter(getSupportFragmentManager(), mTabNameList, mFragmentList);
        mVpMyConversion.setAdapter(mAdapter);
        // Links the TabLayout to the pager, so selecting a tab and swiping a page keep each other
        // in step.
        mTlMyConversion.setupWithViewPager(mVpMyConversion);
    }
}

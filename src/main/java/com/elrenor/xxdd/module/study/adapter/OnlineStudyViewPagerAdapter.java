/*
 * Feeds a ViewPager with a list of fragments and their tab titles, matched by index. The page
 * count comes from the title list alone, so getItem and getPageTitle rely on both lists having the
 * same length and the same order.
 */
package com.elrenor.xxdd.module.study.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elrenor.xxdd.app.base.page.BaseFragment;

import java.util.List;

/**
 * 线上学习VP适配器
 */

public class OnlineStudyViewPagerAdapter extends FragmentPagerAdapter {

    List<BaseFragment> mFragmentList;
    List<String> mTabNameList;

    public OnlineStudyViewPagerAdapter(FragmentManager fm, List<String> tabNameList, List<BaseFragment> fragmentList) {
        super(fm);
        mTabNameList = tabNameList;
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null title list gives zero pages instead of an exception.
        return mTabNameList == null ? 0 : mTabNameList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTabNameList.get(position);
    }
}

package com.elrenor.xxdd.module.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elrenor.xxdd.app.base.page.BaseFragment;

import java.util.List;

/**
 * Tabbed pages: tab i shows fragment i under title i, so both lists must be index-aligned.
 */
public class MyConversionViewPagerAdapter extends FragmentPagerAdapter {

    List<String> mTabNameList;
    List<BaseFragment> mFragmentList;

    public MyConversionViewPagerAdapter(FragmentManager fm, List<String> tabNameList, List<BaseFragment> fragmentList) {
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
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabNameList.get(position);
    }
}

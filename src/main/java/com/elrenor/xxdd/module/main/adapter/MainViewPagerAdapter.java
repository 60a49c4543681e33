/*
 * Supplies the main pager's pages from a fragment list handed in by the caller, while the page
 * count comes from a separate size value rather than from the list.
 */
package com.elrenor.xxdd.module.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elrenor.xxdd.app.base.page.BaseFragment;

import java.util.List;

/**
 * 主页 ViewPager 的适配器：页数为底部 Tab 的个数，第 i 页为列表中的第 i 个 Fragment。
 */
public class MainViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Must not exceed the list size, or getItem is asked for a position the list lacks and get
     * throws IndexOutOfBoundsException.
     */
    private int mSize;
    /**
     * Held by reference, so getItem returns these same fragment instances.
     */
    private List<BaseFragment> mFragmentList;

    public MainViewPagerAdapter(FragmentManager fm, int size, List<BaseFragment> fragmentList) {
        super(fm);
        mSize = size;
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mSize;
    }
}

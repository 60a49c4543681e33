/*
 * Serves a caller-built fragment list to a ViewPager, with getItem and getCount both reading that
 * one list.
 */
package com.elrenor.xxdd.module.member.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elrenor.xxdd.app.base.page.BaseFragment;

import java.util.List;

/**
 * Pages of the member centre, one per fragment of the list, in list order.
 */
public class MemberCenterViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, so later changes to the caller's list show up here.
     */
    List<BaseFragment> mFragmentList;

    public MemberCenterViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
        super(fm);
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to size-1 make List.get throw IndexOutOfBoundsException.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}

/*
 * Pages fragments through the FragmentManager passed to its constructor, and takes page titles
 * from FragmentPagerAdapter itself.
 */
package com.elrenor.xxdd.module.home.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class NewestDynamicViewPagerAdapter extends FragmentPagerAdapter {

    public NewestDynamicViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        // With a count of zero, a ViewPager never asks getItem for a fragment.
        return 0;
    }
}

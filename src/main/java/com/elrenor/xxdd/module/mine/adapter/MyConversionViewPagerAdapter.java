package com.elrenor.xxdd.module.mine.adapter;

import android.support.v4.app.FragmentManager;

import com.elrenor.xxdd.app.base.page.BaseFragment;
import com.elrenor.xxdd.module.study.adapter.OnlineStudyViewPagerAdapter;

import java.util.List;

/**
 * Tabbed pages: tab i shows fragment i under title i, as on the study tab.
 */
public class MyConversionViewPagerAdapter extends OnlineStudyViewPagerAdapter {

    public MyConversionViewPagerAdapter(FragmentManager fm, List<String> tabNameList, List<BaseFragment> fragmentList) {
        super(fm, tabNameList, fragmentList);
    }
}

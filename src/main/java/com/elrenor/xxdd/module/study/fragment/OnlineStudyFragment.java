/*
 * Hosts two tabs in a ViewPager linked to a TabLayout: one page shows a FamilyEducationFragment
 * and the other a StudentCourseFragment. onViewCreated first has initData fill the tab title list
 * and the page list. Then initView builds the pager adapter from those two lists, so this call
 * order matters. The child fragments are created once and kept in fields, so a rebuilt view reuses
 * the same instances.
 */
package com.elrenor.xxdd.module.study.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseFragment;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.module.study.adapter.OnlineStudyViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：线上课
 * <p>
 */

public class OnlineStudyFragment extends BaseFragment {

    /**
     * Tab titles in page order; the title at index i belongs to the fragment at index i of
     * mFragmentList.
     */
    List<String> mTabNameList = new ArrayList<>();
    List<BaseFragment> mFragmentList = new ArrayList<>();

    OnlineStudyViewPagerAdapter mAdapter;

    FamilyEducationFragment mFamilyEducationFragment;
    StudentCourseFragment mStudentCourseFragment;

    //标题
    @BindView(R.id.tl_online_study)
    TabLayout mTlOnlineStudy;

    //内容
    @BindView(R.id.vp_online_study)
    ViewPager mVpOnlineStudy;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_online_study, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run before initView, because initView hands both lists to the adapter,
        // which would otherwise see them empty.
        initData();
        initView(view);
    }

    @Override
    public void initData() {
        super.initData();

        // Both lists are cleared before refilling, so running initData again leaves two entries in
        // each rather than four.
        mTabNameList.clear();
        mTabNameList.add(MyApplication.getStrings(R.string.family_education));
        mTabNameList.add(MyApplication.getStrings(R.string.student_course));

        //清空之前
        mFragmentList.clear();

        //家教名师
        if (mFamilyEducationFragment == null) {
            mFamilyEducationFragment = new FamilyEducationFragment();
        }
        mFragmentList.add(mFamilyEducationFragment);

        //学员课程
        if (mStudentCourseFragment == null) {
            mStudentCourseFragment = new StudentCourseFragment();
        }
        mFragmentList.add(mStudentCourseFragment);


    }

    @Override
    public void initView(View view) {
        super.initView(view);

        mTlOnlineStudy.setTabMode(TabLayout.MODE_FIXED);

        // getChildFragmentManager is used because the pages are nested inside this fragment rather
        // than attached to the activity.
        mAdapter = new OnlineStudyViewPagerAdapter(getChildFragmentManager(), mTabNameList, mFragmentList);
        mVpOnlineStudy.setAdapter(mAdapter);
        // Links the tabs to the pager's pages, so selecting a tab and swiping a page stay in step.
        mTlOnlineStudy.setupWithViewPager(mVpOnlineStudy);
    }


}

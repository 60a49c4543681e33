/*
 * Hosts a horizontally swiped member center whose ViewPager loops by padding a copy page at each
 * end. initFragmentList builds four pages in the order YellowV copy, Vip, YellowV, Vip copy, and
 * the pager opens on index 1. Once scrolling settles, the page-change listener jumps without
 * animation from an outer copy to the matching inner page. It then calls initData on the page it
 * lands on, which is always index 1 or 2.
 */
package com.elrenor.xxdd.module.member.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseFragment;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;
import com.elrenor.xxdd.app.weidgt.transformer.HorizontalStackTransformer;
import com.elrenor.xxdd.app.weidgt.viewpager.OrientedViewPager;
import com.elrenor.xxdd.module.member.adapter.MemberCenterViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MemberCenterFragment extends BaseFragment {

    @BindView(R.id.tool_bar)
    MyToolBar mToolBar;
    @BindView(R.id.vp_member)
    OrientedViewPager mVpMember;

    VipFragment mVipFragment;
    VipFragment mVipFragment2;
    YellowVFragment mYellowVFragment;
    YellowVFragment mYellowVFragment2;
    List<BaseFragment> mFragmentList;
    MemberCenterViewPagerAdapter mAdapter;

    /**
     * Set when a page is selected and cleared once the pager is idle, so the jump and initData run
     * once per settled swipe.
     */
    private boolean mIsChanged = false;
    private int mCurrentPagePosition = 1;
    private static final int FIRST_ITEM_INDEX = 1;
    /**
     * Index of the last real page. Indexes above it, or below FIRST_ITEM_INDEX, are the
     * wrap-around copies.
     */
    private static final int POINT_LENGTH = 2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_member_center, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        initViewPager();
    }

    private void initViewPager() {
        initFragmentList();
        mVpMember.setOrientation(OrientedViewPager.Orientation.HORIZONTAL);
        // A limit of 4 covers every page, so all four stay instantiated and the instant jump
        // between a copy and its real page lands on a page that is already built.
        mVpMember.setOffscreenPageLimit(4);
        mVpMember.setPageTransformer(true, new HorizontalStackTransformer(MyApplication.getContext()));
        mVpMember.setOnPageChangeListener(mOnPageChangeListener);
        initPager();
    }

    private void initPager() {
        mAdapter = new MemberCenterViewPagerAdapter(getChildFragmentManager(), mFragmentList);
        mVpMember.setAdapter(mAdapter);
        // Passing false skips the slide animation, so the pager starts on the first real page
        // rather than on the leading copy.
        mVpMember.setCurrentItem(FIRST_ITEM_INDEX, false);
    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        // the outer pages are copies; map them back onto the real pages to loop endlessly
        @Override
        public void onPageSelected(int position) {
            mIsChanged = true;
            // Example: swiping from index 2 to 3 selects the Vip copy, so the target becomes 1.
            // Swiping from 1 to 0 selects the YellowV copy, so the target becomes 2.
            if (position > POINT_LENGTH) {
                mCurrentPagePosition = FIRST_ITEM_INDEX;
            } else if (position < FIRST_ITEM_INDEX) {
                mCurrentPagePosition = POINT_LENGTH;
            } else {
                mCurrentPagePosition = position;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE && mIsChanged) {
                mIsChanged = false;
                // Jumping only when idle lets the swipe finish on the copy before the instant swap
                // to the real page.
                mVpMember.setCurrentItem(mCurrentPagePosition, false);
                mFragmentList.get(mCurrentPagePosition).initData();
            }
        }
    };

    private void initFragmentList() {
        // Existing fragment instances are reused and the list is cleared first, so calling this
        // again does not add duplicate pages.
        if(mFragmentList == null){
            mFragmentList = new ArrayList<>();
        }
        mFragmentList.clear();
        if (mVipFragment == null) {
            mVipFragment = new VipFragment();
        }
        if (mVipFragment2 == null) {
            mVipFragment2 = new VipFragment();
        }
        if (mYellowVFragment == null) {
            mYellowVFragment = new YellowVFragment();
        }
        if (mYellowVFragment2 == null) {
            mYellowVFragment2 = new YellowVFragment();
        }
        // Order matters: index 0 mirrors index 2 and index 3 mirrors index 1, matching the mapping
        // in onPageSelected.
        mFragmentList.add(mYellowVFragment2);
        mFragmentList.add(mVipFragment);
        mFragmentList.add(mYellowVFragment);
        mFragmentList.add(mVipFragment2);
    }

}

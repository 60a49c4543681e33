/*
 * A LinearLayout that holds one ViewPager of day pages from DayPagerAdapter, seeded with today's
 * CalendarData. The pager starts at page 1024 so the user can page both ways. Each page change is
 * compared with the last selected index and reported as onLeft or onRight through OnPagerScroll;
 * toLeft and toRight move one page in code and reach the same listener. The current page's view is
 * found with findViewWithTag(position), both to size the pager's height and to push homework data
 * into that page's DayItemAdapter.
 */
package com.elrenor.xxdd.app.weidgt.callendar;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elrenor.xxdd.module.mine.model.response.CalendarData;
import com.elrenor.xxdd.module.study.model.response.HomeworkInfoOnePage;

import java.util.Date;
import java.util.List;

public class CalendarDay extends LinearLayout {
    ViewPager vp;
    DayPagerAdapter adapter;

    public interface OnPagerScroll {
        void onLeft();

        void onRight();
    }

    private OnPagerScroll onPagerScroll;

    public OnPagerScroll getOnPagerScroll() {
        return onPagerScroll;
    }

    public void setOnPagerScroll(OnPagerScroll onPagerScroll) {
        this.onPagerScroll = onPagerScroll;
    }

    public CalendarDay(Context context) {
        super(context);
        init();
    }

    public CalendarDay(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        vp = new ViewPager(getContext()) {

            // Under EXACTLY it returns the spec size. Otherwise it returns the page's measured
            // height, capped by the spec size under AT_MOST, or 0 when no page view was found.
            private int measureHeight(int heightMeasureSpec, View view) {
                int result = 0;
                //获取测量模式
                int mode = MeasureSpec.getMode(heightMeasureSpec);
                int heightVal = MeasureSpec.getSize(heightMeasureSpec);
                if (mode == MeasureSpec.EXACTLY) {
                    //有具体指,或是match_parent模式
                    result = heightVal;
                } else {
                    if (view != null) {
                        //获取view需要的高度
                        result = view.getMeasuredHeight();
                        if (mode == MeasureSpec.AT_MOST) {
                            //wrap_content模式
                            result = Math.min(result, heightVal);
                        }
                    }
                }
                return result;
            }

            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // After the normal measure, the current page is measured again with the same specs
                // so the pager can take that page's height instead of filling its parent.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                View view = findViewWithTag(getCurrentItem());
                if (view != null) {
                    view.measure(widthMeasureSpec, heightMeasureSpec);
                }
                int hSpecSize = measureHeight(heightMeasureSpec, view);
                setMeasuredDimension(getMeasuredWidth(), hSpecSize);
            }
        };
        adapter = new DayPagerAdapter(getContext(), new CalendarData(new Date()));
        vp.setOverScrollMode(OVER_SCROLL_NEVER);
        vp.setAdapter(adapter);
        // 从中间页开始，左右都能滑动
        vp.setCurrentItem(1024);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Starts equal to the initial item, so selecting page 1024 at start is not reported as
            // a move.
            int lastIndex = 1024;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position != lastIndex) {
                    if (onPagerScroll != null) {
                        // Only the sign is used, so a jump over several pages still fires one
                        // callback; going from 1024 to 1022 calls onLeft once.
                        int offset = position - lastIndex;
                        if (offset < 0) {
                            onPagerScroll.onLeft();
                        } else {
                            onPagerScroll.onRight();
                        }
                    }
                    lastIndex = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        addView(vp, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void toLeft() {
        vp.setCurrentItem(vp.getCurrentItem() - 1);
    }

    public void toRight() {
        vp.setCurrentItem(vp.getCurrentItem() + 1);
    }

    public void updateCurrentViewByHomeworkInfos(List<HomeworkInfoOnePage.HomeworkInfo> homeworkInfos, long nowTime) {
        // Only the visible page is updated, and nothing happens if it has no view yet. That view
        // must be a RecyclerView whose adapter is a DayItemAdapter, or the casts throw.
        View view = findViewWithTag(vp.getCurrentItem());
        if (view != null) {
            RecyclerView recyclerView = (RecyclerView) view;
            DayItemAdapter dayItemAdapter = (DayItemAdapter) recyclerView.getAdapter();
            dayItemAdapter.setHomeworkInfos(homeworkInfos, nowTime);
            dayItemAdapter.notifyDataSetChanged();
        }
    }

    public void setNowDate(long dateTime){
        adapter.setNowDate(dateTime);
    }
}

/*
 * Shows the course-system menu as a vertical list of icons and opens a detail page for the tapped
 * row. onCreate inflates the layout, then initView fills mResList from the icon ids in
 * Constant.COURSE_SYSTEM and hands that list to CourseSystemAdapter. The click listener turns the
 * row position into a type code and a title, which CourseSystemDetailActivity reads back from its
 * extras.
 */
package com.elrenor.xxdd.module.home.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.constant.Constant;
import com.elrenor.xxdd.module.home.adapter.CourseSystemAdapter;

import java.util.ArrayList;
import java.util.List;

public class CourseSystemActivity extends BaseActivity{

    RecyclerView.LayoutManager mLayoutManager;
    CourseSystemAdapter mAdapter;
    @BindView(R.id.rv_course)
    RecyclerView mRvCourse;

    List<Integer> mResList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_system);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        initResList();
        initCourseList();
    }

    /**
     * Rebuilds the list in place, in array order, so a repeated call leaves exactly one entry per
     * icon id instead of adding duplicates.
     */
    private void initResList(){
        if(mResList == null){
            mResList = new ArrayList<>();
        }
        mResList.clear();
        for(int i = 0; i < Constant.COURSE_SYSTEM.iconId.length; i++){
            mResList.add(Constant.COURSE_SYSTEM.iconId[i]);
        }
    }

    /**
     * The first call sets the layout manager, the fixed-size hint and the click listener, and
     * attaches a new adapter. Later calls only pass the current list to refreshData, so the
     * listener is set once.
     */
    private void initCourseList(){
        if(mAdapter == null){
            mLayoutManager = new LinearLayoutManager(this);
            mRvCourse.setLayoutManager(mLayoutManager);
            mRvCourse.setHasFixedSize(true);
            mAdapter = new CourseSystemAdapter(mResList);
            mAdapter.setOnCourseClickListener(mOnCourseClickListener);
            mRvCourse.setAdapter(mAdapter);
        }
        else{
            mAdapter.refreshData(mResList);
        }
    }

    CourseSystemAdapter.OnCourseClickListener mOnCourseClickListener = new CourseSystemAdapter.OnCourseClickListener() {
        @Override
        public void onCourseClick(int position) {
            Bundle bundle = new Bundle();
            String title = "前序篇";
            int type = 3;   //0:系列学生班  1线上点/直播课堂 2初级学生班 3前序篇 4方法课
            // Positions 0 to 4 map to type codes 3, 4, 2, 0 and 1. For example, tapping row 2
            // sends type 2 with its title. Any other position keeps the defaults set above, type
            // 3.
            switch(position){
                case 0:
                    type = 3;
                    title = "前序篇";
                    break;
                case 1:
                    type = 4;
                    title = "方法课";
                    break;
                case 2:
                    type = 2;
                    title = "初级学生班";
                    break;
                case 3:
                    type = 0;
                    title = "学生班";
                    break;
                case 4:
                    type = 1;
                    title = "线上点/直播课堂";
                    break;
            }
            // The extra keys are the detail page's own constants, so both sides read and write the
            // same names.
            bundle.putInt(CourseSystemDetailActivity.TYPE, type);
            bundle.putString(CourseSystemDetailActivity.TITLE, title);
            mStartActivity(CourseSystemDetailActivity.class, bundle, false);
        }
    };
}

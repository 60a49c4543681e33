/*
 * Shows one course-system poster, chosen by the integer type extra, and titles the toolbar from
 * the title extra. onCreate shows the loading state, reads the extras, sets the title and opens
 * the matching asset image. The loading state is hidden when BigImageView reports success or
 * error, or at once when no image could be opened. The type codes match those sent by
 * CourseSystemActivity.
 */
package com.elrenor.xxdd.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.weidgt.image.BigImageView;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;

import java.io.IOException;
import java.io.InputStream;

//课程列表   学生班、前序篇
public class CourseSystemDetailActivity extends BaseActivity {

    public static final String TYPE = "type";       //0:系列学生班  1线上点/直播课堂 2初级学生班 3前序篇 4方法课
    public static final String TITLE = "title";     //标题

    /**
     * Stays 0 when the extra is absent, and getIntExtra also falls back to 0, so either way the
     * student-class poster is chosen.
     */
    int mType = 0;      //0:系列学生班 1:线上课程（直播课堂） 2初级 3前序篇 4方法课
    String mTitle;      //标题

    @BindView(R.id.tool_bar)
    MyToolBar mToolBar;
    @BindView(R.id.iv_course)
    BigImageView mIvCourse;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_system_detail);
        showPageLoading();
        initIntent();
        initView();
    }

    @Override
    public void initIntent() {
        super.initIntent();
        Intent intent = getIntent();
        // Only the presence of TYPE is checked; the title may still be missing, which initView
        // covers with a default string. Without TYPE the page finishes, but onCreate still goes on
        // to run initView with type 0.
        if(intent.hasExtra(TYPE)){
            mType = intent.getIntExtra(TYPE, 0);
            mTitle = intent.getStringExtra(TITLE);
        }
        else{
            ToastUtils.showShort("课程信息有误！");
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // A null or empty title falls back to the course_system string resource.
        if(mTitle == null || StringUtils.isEmpty(mTitle)){
            mToolBar.setTitle(R.string.course_system);
        }
        else {
            mToolBar.setTitle(mTitle);
        }
        initCoursePage();
    }

    private void initCoursePage(){
        InputStream mInputStream = null;
        // Each type from 0 to 4 opens one asset file. A failed open only prints the stack trace
        // and leaves the stream null. A type outside 0 to 4 opens nothing.
        if(mType == 0){
            try {
                mInputStream = getResources().getAssets().open("student_course.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else if(mType == 1){
            try {
                mInputStream = getResources().getAssets().open("online_course.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else if(mType == 2){
            try {
                mInputStream = getResources().getAssets().open("lecture_course.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else if(mType == 3){
            try {
                mInputStream = getResources().getAssets().open("preorder_course.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else if(mType == 4){
            try {
                mInputStream = getResources().getAssets().open("method_course.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // With no stream there is no callback to come, so the loading state shown in onCreate has
        // to be hidden here.
        if(mInputStream == null){
            hidePageLoading();
        }
        else{
            // Success and error both end the loading state, so the page is uncovered whether
            // decoding works or fails.
            mIvCourse.load(mInputStream, new BigImageView.Callback() {
                @Override
                public void success() {
                    hidePageLoading();
                }

                @Override
                public void error() {
                    hidePageLoading();
                }
            });
        }
    }
}

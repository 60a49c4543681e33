/*
 * Shows the student course page: three list sections (course intro, Chinese books and video
 * courses), each filled from its own presenter request, plus a hundred-day homework entry.
 * onCreate injects the presenter through Dagger, and onViewCreated sets up pull-to-refresh and
 * then starts all three requests. The presenter answers through three request-finish callbacks,
 * each of which shows its section and builds its list on success or hides the section on failure.
 * A pull-to-refresh runs initData again, and the refresh indicator is stopped when the video
 * course result arrives. Clicks in each section open detail or list activities, passing ids in a
 * Bundle.
 */
package com.elrenor.xxdd.module.study.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseFragment;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.app.weidgt.dialog.SimpleDialog;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.module.login.activity.LoginActivity;
import com.elrenor.xxdd.module.login.model.response.User;
import com.elrenor.xxdd.module.main.activity.BaseVideoDetailActivity;
import com.elrenor.xxdd.module.main.activity.BaseVideoListActivity;
import com.elrenor.xxdd.module.main.model.response.BaseVideoListResponse;
import com.elrenor.xxdd.module.member.activity.SchoolClassDetailActivity;
import com.elrenor.xxdd.module.study.activity.BooksChapterActivity;
import com.elrenor.xxdd.module.study.activity.HomeworkContentListActivity;
import com.elrenor.xxdd.module.study.activity.StudiesOfChineseBooksActivity;
import com.elrenor.xxdd.module.study.adapter.CourseIntroAdapter;
import com.elrenor.xxdd.module.study.adapter.StudiesOfChineseBooksAdapter;
import com.elrenor.xxdd.module.study.adapter.VideoCourseAdapter;
import com.elrenor.xxdd.module.study.injector.StudentCourseModule;
import com.elrenor.xxdd.module.study.model.response.StudiesOfChineseBooksResponse;
import com.elrenor.xxdd.module.study.presenter.impl.StudentCoursePresenterImpl;
import com.elrenor.xxdd.module.study.view.StudentCourseView;

import io.reactivex.ObservableTransformer;

import java.util.List;

import javax.inject.Inject;

import me.dkzwm.smoothrefreshlayout.RefreshingListenerAdapter;
import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

/**
 * 类描述：学员课程
 * <p>
 */

public class StudentCourseFragment extends BaseFragment implements StudentCourseView {
    //刷新
    @BindView(R.id.refresh_layout)
    MyRefreshLayout mRefreshLayout;

    //课表介绍
    @BindView(R.id.ll_course_intro)
    LinearLayout mLlCourseIntro;
    @BindView(R.id.rv_course_intro)
    RecyclerView mRvCourseIntro;
    /**
     * The adapter and its layout manager are replaced on each successful intro result, so a
     * refresh rebuilds the list rather than appending to it.
     */
    CourseIntroAdapter mCourseIntroAdapter;
    RecyclerView.LayoutManager mCourseLayoutManager;

    //汉语名著
    @BindView(R.id.ll_studies_of_chinese_books)
    LinearLayout mLlStudiesOfChineseBooks;
    @BindView(R.id.ll_books_look_at_all)
    LinearLayout mLlBooksLookAtAll;
    @BindView(R.id.rv_books)
    RecyclerView mRvBooks;
    StudiesOfChineseBooksAdapter mStudiesOfChineseBooksAdapter;
    RecyclerView.LayoutManager mBooksLayoutManager;

    //百日筑基
    @BindView(R.id.ll_homework_100days)
    LinearLayout mLlHomework100Days;

    //视频课
    @BindView(R.id.ll_video_classroom)
    LinearLayout mLlVideoClassroom;
    @BindView(R.id.ll_classroom_look_at_all)
    LinearLayout mLlClassroomLookAtAll;
    @BindView(R.id.rv_video)
    RecyclerView mRvVideo;
    VideoCourseAdapter mVideoCourseAdapter;
    RecyclerView.LayoutManager mVideoLayoutManager;


    /**
     * Set by StudentCourseFragment_MembersInjector during initFragmentComponent, so it stays null
     * until onCreate has run.
     */
    @Inject
    StudentCoursePresenterImpl mPresenter;


    /**
     * Every pull-to-refresh calls initData, which sends all three section requests again.
     */
    SmoothRefreshLayout.OnRefreshListener mOnRefreshListener = new RefreshingListenerAdapter() {
        @Override
        public void onRefreshBegin(boolean isRefresh) {
            initData();
        }
    };



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate so mPresenter is already set when onViewCreated later
        // calls initData.
        initFragmentComponent();
    }

    @Override
    public void initFragmentComponent() {
        super.initFragmentComponent();
        // The module is built with this fragment, and the component then fills the injected field
        // through inject.
        MyApplication.getAppComponent().studentCourseStub(new StudentCourseModule(this)).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_student_course, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The refresh layout gets its listener before the first requests go out.
        initView(view);
        initData();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The listener passed here is what turns a pull gesture into a call to initData.
        initRefreshLayout(mRefreshLayout, 1, mOnRefreshListener);
    }

    @Override
    public void initData() {
        super.initData();
        // Each request answers through its own request-finish callback below, which decides
        // whether its section is shown.
        mPresenter.getCourseIntroByNet();
        mPresenter.getStudiesOfChineseBooksByNet();
        mPresenter.getVideoCourseByNet();
    }

    // 课表介绍
    @Override
    public void onCourseIntroRequestFinish(boolean isSuccess, List<Integer> dataList) {
        // On success the section is made visible and a new grid and adapter are built from
        // dataList; on failure the whole section is hidden, so an error never leaves an older list
        // on screen.
        if (isSuccess) {
            mLlCourseIntro.setVisibility(View.VISIBLE);
            // Three columns: for example, five intro items fill one full row of three and a second
            // row of two.
            mCourseLayoutManager = new GridLayoutManager(mContext, 3);
            mRvCourseIntro.setLayoutManager(mCourseLayoutManager);
            mRvCourseIntro.setHasFixedSize(true);
            mCourseIntroAdapter = new CourseIntroAdapter(dataList);
            mCourseIntroAdapter.setOnCourseIntroClickListener(mOnCourseIntroClickListener);
            mRvCourseIntro.setAdapter(mCourseIntroAdapter);
        } else {
            mLlCourseIntro.setVisibility(View.GONE);
        }
    }

    // 汉语名著
    @Override
    public void onStudiesOfChineseBooksRequestFinish(boolean isSuccess, List<StudiesOfChineseBooksResponse> dataList) {
        if (isSuccess) {
            mLlStudiesOfChineseBooks.setVisibility(View.VISIBLE);
            // Books scroll in a single horizontal row rather than in a grid.
            mBooksLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mRvBooks.setLayoutManager(mBooksLayoutManager);
            mRvBooks.setHasFixedSize(true);
            mStudiesOfChineseBooksAdapter = new StudiesOfChineseBooksAdapter(dataList);
            mStudiesOfChineseBooksAdapter.setOnStudiesOfChineseBooksClickListener(mOnStudiesOfChineseBooksClickListener);
            mRvBooks.setAdapter(mStudiesOfChineseBooksAdapter);
        } else {
            mLlStudiesOfChineseBooks.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ll_books_look_at_all)
    public void onStudiesOfChineseBooksMoreClick() {
        // Opens the full book list with no extras in the Bundle.
        mStartActivity(StudiesOfChineseBooksActivity.class, null, false);
    }

    CourseIntroAdapter.OnCourseIntroClickListener mOnCourseIntroClickListener = new CourseIntroAdapter.OnCourseIntroClickListener() {
        @Override
        public void onCourseIntroClick(int position) {
            Bundle bundle = new Bundle();
            // The clicked position selects which fixed class id goes under EXTRA_STR_CLASS_ID; for
            // example, tapping the second item (position 1) sends the second id to
            // SchoolClassDetailActivity.
            switch (position) {
                case 0:
                    bundle.putString(SchoolClassDetailActivity.EXTRA_STR_CLASS_ID, "8371ced636994436a70279559f68f954");
                    break;
                case 1:
                    bundle.putString(SchoolClassDetailActivity.EXTRA_STR_CLASS_ID, "19ebbb9bcd5e4ae6b196a904226411a1");
                    break;
                case 2:
                    bundle.putString(SchoolClassDetailActivity.EXTRA_STR_CLASS_ID, "5bed0a32cbb74a75a27a9be5d58dfa75");
                    break;
            }
            mStartActivity(SchoolClassDetailActivity.class, bundle, false);
        }
    };

    StudiesOfChineseBooksAdapter.OnStudiesOfChineseBooksClickListener mOnStudiesOfChineseBooksClickListener = new StudiesOfChineseBooksAdapter.OnStudiesOfChineseBooksClickListener() {
        @Override
        public void onStudiesOfChineseBooksClick(String bookId, String bookName) {
            Bundle bundle = new Bundle();
            // The book id and name are passed under the keys book_id and book_name.
            bundle.putString("book_id", bookId);
            bundle.putString("book_name", bookName);
            mStartActivity(BooksChapterActivity.class, bundle, false);
        }
    };

    // 百日筑基
    @OnClick(R.id.ll_homework_100days)
    public void onHomework100DaysClick() {

        User user = UserUtils.getUser();
        // Because of the && order, getUserLevel is called only after isUserExist returns true; a
        // user at level 0 gets a dialog instead of the homework list.
        if (UserUtils.isUserExist() && user.getUserLevel() == 0) {//超元脑云端智能课程

            SimpleDialog dialog = new SimpleDialog(getActivity());
            dialog.getTxtDesc().setText("您没有参加超元脑 · 云端智能课程\n不能进行百日筑基的学习");
            // The dialog's next button opens the class detail for one fixed class id and name,
            // then cancels the dialog.
            dialog.getBtnNext().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString(SchoolClassDetailActivity.EXTRA_STR_CLASS_ID, "8371ced636994436a70279559f68f954");
                    bundle.putString(SchoolClassDetailActivity.EXTRA_STR_CLASS_NAME, "超元脑云端智能课程");
                    ActivityUtils.startActivity(bundle, getActivity(), SchoolClassDetailActivity.class);
                    dialog.cancel();
                }
            });
            dialog.show();

        } else {
            // Reached when there is no user or the level is not 0: with no user the login screen
            // opens, and any other user gets the homework list.
            if (!UserUtils.isUserExist()) {//未登录
                ActivityUtils.startActivity(getActivity(), LoginActivity.class);
            } else {
                /**打开作业列表*/
                ActivityUtils.startActivity(getActivity(), HomeworkContentListActivity.class);
            }
        }

    }

    // 视频课
    @Override
    public void onVideoCourseRequestFinish(boolean isSuccess, List<BaseVideoListResponse> dataList) {
        if (isSuccess) {
            mLlVideoClassroom.setVisibility(View.VISIBLE);
            // Video courses use a two-column grid; for example, four items fill two rows of two.
            mVideoLayoutManager = new GridLayoutManager(mContext, 2);
            mRvVideo.setLayoutManager(mVideoLayoutManager);
            mRvVideo.setHasFixedSize(true);
            mVideoCourseAdapter = new VideoCourseAdapter(dataList);
            mVideoCourseAdapter.setOnVideoCourseClickListener(mOnVideoCourseClickListener);
            mRvVideo.setAdapter(mVideoCourseAdapter);
        } else {
            mLlVideoClassroom.setVisibility(View.GONE);
        }

        //刷新停止
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.refreshComplete();
        }
    }

    @OnClick(R.id.ll_classroom_look_at_all)
    public void onVideoCourseBookMoreClick() {
        Bundle bundle = new Bundle();
        // The list activity receives the type and its title text under the keys type and title.
        bundle.putString("type", "2");//"2"为视频课
        bundle.putString("title", MyApplication.getStrings(R.string.video_classroom));
        mStartActivity(BaseVideoListActivity.class, bundle, false);
    }

    VideoCourseAdapter.OnVideoCourseClickListener mOnVideoCourseClickListener = new VideoCourseAdapter.OnVideoCourseClickListener() {
        @Override
        public void onVideoCourseClick(String courseId) {
            Bundle bundle = new Bundle();
            // The clicked course's id is passed under the key course_id.
            bundle.putString("course_id", courseId);
            mStartActivity(BaseVideoDetailActivity.class, bundle, false);
        }
    };


    @Override
    public void loginResult(boolean isSuccess) {
        //暂无
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Returns the transformer from the base fragment's getRxLifeCycle.
        return this.getRxLifeCycle();
    }

    @Override
    public void showDialog(boolean isShow) {
        // Shows or hides the base fragment's loading dialog depending on the flag.
        if (isShow) {
            showLoadingDialog();
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void showToast(String msg) {
        // Shows msg as a short toast through the utility library.
        ToastUtils.showShort(msg);
    }


}

/*
 * Shows a paged, pull-to-refresh list of selected courses; tapping one opens the video detail
 * screen with the course id. Requests go through the injected presenter with mPage as a string.
 * The result returns through onCourseChoicenessListRequestFinish, which builds the adapter the
 * first time, replaces the data for page 1 and appends for later pages. Pull-to-refresh resets
 * mPage to 1. Scrolling to the bottom calls loadMore, which advances mPage only while no page is
 * in flight and the last page has not been reached.
 */
package com.elrenor.xxdd.module.home.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;
import com.elrenor.xxdd.module.home.adapter.CourseChoicenessAdapter;
import com.elrenor.xxdd.module.home.injector.module.CourseChoicenessModule;
import com.elrenor.xxdd.module.home.presenter.impl.CourseChoicenessPresenterImpl;
import com.elrenor.xxdd.module.home.view.CourseChoicenessView;
import com.elrenor.xxdd.module.main.activity.BaseVideoDetailActivity;
import com.elrenor.xxdd.module.main.model.response.BaseVideoResponse;

import io.reactivex.ObservableTransformer;

import javax.inject.Inject;

import me.dkzwm.smoothrefreshlayout.RefreshingListenerAdapter;
import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

/**
 * 文件描述：    优课精选
 */

public class CourseChoicenessActivity extends BaseActivity implements CourseChoicenessView {

    @BindView(R.id.tool_bar)
    MyToolBar mToolBar;
    @BindView(R.id.refresh_layout)
    MyRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_course)
    RecyclerView mRvCourse;

    @Inject
    CourseChoicenessPresenterImpl mPresenter;

    RecyclerView.LayoutManager mLayoutManager;
    CourseChoicenessAdapter mAdapter;

    /**
     * The page last requested, starting at 1.
     */
    int mPage = 1;
    /**
     * Page count from the latest successful response; while it is 0, loadMore requests nothing.
     */
    int mTotalPage = 0;
    /**
     * Keeps repeated bottom-scroll events from requesting the same next page more than once.
     */
    boolean mLoadingMore = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_choiceness);
        // The page-level loading view stays until the first response, success or not, reaches
        // hidePageLoading.
        showPageLoading();
        initActivityComponent();
        initView();
        initData();
    }

    @Override
    public void initActivityComponent() {
        super.initActivityComponent();
        MyApplication.getAppComponent()
                .courseChoicenessStub(new CourseChoicenessModule(this))
                .inject(this);
    }

    @Override
    public void initView() {
        super.initView();
        initRefreshLayout(mRefreshLayout, 1, mOnRefreshListener);
        mRvCourse.addOnScrollListener(mOnScrollListener);
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getCourseChoicenessListByNet(String.valueOf(mPage));
    }

    @Override
    public void onCourseChoicenessListRequestFinish(boolean result, BaseVideoResponse response) {
        if (result) {
            // getTotal is parsed as an int and compared with mPage as a page count. A non-numeric
            // value throws NumberFormatException.
            mTotalPage = Integer.parseInt(response.getTotal());
            if (mAdapter == null) {
                mLayoutManager = new LinearLayoutManager(this);
                mRvCourse.setLayoutManager(mLayoutManager);
                mRvCourse.setHasFixedSize(true);
                mAdapter = new CourseChoicenessAdapter(response.getDataList());
                mAdapter.setOnCourseClickListener(mOnCourseClickListener);
                mRvCourse.setAdapter(mAdapter);
            } else {
                // The page number comes from the response, not mPage, so a refresh reply for page
                // 1 replaces the list even if a scroll had advanced mPage meanwhile.
                if (Integer.parseInt(response.getPage()) == 1) {
                    mAdapter.refreshData(response.getDataList());
                } else {
                    mAdapter.appendData(response.getDataList());
                }
            }
        } else if (mPage > 1) {
            // A failed later page is requested again on the next scroll.
            mPage--;
        }
        // Cleared on success and failure alike so the next bottom scroll can request again.
        mLoadingMore = false;
        hidePageLoading();
        // Only ends the refresh animation when a pull-to-refresh started this request.
        if (mRefreshLayout.isRefreshing()) mRefreshLayout.refreshComplete();
    }

    SmoothRefreshLayout.OnRefreshListener mOnRefreshListener = new RefreshingListenerAdapter() {
        @Override
        public void onRefreshBegin(boolean isRefresh) {
            // Resetting before initData makes the request, and so the response, page 1, which
            // triggers refreshData rather than appendData.
            mPage = 1;
            initData();
        }
    };

    CourseChoicenessAdapter.OnCourseClickListener mOnCourseClickListener = new CourseChoicenessAdapter.OnCourseClickListener() {
        @Override
        public void onCourseClick(String courseId) {
            Bundle bundle = new Bundle();
            // Under the "course_id" key the detail screen receives the clicked course's id.
            bundle.putString("course_id",courseId);
            mStartActivity(BaseVideoDetailActivity.class,bundle,false);
        }
    };

    RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int mDx, int mDy) {
            super.onScrolled(recyclerView, mDx, mDy);
            // Fires for every scroll event that ends at the bottom; loadMore's checks decide
            // whether a request is made.
            if (AppExtraUtils.isSlideToBottom(mRvCourse)) {
                loadMore();
            }
        }
    };

    @Override
    public void loadMore() {
        super.loadMore();
        // With mTotalPage 3 and mPage 1, two bottom scrolls request pages 2 and 3, each only after
        // the previous reply clears mLoadingMore; at page 3 nothing more is requested.
        if (!mLoadingMore && mPage < mTotalPage) {
            mLoadingMore = true;
            mPage++;
            initData();
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return getRxLifeCycle();
    }

    @Override
    public void showDialog(boolean isShow) {
        if (isShow) {
            showLoadingDialog();
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void loginResult(boolean result) {

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }
}

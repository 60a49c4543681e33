/*
 * Shows a paged list of videos for the type passed in the intent, loading pages through the
 * injected presenter. onCreate injects the presenter, reads TITLE and TYPE, wires the refresh
 * layout and scroll listener, then requests page 1. Pull-to-refresh resets to page 1, and
 * scrolling to the bottom asks loadMore for the next page. The presenter reports back through
 * onVideoRequestFinish. It builds the adapter on the first non-empty result, later replaces or
 * appends items, and switches to a no-data or no-network panel. mPage, mTotalPage and mLoadingMore
 * are the paging state these callbacks share.
 */
package com.elrenor.xxdd.module.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;
import com.elrenor.xxdd.module.main.adapter.BaseVideoListAdapter;
import com.elrenor.xxdd.module.main.injector.module.BaseVideoModule;
import com.elrenor.xxdd.module.main.model.response.BaseVideoListResponse;
import com.elrenor.xxdd.module.main.model.response.BaseVideoResponse;
import com.elrenor.xxdd.module.main.presenter.impl.BaseVideoPresenterImpl;
import com.elrenor.xxdd.module.main.view.BaseVideoView;

import io.reactivex.ObservableTransformer;

import java.util.List;

import javax.inject.Inject;

import me.dkzwm.smoothrefreshlayout.RefreshingListenerAdapter;
import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class BaseVideoListActivity extends BaseActivity implements BaseVideoView {
    @BindView(R.id.iv_no_data)
    ImageView mIvNoData;
    @BindView(R.id.tool_bar)
    MyToolBar mToolBar;
    @BindView(R.id.refresh_layout)
    MyRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_video_list)
    RecyclerView mRvVideoList;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.tv_refresh)
    TextView mTvRefresh;

    @Inject
    BaseVideoPresenterImpl mPresenter;
    BaseVideoListAdapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;

    /**
     * mPage is the page last requested, starting at 1. mTotalPage comes from the response total
     * and bounds loadMore. It stays 0 until a request succeeds, so no next page is requested
     * before then.
     */
    int mPage = 1, mTotalPage = 0;
    /**
     * True while a next-page request is in flight, so repeated scroll events at the bottom start
     * only one request. Every onVideoRequestFinish clears it.
     */
    boolean mLoadingMore = false;
    /**
     * Intent extra keys. TYPE must be present or the activity is finished; TITLE is optional.
     */
    public static final String TITLE = "title", TYPE = "type";
    String mTitle = "", mType = "";

    /**
     * Pull-to-refresh requests the list again from page 1 through initData.
     */
    SmoothRefreshLayout.OnRefreshListener mOnRefreshListener = new RefreshingListenerAdapter() {

        @Override
        public void onRefreshBegin(boolean isRefresh) {
            mPage = 1;
            initData();
        }
    };

    /**
     * onScrolled fires on every scroll step, so while at the bottom it calls loadMore many times.
     * loadMore's own guard cuts this down to one request.
     */
    RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (AppExtraUtils.isSlideToBottom(mRvVideoList)) {
                loadMore();
            }
        }
    };

    BaseVideoListAdapter.OnVideoClickListener mOnVideoClickListener = new BaseVideoListAdapter.OnVideoClickListener() {
        @Override
        public void onCourseClick(String course_id) {
            Bundle bundle = new Bundle();
            bundle.putString("course_id", course_id);
            mStartActivity(BaseVideoDetailActivity.class, bundle, false);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_video_list);
        showPageLoading();
        // Injection must come before initData, which calls mPresenter. initIntent must come before
        // initView and initData, which read mTitle and mType.
        initActivityComponent();
        initIntent();
        initView();
        initData();
    }

    @Override
    public void initActivityComponent() {
        super.initActivityComponent();
        MyApplication.getAppComponent().baseVideoStub(new BaseVideoModule(this))
                .inject(this);
    }

    @Override
    public void initIntent() {
        super.initIntent();
        Intent intent = getIntent();

        // When TYPE is present but TITLE is missing, getStringExtra yields null for mTitle, which
        // initView checks for.
        if (intent.hasExtra(TYPE)) {
            mTitle = intent.getStringExtra(TITLE);
            mType = intent.getStringExtra(TYPE);
        } else {
            showToast("视频信息有误");
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        initRefreshLayout(mRefreshLayout, 1, mOnRefreshListener);
        if (mTitle != null && !StringUtils.isEmpty(mTitle)) {
            mToolBar.setTitle(mTitle);
        }
        mRvVideoList.addOnScrollListener(mOnScrollListener);
    }

    @OnClick(R.id.iv_no_data)
    public void onIvNoDataClick() {
        showDialog(true);
        initData();
    }

    @OnClick(R.id.tv_refresh)
    public void onRefreshNoDataClick() {
        showDialog(true);
        initData();
    }

    @Override
    public void loadMore() {
        super.loadMore();

        // Example: with mTotalPage 3, reaching the bottom at page 2 requests page 3. At page 3, or
        // while a request is still running, nothing happens.
        if (!mLoadingMore && mPage < mTotalPage) {
            mLoadingMore = true;
            mPage++;
            initData();
        }
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getVideoListByNet(mPage, mType);
    }

    @Override
    public void onVideoRequestFinish(boolean result, BaseVideoResponse response) {
        if (result) {
            // Integer.parseInt throws NumberFormatException on a non-numeric total, and the same
            // applies to the page below. The exception would escape this callback.
            mTotalPage = Integer.parseInt(response.getTotal());
            List<BaseVideoListResponse> dataList = response.getDataList();
            // An empty result hides the list and shows the no-data panel with its refresh prompt.
            if (dataList.size() == 0) {
                mRvVideoList.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                mIvNoData.setImageResource(R.mipmap.no_data);
                mTvNoData.setText(R.string.there_is_no_data_yet);
                mTvRefresh.setText(R.string.go_to_refresh);
            } else {
                mRvVideoList.setVisibility(View.VISIBLE);
                mLlNoData.setVisibility(View.GONE);
                // The layout manager and adapter are created once, on the first non-empty result.
                // Later results reuse them.
                if (mAdapter == null) {
                    mLayoutManager = new LinearLayoutManager(BaseVideoListActivity.this);
                    mRvVideoList.setLayoutManager(mLayoutManager);
                    mRvVideoList.setHasFixedSize(true);
                    mAdapter = new BaseVideoListAdapter(dataList);
                    mAdapter.setOnVideoClickListener(mOnVideoClickListener);
                    mRvVideoList.setAdapter(mAdapter);
                } else {
                    // The page number echoed by the response decides the update. Page 1 (a refresh
                    // or retry) replaces the items; any later page appends them.
                    if (Integer.parseInt(response.getPage()) == 1) {
                        mAdapter.refreshData(dataList);
                    } else {
                        mAdapter.appendData(dataList);
                    }
                }
            }
        } else {
            // Rolls back loadMore's increment so the next scroll retries the same page. For
            // example, a failed page 3 leaves mPage at 2. A failed refresh, with mLoadingMore
            // false, changes nothing.
            if (mLoadingMore && mPage > 1) {
                mPage--;
            }
            // Only a lost connection swaps in the network-failure panel. Other failures leave the
            // current list as it was.
            if (!NetworkUtils.isConnected()) {
                mRvVideoList.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                mIvNoData.setImageResource(R.mipmap.no_net);
                mTvNoData.setText(R.string.network_connect_fail);
                mTvRefresh.setText(R.string.go_to_refresh);
            }
        }

        // Runs after success and failure alike. It clears the in-flight flag, hides the page
        // loader and ends any running refresh animation.
        mLoadingMore = false;
        hidePageLoading();
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.refreshComplete();
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return getRxLifeCycle();
    }

    @Override
    public void showDialog(boolean result) {
        if (result) {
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

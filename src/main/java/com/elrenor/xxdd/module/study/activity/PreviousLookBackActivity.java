/*
 * Shows a paged list of past look-back entries with pull-to-refresh and paging at the bottom of
 * the scroll. onCreate injects the presenter, wires the refresh and scroll listeners, then
 * requests page mPage. The presenter answers through onLookBackRequestFinish, which builds the
 * adapter on the first success and later replaces or appends rows based on the page in the
 * response. mPage, mTotalPage and mLoadingMore are shared by the refresh listener, loadMore and
 * that callback, and tapping a row opens the detail screen with the entry's id.
 */
package com.elrenor.xxdd.module.study.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.module.study.adapter.PreviousLookBackAdapter;
import com.elrenor.xxdd.module.study.injector.PreviousLookBackModule;
import com.elrenor.xxdd.module.study.model.response.LookBackResponse;
import com.elrenor.xxdd.module.study.presenter.impl.PreviousLookBackPresenterImpl;
import com.elrenor.xxdd.module.study.view.PreviousLookBackView;

import io.reactivex.ObservableTransformer;

import javax.inject.Inject;

import me.dkzwm.smoothrefreshlayout.RefreshingListenerAdapter;
import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class PreviousLookBackActivity extends BaseActivity implements PreviousLookBackView {

    @Inject
    PreviousLookBackPresenterImpl mPresenter;
    RecyclerView.LayoutManager mLayoutManager;
    PreviousLookBackAdapter mAdapter;

    /**
     * 1-based page last requested; mTotalPage is filled from the response's total and used as the
     * page count that loadMore compares against.
     */
    int mPage = 1;
    int mTotalPage = 1;
    /**
     * True while a load-more request is pending, so scroll events cannot start a second one.
     */
    boolean mLoadingMore = false;

    @BindView(R.id.refresh_layout)
    MyRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_look_back)
    RecyclerView mRvLookBack;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.iv_no_data)
    ImageView mIvNoData;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.tv_refresh)
    TextView mTvRefresh;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_look_back);
        showPageLoading();
        // Injection must come before initData, which calls mPresenter.
        initActivityComponent();
        initView();
        initData();
    }

    @Override
    public void initActivityComponent() {
        super.initActivityComponent();
        MyApplication.getAppComponent().previousLookBackStub(new PreviousLookBackModule(this)).inject(this);
    }

    @Override
    public void initView() {
        super.initView();
        initRefreshLayout(mRefreshLayout, mOnRefreshListener);
        mRvLookBack.addOnScrollListener(mOnScrollListener);
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Example: with mPage 2 and mTotalPage 3 this requests page 3; at page 3 the check fails
        // and no further request is made. The flag is cleared in onLookBackRequestFinish.
        if (!mLoadingMore && mPage < mTotalPage) {
            mLoadingMore = true;
            mPage += 1;
            initData();
        }
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.requestLookBackById(mPage);
    }

    @Override
    public void onLookBackRequestFinish(boolean success, LookBackResponse response) {
        // Reset on success and on failure alike, so paging can resume after either outcome.
        mLoadingMore = false;
        if (success) {
            mRvLookBack.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            // Integer.parseInt throws NumberFormatException if total is not a decimal number.
            mTotalPage = Integer.parseInt(response.getTotal());
            // The layout manager, adapter and click listener are set up once, on the first
            // successful response; later responses only change the adapter's data.
            if (mAdapter == null) {
                mLayoutManager = new LinearLayoutManager(this);
                mRvLookBack.setLayoutManager(mLayoutManager);
                mRvLookBack.setHasFixedSize(true);
                mAdapter = new PreviousLookBackAdapter(response.getDataList());
                mAdapter.setOnLiveLookBackClickListener(mOnLiveLookBackClickListener);
                mRvLookBack.setAdapter(mAdapter);
            } else {
                // The page number in the response, not mPage, decides the mode: page 1, as after
                // pull-to-refresh, replaces the rows, and any other page appends.
                if (Integer.parseInt(response.getPage()) == 1) {
                    mAdapter.refreshData(response.getDataList());
                } else {
                    mAdapter.appendData(response.getDataList());
                }
            }
        } else if (mPage > 1 && mAdapter != null) {
            mPage -= 1;
        } else {
            // Reached when a first-page load fails or no adapter exists yet: the list is replaced
            // by the empty state, with its refresh text hidden.
            mRvLookBack.setVisibility(View.GONE);
            mLlNoData.setVisibility(View.VISIBLE);
            mTvRefresh.setVisibility(View.GONE);
            // The message depends on connectivity at the moment of failure: no network shows the
            // no-net image and text, otherwise the no-data ones.
            if (!NetworkUtils.isConnected()) {
                mIvNoData.setImageResource(R.mipmap.no_net);
                mTvNoData.setText(R.string.network_connect_fail);
            } else {
                mIvNoData.setImageResource(R.mipmap.no_data);
                mTvNoData.setText(R.string.there_is_no_data_yet);
            }
        }
        // Only a pull-to-refresh leaves the layout refreshing; paging and the first load skip
        // this.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.refreshComplete();
        }
        // Runs on every path, so the initial page loader is hidden after the first response
        // whatever its result.
        hidePageLoading();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return getRxLifeCycle();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showDialog(boolean isShow) {

    }

    @Override
    public void loginResult(boolean isSuccess) {
    }

    SmoothRefreshLayout.OnRefreshListener mOnRefreshListener = new RefreshingListenerAdapter() {
        @Override
        public void onRefreshBegin(boolean isRefresh) {
            // pull-to-refresh reloads from the first page
            mPage = 1;
            initData();
        }
    };

    RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // onScrolled fires many times near the bottom; the guard inside loadMore turns these
            // into at most one pending request.
            if (AppExtraUtils.isSlideToBottom(mRvLookBack)) {
                loadMore();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    };

    PreviousLookBackAdapter.OnLiveLookBackClickListener mOnLiveLookBackClickListener = new PreviousLookBackAdapter.OnLiveLookBackClickListener() {
        @Override
        public void onLiveLookBackClick(String lookBackId) {
            // The detail screen receives the tapped entry's id under the key look_back_id.
            Bundle bundle = new Bundle();
            bundle.putString("look_back_id", lookBackId);
            mStartActivity(PreviousLookBackDetailActivity.class, bundle, false);
        }
    };
}

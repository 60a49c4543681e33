/*
 * Shows a paged, tab-filtered list of dynamic entries in a RecyclerView with pull-to-refresh, and
 * opens a tapped entry in WebViewActivity. onCreate shows the page loader, injects the presenter,
 * asks it for tab names, attaches listeners and refresh handling, then requests page 1 of the
 * selected tab. Tab selection, pull-to-refresh and the no-data views all restart at page 1 through
 * initData, while scrolling to the bottom calls loadMore for the next page. Each answer lands in
 * onDynamicRequestFinish, which rebuilds the adapter for page 1, appends later pages, or shows an
 * empty or network-error panel, then ends the dialog, loader and refresh.
 */
package com.elrenor.xxdd.module.home.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.base.page.WebViewActivity;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.module.home.adapter.NewestDynamicAdapter;
import com.elrenor.xxdd.module.home.injector.module.NewestDynamicModule;
import com.elrenor.xxdd.module.home.model.response.NewestDynamicListResponse;
import com.elrenor.xxdd.module.home.model.response.NewestDynamicResponse;
import com.elrenor.xxdd.module.home.presenter.impl.NewestDynamicPresenterImpl;
import com.elrenor.xxdd.module.home.view.NewestDynamicView;

import io.reactivex.ObservableTransformer;

import java.util.List;

import javax.inject.Inject;

import me.dkzwm.smoothrefreshlayout.RefreshingListenerAdapter;
import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class NewestDynamicActivity extends BaseActivity implements NewestDynamicView {
    @BindView(R.id.tl_newest_dynamic)
    TabLayout mTlNewestDynamic;
    @BindView(R.id.refresh_layout)
    MyRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_dynamic)
    RecyclerView mRvDynamic;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.iv_no_data)
    ImageView mIvNoData;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.tv_refresh)
    TextView mTvRefresh;
    /**
     * Filled in initActivityComponent, which must run before initView and initData call the
     * presenter.
     */
    @Inject
    NewestDynamicPresenterImpl mPresenter;
    RecyclerView.LayoutManager mLayoutManager;
    NewestDynamicAdapter mAdapter;
    /**
     * Page last requested. Reset to 1 by initData and raised only by loadMore.
     */
    int mPage = 1;
    /**
     * Page count taken from the latest successful answer's total. loadMore stops once mPage
     * reaches it, and the starting 0 blocks loading more before any answer.
     */
    int mTotalPage = 0;
    /**
     * True while a later page requested by loadMore is pending. initData clears it, so a later page
     * still on its way from an earlier tab or refresh is dropped on arrival.
     */
    boolean mLoadingMore = false;
    /**
     * Tab index sent with every request, including load-more. Set on tab selection and 0 before
     * any tab is chosen.
     */
    int mSelectPosition = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newest_dynamic);
        showPageLoading();
        // The order matters: the presenter is injected before initView and initData use it.
        initActivityComponent();
        initView();
        initData();
    }

    @Override
    public void initActivityComponent() {
        super.initActivityComponent();
        MyApplication.getAppComponent()
                .newestDynamicStub(new NewestDynamicModule(this))
                .inject(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Tab names arrive later in onTabNameRequestFinish. The page-1 request in initData goes
        // out without waiting for them.
        mPresenter.getTabNamesByNet();
        initListener();
        initRefreshLayout(mRefreshLayout, mOnRefreshListener);
    }

    @Override
    public void initData() {
        super.initData();
        // Resetting the page and clearing mLoadingMore makes any later-page answer still on its
        // way fail the guard in onDynamicRequestFinish.
        mPage = 1;
        mLoadingMore = false;
        mPresenter.getDynamicByNet(mPage, mSelectPosition);
    }

    @Override
    public void onTabNameRequestFinish(boolean status, boolean isNetSuccess,
                                       List<String> response) {
        if (status) {
            // Tabs are only appended here; nothing removes tabs added earlier.
            for (int i = 0; i < response.size(); i++) {
                TabLayout.Tab tab = mTlNewestDynamic.newTab();
                tab.setText(response.get(i));
                mTlNewestDynamic.addTab(tab);
            }
            mTlNewestDynamic.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    @Override
    public void onDynamicRequestFinish(boolean status, boolean isNetSuccess,
                                       NewestDynamicResponse response) {
        // Page 1 answers and empty or failed answers always pass this guard. Example: with
        // loadMore pending and mPage 3, a page 3 answer passes and a page 2 answer is dropped;
        // with nothing pending, any page above 1 with data is dropped.
        if (status && isNetSuccess && response.getDataList().size() != 0
                && Integer.parseInt(response.getPage()) != 1
                && (!mLoadingMore || Integer.parseInt(response.getPage()) != mPage)) {
            // A later page that does not match the pending request belongs to an earlier tab or refresh.
            return;
        }
        // Every answer that passes ends the pending load-more, failures included, so a later
        // scroll can try again.
        mLoadingMore = false;
        if (status) {
            // Total is parsed on every successful answer, even an empty one; a non-numeric value
            // throws NumberFormatException here.
            mTotalPage = Integer.parseInt(response.getTotal());
            if (isNetSuccess && response.getDataList().size() != 0) {
                //有数据
                mRvDynamic.setVisibility(View.VISIBLE);
                mLlNoData.setVisibility(View.GONE);
                // Page 1 installs a fresh layout manager and adapter, dropping rows from any
                // earlier tab or refresh. Later pages append to the current adapter.
                if (Integer.parseInt(response.getPage()) == 1) {
                    //第一页
                    mLayoutManager = new LinearLayoutManager(this);
                    mRvDynamic.setLayoutManager(mLayoutManager);
                    mRvDynamic.setHasFixedSize(true);
                    mAdapter = new NewestDynamicAdapter(response.getDataList());
                    mAdapter.setOnDynamicClickListener(mOnDynamicClickListener);
                    mRvDynamic.setAdapter(mAdapter);
                } else {
                    //多页
                    mAdapter.appendData(response.getDataList());
                }
            } else {
                //无数据
                mRvDynamic.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                mIvNoData.setImageResource(R.mipmap.no_data);
                mTvNoData.setText(R.string.there_is_no_data_yet);
                mTvRefresh.setVisibility(View.GONE);
            }
        } else {
            //请求失败
            if (isNetSuccess) {
                //无数据
                mRvDynamic.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                mIvNoData.setImageResource(R.mipmap.no_data);
                mTvNoData.setText(R.string.there_is_no_data_yet);
                mTvRefresh.setVisibility(View.GONE);
            } else {
                //网络错误
                mRvDynamic.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                mIvNoData.setImageResource(R.mipmap.no_net);
                mTvNoData.setText(R.string.network_connect_fail);
                mTvRefresh.setVisibility(View.VISIBLE);
            }
        }
        // Runs for every answer past the guard, ending the loading dialog, the page loader started
        // in onCreate, and any active refresh animation.
        showDialog(false);
        hidePageLoading();
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.refreshComplete();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mTlNewestDynamic.addOnTabSelectedListener(mOnTabSelectedListener);
        mRvDynamic.addOnScrollListener(mOnScrollListener);
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Allows one later page at a time and none past the total. Example: with mPage 2 and
        // mTotalPage 3, page 3 is requested; the next call, with mPage 3, does nothing.
        if (!mLoadingMore && mPage < mTotalPage) {
            mLoadingMore = true;
            mPage++;
            mPresenter.getDynamicByNet(mPage, mSelectPosition);
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return getRxLifeCycle();
    }

    @Override
    public void loginResult(boolean status) {

    }

    @Override
    public void showDialog(boolean show) {
        if (show) {
            showLoadingDialog();
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @OnClick(R.id.iv_no_data)
    public void onNoDataClick() {
        // Starts the refresh animation only if it is not already running, then reloads page 1 of
        // the current tab.
        if (!mRefreshLayout.isRefreshing()) {
            mRefreshLayout.autoRefresh();
        }
        initData();
    }

    @OnClick(R.id.tv_refresh)
    public void onRefreshClick() {
        // Same reload as onNoDataClick, reached from the refresh text that only the network-error
        // panel shows.
        if (!mRefreshLayout.isRefreshing()) {
            mRefreshLayout.autoRefresh();
        }
        initData();
    }

    SmoothRefreshLayout.OnRefreshListener mOnRefreshListener =
            new RefreshingListenerAdapter() {
                @Override
                public void onRefreshBegin(boolean isRefresh) {
                    // Pull-to-refresh reloads page 1 of the selected tab. onDynamicRequestFinish
                    // completes the refresh.
                    initData();
                }
            };

    NewestDynamicAdapter.OnDynamicClickListener mOnDynamicClickListener =
            new NewestDynamicAdapter.OnDynamicClickListener() {
                @Override
                public void onDynamicClick(NewestDynamicListResponse response) {
                    // Builds the extras for WebViewActivity: the entry's page URL and title,
                    // auto_title off, sharing on, and the title, brief and photo as share data.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", response.getH5Url());
                    bundle.putString("title", response.getTitle());
                    bundle.putBoolean("auto_title", false);
                    bundle.putBoolean("need_share", true);
                    bundle.putString("share_title", response.getTitle());
                    bundle.putString("share_content", response.getBrief());
                    bundle.putString("share_image_url", response.getPhoto());
                    mStartActivity(WebViewActivity.class, bundle, false);
                }
            };

    TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout
            .OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // This position becomes the filter for every following request, including load-more.
            mSelectPosition = tab.getPosition();
            if (!mRefreshLayout.isRefreshing()) {
                mRefreshLayout.autoRefresh();
            }
            mPage = 1;
            // mTotalPage 1 blocks loadMore until the new tab's first answer sets the real total.
            // initData below then resets mPage and mLoadingMore as well.
            mTotalPage = 1;
            initData();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Every scroll event at the bottom calls loadMore; its mLoadingMore check keeps this
            // from sending repeat requests.
            if (AppExtraUtils.isSlideToBottom(mRvDynamic)) {
                loadMore();
            }
        }
    };
}

/*
 * Shows a paged list of recommended books in a RecyclerView, with pull-to-refresh and
 * scroll-to-bottom paging. mPage, mTotalPage and mLoadingMore hold the paging state, shared by
 * loadMore, the refresh listener and the response callback. Each request passes the current mPage
 * to the presenter, and the result arrives in onBooksListRequestFinish, which creates, refreshes
 * or extends the adapter. Tapping a book opens BooksDetailActivity with its id.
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
import com.elrenor.xxdd.module.home.adapter.BooksRecommendAdapter;
import com.elrenor.xxdd.module.home.injector.module.BooksRecommendModule;
import com.elrenor.xxdd.module.home.model.response.BooksRecommendResponse;
import com.elrenor.xxdd.module.home.presenter.impl.BooksRecommendPresenterImpl;
import com.elrenor.xxdd.module.home.view.BooksRecommendView;

import io.reactivex.ObservableTransformer;

import javax.inject.Inject;

import me.dkzwm.smoothrefreshlayout.RefreshingListenerAdapter;
import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class BooksRecommendActivity extends BaseActivity implements BooksRecommendView {

    @Inject
    BooksRecommendPresenterImpl mPresenter;
    @BindView(R.id.refresh_layout)
    MyRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_books)
    RecyclerView mRvBooks;

    BooksRecommendAdapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;

    /**
     * The page numbers start at 1. mLoadingMore blocks overlapping load-more requests until the
     * callback clears it.
     */
    int mPage = 1;
    int mTotalPage = 1;
    boolean mLoadingMore = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_books_recommend);
        showPageLoading();
        initActivityComponent();
        initView();
        initData();
    }

    @Override
    public void initActivityComponent() {
        super.initActivityComponent();
        MyApplication.getAppComponent()
                .booksRecommendStub(new BooksRecommendModule(this))
                .inject(this);
    }

    @Override
    public void initView() {
        super.initView();
        initRefreshLayout(mRefreshLayout, mOnRefreshListener);
        mRvBooks.addOnScrollListener(mOnScrollListener);
    }

    @Override
    public void initData() {
        super.initData();
        // Always requests the current mPage, so callers set mPage before calling this.
        mPresenter.getBooksListByNet(String.valueOf(mPage));
    }

    @Override
    public void onBooksListRequestFinish(boolean isSuccess, BooksRecommendResponse response) {
        if (isSuccess) {
            // The server's total is used as the page count that limits loadMore. A non-numeric
            // total throws NumberFormatException.
            mTotalPage = Integer.parseInt(response.getTotal());
            // The first successful response creates the layout manager and adapter with its data.
            // Later responses reuse the adapter.
            if (mAdapter == null) {
                mLayoutManager = new LinearLayoutManager(BooksRecommendActivity.this);
                mRvBooks.setLayoutManager(mLayoutManager);
                mRvBooks.setHasFixedSize(true);
                mAdapter = new BooksRecommendAdapter(response.getDataList());
                mAdapter.setOnBooksClickListener(mOnBooksClickListener);
                mRvBooks.setAdapter(mAdapter);
            } else {
                // A page-1 response replaces the list, as after a pull-to-refresh. Any other page
                // is appended.
                if (Integer.parseInt(response.getPage()) == 1) {
                    mAdapter.refreshData(response.getDataList());
                } else {
                    mAdapter.appendData(response.getDataList());
                }
            }
        }
        // Undoes the increment made in loadMore when that page fails. For example, if page 3
        // fails, mPage goes back to 2 and the next scroll retries page 3.
        if (!isSuccess && mLoadingMore && mPage > 1) {
            mPage--;
        }
        // Cleared after both success and failure, so a failed page does not block later loads.
        mLoadingMore = false;
        hidePageLoading();
        // Ends the pull-to-refresh animation only if one is running, because this callback also
        // serves the first load and load-more.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.refreshComplete();
        }
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Does nothing while a page is in flight or after the last page. With mPage 2 and
        // mTotalPage 3, one call requests page 3 and later calls do nothing.
        if (!mLoadingMore && mPage < mTotalPage) {
            mLoadingMore = true;
            mPage++;
            initData();
        }
    }

    SmoothRefreshLayout.OnRefreshListener mOnRefreshListener = new RefreshingListenerAdapter() {
        @Override
        public void onRefreshBegin(boolean isRefresh) {
            // Refresh restarts from page 1. The callback then replaces the adapter data instead of
            // appending.
            mPage = 1;
            initData();
        }
    };

    BooksRecommendAdapter.OnBooksClickListener mOnBooksClickListener = new BooksRecommendAdapter.OnBooksClickListener() {
        @Override
        public void onBooksClick(String bookId) {
            Bundle bundle = new Bundle();
            bundle.putString(BooksDetailActivity.BOOK_ID, bookId);
            mStartActivity(BooksDetailActivity.class, bundle, false);
        }
    };

    /**
     * 监听是否滑倒底部
     */
    RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // onScrolled fires many times near the bottom, and the mLoadingMore guard in loadMore
            // makes these calls send only one request.
            if (AppExtraUtils.isSlideToBottom(mRvBooks)) {
                loadMore();
            }
        }
    };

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
    public void loginResult(boolean isRelogin) {

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }
}

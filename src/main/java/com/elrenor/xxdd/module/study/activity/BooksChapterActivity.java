/*
 * Shows a book's chapters in a three-column grid. onCreate runs in a fixed order: set the layout,
 * show page loading, inject the presenter, read the book id and name from the intent, set up the
 * views, then request the chapters. Pull-to-refresh and both empty-state controls rerun initData.
 * onChapterListRequestFinish fills or refreshes the adapter, or, after a failure with no network,
 * switches to the no-network placeholder; in every case it then ends any refresh and hides the
 * page loading. Tapping a chapter opens BooksContentActivity with that chapter's id.
 */
package com.elrenor.xxdd.module.study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;
import com.elrenor.xxdd.module.study.adapter.BooksChapterAdapter;
import com.elrenor.xxdd.module.study.injector.BooksChapterModule;
import com.elrenor.xxdd.module.study.model.response.ChapterListResponse;
import com.elrenor.xxdd.module.study.presenter.impl.BooksChapterPresenterImpl;
import com.elrenor.xxdd.module.study.view.BooksChapterView;

import io.reactivex.ObservableTransformer;

import java.util.List;

import javax.inject.Inject;

import me.dkzwm.smoothrefreshlayout.RefreshingListenerAdapter;
import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class BooksChapterActivity extends BaseActivity implements BooksChapterView {

    /**
     * This is the required intent extra; without it the screen shows an error toast and finishes.
     */
    public static final String ID = "book_id";
    /**
     * This extra is optional; a missing or empty name falls back to the default title.
     */
    public static final String NAME = "book_name";

    @BindView(R.id.tool_bar)
    MyToolBar mToolBar;
    @BindView(R.id.refresh_layout)
    MyRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_chapter)
    RecyclerView mRvChapter;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.iv_no_data)
    ImageView mIvNoData;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.tv_refresh)
    TextView mTvRefresh;


    @Inject
    BooksChapterPresenterImpl mPresenter;
    RecyclerView.LayoutManager mLayoutManager;
    BooksChapterAdapter mAdapter;
    //进入页面需要的参数
    //图书id
    String mBookId;
    //图书名称
    String mBookName;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_books_chapter);
        showPageLoading();
        // Injection must come before initData, because initData calls mPresenter.
        initActivityComponent();
        // This runs before initView because the toolbar title is built from mBookName.
        initIntent();
        initView();
        initData();
    }

    @Override
    public void initActivityComponent() {
        super.initActivityComponent();

        MyApplication.getAppComponent()
                .booksChapterStub(new BooksChapterModule(this))
                .inject(this);
    }

    @Override
    public void initIntent() {
        super.initIntent();

        Intent intent = getIntent();
        if(intent.hasExtra(ID)){
            mBookId = intent.getStringExtra(ID);
            mBookName = intent.getStringExtra(NAME);
        } else {
            showToast("书籍信息有误");
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();

        initRefreshLayout(mRefreshLayout, mOnRefreshListener);
        // A null or empty book name shows the generic Chinese-books title instead.
        mToolBar.setTitle(StringUtils.isEmpty(mBookName) ? MyApplication.getStrings(R.string.studies_of_chinese_books) : mBookName);
    }

    @Override
    public void initData() {
        super.initData();

        // The same request serves the first load, pull-to-refresh and both retry controls.
        mPresenter.getChapterListById(mBookId);
    }

    @OnClick(R.id.iv_no_data)
    public void onIvNoDataClick() {
        // A retry from the empty state shows the loading dialog before requesting again.
        showDialog(true);
        initData();
    }

    @OnClick(R.id.tv_refresh)
    public void onRefreshNoDataClick() {
        showDialog(true);
        initData();
    }

    @Override
    public void onChapterListRequestFinish(boolean isSuccess, List<ChapterListResponse> data) {

        if(isSuccess) {
            mRvChapter.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            // The first successful result builds the layout manager and adapter once; later
            // results go through refreshData, so the same adapter stays attached.
            if(mAdapter == null) {
                mLayoutManager = new GridLayoutManager(this, 3);
                mRvChapter.setLayoutManager(mLayoutManager);
                mRvChapter.setHasFixedSize(true);

                mAdapter = new BooksChapterAdapter(data);
                mAdapter.setOnChapterClickListener(mOnChapterClickListener);
                mRvChapter.setAdapter(mAdapter);
            } else {
                mAdapter.refreshData(data);
            }
        } else {
            // A failure while the network is connected leaves the current list and its visibility
            // unchanged.
            if(!NetworkUtils.isConnected()) {
                mRvChapter.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                mIvNoData.setImageResource(R.mipmap.no_net);
                mTvNoData.setText(R.string.network_connect_fail);
            }
        }

        // The refresh indicator is ended only when a pull started it, so the first load and the
        // retries skip this step.
        if(mRefreshLayout.isRefreshing()) {
            mRefreshLayout.refreshComplete();
        }

        // The page loading shown in onCreate is hidden after every result, whether it succeeded or
        // failed.
        hidePageLoading();
    }


    /**
     * SmoothRefreshLayout 刷新监听
     */
    SmoothRefreshLayout.OnRefreshListener mOnRefreshListener = new RefreshingListenerAdapter() {

        // Pulling the list triggers a full reload of the chapters rather than a paged one.
        @Override
        public void onRefreshBegin(boolean isRefresh) {
            initData();
        }
    };

    /**
     * 格子点击回调
     */
    BooksChapterAdapter.OnChapterClickListener mOnChapterClickListener = new BooksChapterAdapter.OnChapterClickListener() {
        @Override
        public void onChapterClick(String id) {
            //跳转到章节内容
            Bundle bundle = new Bundle();
            // The chapter id is passed to the next screen under the key chapter_id.
            bundle.putString("chapter_id", id);
            mStartActivity(BooksContentActivity.class, bundle, false);
        }
    };


    @Override
    public void showDialog(boolean isShow) {
        // This maps the view contract's flag onto the activity's loading dialog.
        if(isShow) {
            showLoadingDialog();
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * Login results are not used on this screen, so the method does nothing.
     */
    @Override
    public void loginResult(boolean isSuccess) {

    }

    /**
     * This returns the activity's lifecycle transformer, which the presenter composes into its
     * requests.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return getRxLifeCycle();
    }
}

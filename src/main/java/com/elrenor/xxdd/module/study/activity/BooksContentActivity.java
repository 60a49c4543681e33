/*
 * Shows one textbook chapter, fetched by chapter id through the injected presenter, and lets the
 * reader step to the previous or next chapter. onCreate runs a fixed order: layout, page loader,
 * injection, reading the intent id, view setup, then the first request. The presenter reports back
 * through onBooksContentRequestFinish, which stores the previous, current and next ids. The
 * buttons, pull-to-refresh and the two no-data retry views all use those stored ids.
 */
package com.elrenor.xxdd.module.study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;
import com.elrenor.xxdd.module.study.injector.BooksContentModule;
import com.elrenor.xxdd.module.study.model.response.BookContentResponse;
import com.elrenor.xxdd.module.study.presenter.impl.BooksContentPresenterImpl;
import com.elrenor.xxdd.module.study.view.BooksContentView;

import io.reactivex.ObservableTransformer;

import javax.inject.Inject;

import me.dkzwm.smoothrefreshlayout.RefreshingListenerAdapter;
import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

/**
 * 课本内容
 */

public class BooksContentActivity extends BaseActivity implements BooksContentView {
    /**
     * Intent extra key holding the id of the chapter to open; if it is missing, initIntent
     * finishes the screen with a toast.
     */
    public static final String ID = "chapter_id";
    @BindView(R.id.tool_bar)
    MyToolBar mToolBar;
    @BindView(R.id.ll_chapter)
    LinearLayout mLlChapter;
    @BindView(R.id.btn_pre)
    Button mBtnPre;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.nsv_text)
    NestedScrollView mNsvText;
    @BindView(R.id.refresh_layout)
    MyRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.iv_no_data)
    ImageView mIvNoData;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.tv_refresh)
    TextView mTvRefresh;


    /**
     * Null until initActivityComponent runs, so injection must come before any call to initData.
     */
    @Inject
    BooksContentPresenterImpl mPresenter;

    /**
     * 上一章id
     */
    String mPreviousId;
    /**
     * 当前章节的id
     */
    String mNodeId;
    /**
     * 下一章节的id
     */
    String mNextId;

    /**
     * Retries loading the chapter in mNodeId with the loading dialog shown; the no-data image and
     * the retry text do the same thing.
     */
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_books_content);
        showPageLoading();
        // Injection and intent reading come before initData because the request needs both
        // mPresenter and mNodeId.
        initActivityComponent();
        initIntent();
        initView();
        initData();
    }


    @Override
    public void initActivityComponent() {
        super.initActivityComponent();
        MyApplication.getAppComponent().booksContentStub(new BooksContentModule(this))
                .inject(this);
    }

    @Override
    public void initIntent() {
        super.initIntent();
        Intent intent = getIntent();
        if (intent.hasExtra(ID)) {
            mNodeId = intent.getStringExtra(ID);
        } else {
            finish();
            ToastUtils.showShort("章节信息有误！");
        }
    }

    @Override
    public void initView() {
        super.initView();
        initRefreshLayout(mRefreshLayout, mOnRefreshListener);
        mNsvText.setVerticalFadingEdgeEnabled(true);
        // The fade length is given in dp and converted for screen density, so at density 2 the
        // 18dp edge is 36 pixels.
        mNsvText.setFadingEdgeLength(SizeUtils.dp2px(18));

    }

    @Override
    public void initData() {
        super.initData();
        // After a successful load, mNodeId holds the id the server returned, so a refresh or retry
        // reloads the chapter now on screen.
        mPresenter.requestBookContentById(mNodeId);
    }

    /**
     * On success the content and navigation ids are replaced. On failure only the offline case
     * changes the views: it shows the no-network panel. A failure while connected leaves the
     * earlier chapter visible.
     */
    @Override
    public void onBooksContentRequestFinish(boolean isSuccess, BookContentResponse response) {
        if (isSuccess) {
            mTvContent.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            mPreviousId = response.getPreviousId();
            // A null or empty previous id disables the button, so onPreClick only runs with an id
            // from the last successful load.
            if (StringUtils.isEmpty(mPreviousId)) {
                mBtnPre.setEnabled(false);
            } else {
                mBtnPre.setEnabled(true);
            }
            // The current id is taken from the response, so after a previous or next step, later
            // refreshes target the new chapter.
            mNodeId = response.getNodeId();

            mNextId = response.getNextId();
            if (StringUtils.isEmpty(mNextId)) {
                mBtnNext.setEnabled(false);
            } else {
                mBtnNext.setEnabled(true);
            }
            mToolBar.setTitle(response.getTitle());
            // The chapter body arrives as HTML and is rendered as styled text.
            mTvContent.setText(Html.fromHtml(response.getContent()));
            // Scrolls back to the top so a newly loaded chapter starts at its beginning rather
            // than at the old scroll position.
            mNsvText.scrollTo(0, 0);
        } else if (!NetworkUtils.isConnected()) {
            mTvContent.setVisibility(View.GONE);
            mLlNoData.setVisibility(View.VISIBLE);
            mIvNoData.setImageResource(R.mipmap.no_net);
            mTvNoData.setText(R.string.network_connect_fail);
        }

        // Ends the pull animation only when this request came from a pull-to-refresh.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.refreshComplete();
        }

        // The page loader is hidden on every outcome, success or failure.
        hidePageLoading();
    }

    @OnClick(R.id.btn_pre)
    public void onPreClick() {
        // Sends the previous-chapter id saved by the last successful response; the button is
        // disabled whenever that id was empty.
        mPresenter.requestBookContentById(mPreviousId);
    }

    @OnClick(R.id.btn_next)
    public void onNextClick() {
        mPresenter.requestBookContentById(mNextId);
    }

    /**
     * 刷新监听
     */
    SmoothRefreshLayout.OnRefreshListener mOnRefreshListener = new RefreshingListenerAdapter() {
        @Override
        public void onRefreshBegin(boolean isRefresh) {
            // Pulling down reloads the current chapter through the same path as the first load.
            initData();

        }
    };

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Returns the base page's lifecycle transformer for the presenter's Rx streams.
        return this.<T>getRxLifeCycle();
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

    @Override
    public void loginResult(boolean isSuccess) {
    }

}

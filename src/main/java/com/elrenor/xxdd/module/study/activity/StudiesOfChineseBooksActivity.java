/*
 * Shows a three-column grid of books loaded over the network, with pull-to-refresh, a no-data
 * placeholder, and a tap that opens a chosen book. onCreate injects the presenter before initData
 * asks it to load. The presenter reports back through onStudiesOfChineseBooksRequestFinish. That
 * callback builds the grid on the first success and refreshes it later, or shows the offline
 * placeholder when a load fails without a connection. In every case it ends any running refresh
 * and the page loading. Tapping the placeholder image or its refresh text reloads with a loading
 * dialog shown.
 */
package com.elrenor.xxdd.module.study.activity;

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
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;
import com.elrenor.xxdd.module.study.adapter.StudiesOfChineseBookListAdapter;
import com.elrenor.xxdd.module.study.injector.StudiesOfChineseBooksModule;
import com.elrenor.xxdd.module.study.model.response.StudiesOfChineseBooksResponse;
import com.elrenor.xxdd.module.study.presenter.impl.StudiesOfChineseBooksPresenterImpl;
import com.elrenor.xxdd.module.study.view.StudiesOfChineseBooksView;

import io.reactivex.ObservableTransformer;

import java.util.List;

import javax.inject.Inject;

import me.dkzwm.smoothrefreshlayout.RefreshingListenerAdapter;
import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class StudiesOfChineseBooksActivity extends BaseActivity implements StudiesOfChineseBooksView {

  @BindView(R.id.tool_bar)
  MyToolBar mToolBar;

  @BindView(R.id.refresh_layout)
  MyRefreshLayout mRefreshLayout;
  @BindView(R.id.rv_books)
  RecyclerView mRvBooks;
  @BindView(R.id.ll_no_data)
  LinearLayout mLlNoData;
  @BindView(R.id.iv_no_data)
  ImageView mIvNoData;
  @BindView(R.id.tv_no_data)
  TextView mTvNoData;
  @BindView(R.id.tv_refresh)
  TextView mTvRefresh;

  /**
   * Both are created on the first successful load; a null mAdapter is how the callback tells a
   * first load from a reload.
   */
  RecyclerView.LayoutManager mLayoutManager;
  StudiesOfChineseBookListAdapter mAdapter;

  @Inject
  StudiesOfChineseBooksPresenterImpl mPresenter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_studies_of_chinese_books);
    showPageLoading();
    // Must come before initData, which calls mPresenter; the presenter is assigned only by this
    // injection.
    initActivityComponent();
    initView();
    initData();
  }

  @Override
  public void initActivityComponent() {
    super.initActivityComponent();
    MyApplication.getAppComponent().studiesOfChineseBooksStub(new StudiesOfChineseBooksModule(this)).inject(this);
  }

  @Override
  public void initView() {
    super.initView();
    // Pull-to-refresh is wired to mOnRefreshListener, which reloads through initData.
    initRefreshLayout(mRefreshLayout, mOnRefreshListener);
  }

  /**
   * Both placeholder taps reload the same way a pull-to-refresh does, with a loading dialog shown
   * first.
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
  public void initData() {
    super.initData();
    mPresenter.getStudiesOfChineseBooksByNet();
  }

  @Override
  public void onStudiesOfChineseBooksRequestFinish(boolean isSuccess, List<StudiesOfChineseBooksResponse> books) {
    // On success the list is shown and the placeholder hidden, even when books is empty.
    if (isSuccess) {
      mRvBooks.setVisibility(View.VISIBLE);
      mLlNoData.setVisibility(View.GONE);
      if (mAdapter == null) {
        mLayoutManager = new GridLayoutManager(this, 3);
        mRvBooks.setLayoutManager(mLayoutManager);
        mRvBooks.setHasFixedSize(true);
        mAdapter = new StudiesOfChineseBookListAdapter(books);
        mAdapter.setOnBooksClickListener(mOnBooksClickListener);
        mRvBooks.setAdapter(mAdapter);
      } else {
        mAdapter.refreshData(books);
      }
    } else {
      // A failure while still connected changes no view, so the previous list or placeholder stays
      // as it was.
      if (!NetworkUtils.isConnected()) {
        mRvBooks.setVisibility(View.GONE);
        mLlNoData.setVisibility(View.VISIBLE);
        mIvNoData.setImageResource(R.mipmap.no_net);
        mTvNoData.setText(R.string.network_connect_fail);
      }
    }
    // Stops the pull-to-refresh indicator only if one is running; loads started from onCreate or a
    // placeholder tap skip this step.
    if (mRefreshLayout.isRefreshing()) {
      mRefreshLayout.refreshComplete();
    }
    hidePageLoading();
  }


  @Override
  public <T> ObservableTransformer<T, T> bindLifecycle() {
    return getRxLifeCycle();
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
  public void loginResult(boolean isLogin) {

  }

  /**
   * Pulling down runs initData again; the request callback then calls refreshComplete.
   */
  SmoothRefreshLayout.OnRefreshListener mOnRefreshListener = new RefreshingListenerAdapter() {
    @Override
    public void onRefreshBegin(boolean isRefresh) {
      initData();
    }
  };

  /**
   * Opens BooksChapterActivity with the tapped book's id and name stored under book_id and
   * book_name.
   */
  StudiesOfChineseBookListAdapter.OnBooksClickListener mOnBooksClickListener = new StudiesOfChineseBookListAdapter.OnBooksClickListener() {
    @Override
    public void onBooksClick(String bookId, String bookName) {
      Bundle bundle = new Bundle();
      bundle.putString("book_id", bookId);
      bundle.putString("book_name", bookName);
      mStartActivity(BooksChapterActivity.class, bundle, false);
    }
  };
}

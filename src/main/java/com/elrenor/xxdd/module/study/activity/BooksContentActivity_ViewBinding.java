/*
 * Looks up each view the chapter screen uses in the given root and stores it in the screen's
 * fields. It also attaches click listeners for the previous and next buttons and for the two retry
 * views. The one-argument constructor uses the window's decor view as root. unbind reverses all of
 * this, clearing the fields and removing the listeners. unbind may run only once.
 */
package com.elrenor.xxdd.module.study.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;

public class BooksContentActivity_ViewBinding implements Unbinder {
  private BooksContentActivity target;

  private View btnPreView;

  private View btnNextView;

  private View ivNoDataView;

  private View tvRefreshView;

  @UiThread
  public BooksContentActivity_ViewBinding(BooksContentActivity target) {
    // The decor view is the root, so this must run after setContentView, or the lookups will not
    // find the layout's views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BooksContentActivity_ViewBinding(final BooksContentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so the
    // layout must contain every id listed here.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", MyToolBar.class);
    target.mLlChapter = Utils.findRequiredViewAsType(source, R.id.ll_chapter, "field 'mLlChapter'", LinearLayout.class);
    // A view that has both a field and a click handler is looked up once, cast for the field, and
    // kept privately so unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_pre, "field 'mBtnPre' and method 'onPreClick'");
    target.mBtnPre = Utils.castView(view, R.id.btn_pre, "field 'mBtnPre'", Button.class);
    btnPreView = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a double tap does not send two chapter requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onNextClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.mNsvText = Utils.findRequiredViewAsType(source, R.id.nsv_text, "field 'mNsvText'", NestedScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", MyRefreshLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_no_data, "field 'mIvNoData' and method 'onIvNoDataClick'");
    target.mIvNoData = Utils.castView(view, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
    ivNoDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvNoDataClick();
      }
    });
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'mTvRefresh' and method 'onRefreshNoDataClick'");
    target.mTvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'mTvRefresh'", TextView.class);
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshNoDataClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BooksContentActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mLlChapter = null;
    target.mBtnPre = null;
    target.mBtnNext = null;
    target.mNsvText = null;
    target.mRefreshLayout = null;
    target.mTvContent = null;
    target.mLlNoData = null;
    target.mIvNoData = null;
    target.mTvNoData = null;
    target.mTvRefresh = null;

    // Removing the listeners drops the reference each anonymous listener holds to the activity.
    btnPreView.setOnClickListener(null);
    btnPreView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivNoDataView.setOnClickListener(null);
    ivNoDataView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
  }
}

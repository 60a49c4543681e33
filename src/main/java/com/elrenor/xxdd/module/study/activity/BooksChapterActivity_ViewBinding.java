/*
 * Connects BooksChapterActivity's annotated fields and click methods to its layout. The
 * constructor finds each view by id under the given root, casts it to the field's type and stores
 * it on the activity. A missing or wrongly typed view fails with the quoted field description. The
 * no-data image and the refresh text also get click listeners that call onIvNoDataClick and
 * onRefreshNoDataClick. unbind reverses all of this exactly once, clearing every field and
 * listener, and a second call throws.
 */
package com.elrenor.xxdd.module.study.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;

public class BooksChapterActivity_ViewBinding implements Unbinder {
  private BooksChapterActivity target;

  /**
   * The clickable view is kept here so that unbind can remove its listener after the activity
   * field has been cleared.
   */
  private View ivNoData;

  private View tvRefresh;

  @UiThread
  public BooksChapterActivity_ViewBinding(BooksChapterActivity target) {
    // The one-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BooksChapterActivity_ViewBinding(final BooksChapterActivity target, View source) {
    this.target = target;

    View view;
    // A missing view fails here, during construction, with the field name in the message, rather
    // than later with a null field.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", MyToolBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", MyRefreshLayout.class);
    target.mRvChapter = Utils.findRequiredViewAsType(source, R.id.rv_chapter, "field 'mRvChapter'", RecyclerView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_no_data, "field 'mIvNoData' and method 'onIvNoDataClick'");
    target.mIvNoData = Utils.castView(view, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
    ivNoData = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIvNoDataClick();
      }
    });
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'mTvRefresh' and method 'onRefreshNoDataClick'");
    target.mTvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'mTvRefresh'", TextView.class);
    tvRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRefreshNoDataClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BooksChapterActivity target = this.target;
    // Clearing target first makes a second unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRefreshLayout = null;
    target.mRvChapter = null;
    target.mLlNoData = null;
    target.mIvNoData = null;
    target.mTvNoData = null;
    target.mTvRefresh = null;

    // Removing the listeners stops the views from keeping a reference back to the finished
    // activity.
    ivNoData.setOnClickListener(null);
    ivNoData = null;
    tvRefresh.setOnClickListener(null);
    tvRefresh = null;
  }
}

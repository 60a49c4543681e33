/*
 * Binds seven StudiesOfChineseBooksActivity fields to views under a root view. Debounced listeners
 * route taps on the placeholder image to onIvNoDataClick and taps on the refresh text to
 * onRefreshNoDataClick. unbind clears those fields, removes both listeners and may run only once.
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

public class StudiesOfChineseBooksActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null so that a second unbind is detected.
   */
  private StudiesOfChineseBooksActivity target;

  private View view2131296526;

  private View view2131296911;

  /**
   * Uses the window's decor view as the root, so the content view must already be set or the
   * required lookups throw.
   */
  @UiThread
  public StudiesOfChineseBooksActivity_ViewBinding(StudiesOfChineseBooksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudiesOfChineseBooksActivity_ViewBinding(final StudiesOfChineseBooksActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different class, so a layout
    // change surfaces here.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", MyToolBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", MyRefreshLayout.class);
    target.mRvBooks = Utils.findRequiredViewAsType(source, R.id.rv_books, "field 'mRvBooks'", RecyclerView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    // The placeholder image is both a field and a click target, so it is found once, cast into the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_no_data, "field 'mIvNoData' and method 'onIvNoDataClick'");
    target.mIvNoData = Utils.castView(view, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
    view2131296526 = view;
    // The debounced listener ignores further debounced clicks until the main thread re-enables
    // them, so a quick double tap starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvNoDataClick();
      }
    });
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'mTvRefresh' and method 'onRefreshNoDataClick'");
    target.mTvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'mTvRefresh'", TextView.class);
    view2131296911 = view;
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
    StudiesOfChineseBooksActivity target = this.target;
    // Turns a second unbind into an IllegalStateException rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRefreshLayout = null;
    target.mRvBooks = null;
    target.mLlNoData = null;
    target.mIvNoData = null;
    target.mTvNoData = null;
    target.mTvRefresh = null;

    // Removing the listeners releases the references they hold to the activity before the views
    // themselves are dropped.
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
  }
}

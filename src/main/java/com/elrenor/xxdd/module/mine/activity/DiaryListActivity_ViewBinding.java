/*
 * Connects the diary list activity's annotated fields to views found by ID in its layout, and
 * routes taps on the retry text to onClickRefresh. Each lookup fails with an exception if the view
 * is missing or has another type. unbind clears every field and the click listener, and may run
 * only once.
 */
package com.elrenor.xxdd.module.mine.activity;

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
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class DiaryListActivity_ViewBinding implements Unbinder {
  private DiaryListActivity target;

  /**
   * Keeps the retry view so unbind can remove the click listener set on it.
   */
  private View view2131296911;

  @UiThread
  public DiaryListActivity_ViewBinding(DiaryListActivity target) {
    // Without a given root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiaryListActivity_ViewBinding(final DiaryListActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", MyToolBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmoothRefreshLayout.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'btnRefresh' and method 'onClickRefresh'");
    target.btnRefresh = Utils.castView(view, R.id.tv_refresh, "field 'btnRefresh'", TextView.class);
    view2131296911 = view;
    // The debouncing listener drops a tap that comes too soon after the previous one, so rapid
    // taps do not start overlapping refreshes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRefresh(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaryListActivity target = this.target;
    // A second call finds the target already cleared and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.layoutNoData = null;
    target.ivNoData = null;
    target.btnRefresh = null;

    view2131296911.setOnClickListener(null);
    view2131296911 = null;
  }
}

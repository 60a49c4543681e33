/*
 * Connects CollectCourseListActivity's six annotated fields to views under a root view, and sends
 * taps on tv_refresh to onClickRefresh. It keeps that button's view in a field so unbind can
 * remove the click listener. unbind then nulls every field it set. It throws if it is called a
 * second time.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;

public class CollectCourseListActivity_ViewBinding implements Unbinder {
  private CollectCourseListActivity target;

  /**
   * Holds the tv_refresh view so unbind can detach the click listener it attached.
   */
  private View view2131296911;

  @UiThread
  public CollectCourseListActivity_ViewBinding(CollectCourseListActivity target) {
    // The window's decor view is the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectCourseListActivity_ViewBinding(CollectCourseListActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", MyToolBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", MyRefreshLayout.class);
    target.layoutNoData = Utils.findRequiredView(source, R.id.ll_no_data, "field 'layoutNoData'");
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    // One lookup serves both the field and the click method; the quoted text names both in the
    // error if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'btnRefresh' and method 'onClickRefresh'");
    // Checks that the found view is a TextView before assigning it.
    target.btnRefresh = Utils.castView(view, R.id.tv_refresh, "field 'btnRefresh'", TextView.class);
    view2131296911 = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Uses the constructor's target parameter, which unbind does not clear; the listener is
        // removed in unbind instead.
        target.onClickRefresh(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectCourseListActivity target = this.target;
    // A second call fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rvList = null;
    target.mRefreshLayout = null;
    target.layoutNoData = null;
    target.ivNoData = null;
    target.btnRefresh = null;

    // Removing the listener drops its reference to the activity before the stored view is
    // released.
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
  }
}

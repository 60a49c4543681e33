/*
 * Connects POIResultActivity's annotated fields to views found by id and routes taps on the
 * refresh text to onClickRefersh. The one-argument constructor searches the window's decor view.
 * unbind clears those fields again and detaches the click listener.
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
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;

public class POIResultActivity_ViewBinding implements Unbinder {
  private POIResultActivity target;

  private View btnRefreshView;

  @UiThread
  public POIResultActivity_ViewBinding(POIResultActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public POIResultActivity_ViewBinding(final POIResultActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MyRefreshLayout.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    // The refresh view is both stored in a field and given a click handler, so it is kept in
    // btnRefreshView to detach the listener on unbind.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'btnRefresh' and method 'onClickRefersh'");
    target.btnRefresh = Utils.castView(view, R.id.tv_refresh, "field 'btnRefresh'", TextView.class);
    btnRefreshView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClickRefersh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRefersh();
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", MyToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    POIResultActivity target = this.target;
    // A second call fails, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.layoutNoData = null;
    target.ivNoData = null;
    target.btnRefresh = null;
    target.toolBar = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}

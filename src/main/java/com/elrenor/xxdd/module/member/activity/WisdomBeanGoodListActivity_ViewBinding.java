/*
 * Connects WisdomBeanGoodListActivity's view fields to views found under a source view, and routes
 * clicks on the retry text to onClickRefersh. unbind clears those fields and detaches the click
 * listener. The one-argument constructor uses the activity window's decor view as the source.
 */
package com.elrenor.xxdd.module.member.activity;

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

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class WisdomBeanGoodListActivity_ViewBinding implements Unbinder {
  private WisdomBeanGoodListActivity target;

  private View view2131296911;

  @UiThread
  public WisdomBeanGoodListActivity_ViewBinding(WisdomBeanGoodListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WisdomBeanGoodListActivity_ViewBinding(final WisdomBeanGoodListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup requires a view with the given id and type. The quoted text names the field, or
    // the field and method, for the error report.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmoothRefreshLayout.class);
    target.layoutNoData = Utils.findRequiredView(source, R.id.ll_no_data, "field 'layoutNoData'");
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    // The retry text is both a bound field and a click target, so it is found once as a plain view
    // and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'btnRefresh' and method 'onClickRefersh'");
    target.btnRefresh = Utils.castView(view, R.id.tv_refresh, "field 'btnRefresh'", TextView.class);
    // The clicked view is kept so that unbind can remove its listener later.
    view2131296911 = view;
    // Clicks go through ButterKnife's debouncing listener, so rapid repeated taps trigger a single
    // onClickRefersh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRefersh(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WisdomBeanGoodListActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.layoutNoData = null;
    target.ivNoData = null;
    target.btnRefresh = null;

    // The listener is removed before the reference is dropped, so the retry view no longer calls
    // into the activity.
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
  }
}

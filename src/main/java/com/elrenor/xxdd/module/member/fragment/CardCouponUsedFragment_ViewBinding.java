/*
 * Connects CardCouponUsedFragment's annotated fields to views found by id in the inflated layout,
 * and routes taps on the refresh button to onClickRefersh through a DebouncingOnClickListener. A
 * missing required view, or one of the wrong type, fails the lookup. unbind clears the fields and
 * the listener and can run only once, because the target is nulled on the first call.
 */
package com.elrenor.xxdd.module.member.fragment;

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

public class CardCouponUsedFragment_ViewBinding implements Unbinder {
  private CardCouponUsedFragment target;

  /**
   * Kept so unbind can remove the click listener from the refresh button.
   */
  private View view2131296911;

  @UiThread
  public CardCouponUsedFragment_ViewBinding(final CardCouponUsedFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmoothRefreshLayout.class);
    target.layoutNoData = Utils.findRequiredView(source, R.id.ll_no_data, "field 'layoutNoData'");
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    // One lookup serves both the btnRefresh field and the click listener attached below.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'btnRefresh' and method 'onClickRefersh'");
    target.btnRefresh = Utils.castView(view, R.id.tv_refresh, "field 'btnRefresh'", TextView.class);
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickRefersh(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardCouponUsedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.layoutNoData = null;
    target.ivNoData = null;
    target.btnRefresh = null;

    view2131296911.setOnClickListener(null);
    view2131296911 = null;
  }
}

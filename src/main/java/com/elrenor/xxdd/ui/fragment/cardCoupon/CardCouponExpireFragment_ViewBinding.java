/*
 * Connects CardCouponExpireFragment's five view fields to views under the given root view. Clicks
 * on the refresh button are forwarded through a debouncing listener to onClickRefersh. unbind,
 * allowed once, clears those fields, removes the listener and drops this binding's references, and
 * a second call throws IllegalStateException.
 */
package com.elrenor.xxdd.ui.fragment.cardCoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class CardCouponExpireFragment_ViewBinding implements Unbinder {
  private CardCouponExpireFragment target;

  /**
   * Holds the refresh button only so unbind can remove its click listener.
   */
  private View viewRefresh;

  @UiThread
  public CardCouponExpireFragment_ViewBinding(final CardCouponExpireFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmoothRefreshLayout.class);
    target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    // One lookup serves both the btnRefresh field and the click handler. The cast checks that the
    // view is a Button and throws if it is not.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onClickRefersh'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRefersh(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardCouponExpireFragment target = this.target;
    // target is nulled first, so a repeated unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.layoutNoData = null;
    target.ivNoData = null;
    target.btnRefresh = null;

    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}

/*
 * Connects a CardCouponExpireFragment to its inflated view: the constructor looks up each required
 * view by id, stores it into the fragment's fields and wires the retry text view to
 * onClickRefersh. unbind reverses this by nulling those fields and removing the listener, and it
 * may run only once per binding.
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
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;

public class CardCouponExpireFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private CardCouponExpireFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view2131296911;

  @UiThread
  public CardCouponExpireFragment_ViewBinding(final CardCouponExpireFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field, when the layout lacks the id or the view has
    // another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MyRefreshLayout.class);
    target.layoutNoData = Utils.findRequiredView(source, R.id.ll_no_data, "field 'layoutNoData'");
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    // One lookup serves both the btnRefresh field and the click handler.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'btnRefresh' and method 'onClickRefersh'");
    target.btnRefresh = Utils.castView(view, R.id.tv_refresh, "field 'btnRefresh'", TextView.class);
    view2131296911 = view;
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
    CardCouponExpireFragment target = this.target;
    // A second unbind fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.layoutNoData = null;
    target.ivNoData = null;
    target.btnRefresh = null;

    // Removing the listener stops the view from keeping the fragment reachable.
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
  }
}

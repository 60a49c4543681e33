/*
 * Wires WithdrawChooseBankCardActivity's views and click handler through ButterKnife. The
 * constructor looks up rv_list and refresh_layout and stores them in the activity's fields, then
 * hooks layout_add_card to onClickAddCard. unbind reverses all of this. It clears the target
 * first, so a second call fails instead of running again.
 */
package com.elrenor.xxdd.module.member.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;

public class WithdrawChooseBankCardActivity_ViewBinding implements Unbinder {
  private WithdrawChooseBankCardActivity target;

  private View layoutAddCard;

  @UiThread
  public WithdrawChooseBankCardActivity_ViewBinding(WithdrawChooseBankCardActivity target) {
    // Uses the window's decor view as the root for the search, so the content view must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawChooseBankCardActivity_ViewBinding(final WithdrawChooseBankCardActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MyRefreshLayout.class);
    // Kept in a field so that unbind can detach the listener from this view later.
    view = Utils.findRequiredView(source, R.id.layout_add_card, "method 'onClickAddCard'");
    layoutAddCard = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap opens the add-card
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAddCard(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawChooseBankCardActivity target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;

    layoutAddCard.setOnClickListener(null);
    layoutAddCard = null;
  }
}

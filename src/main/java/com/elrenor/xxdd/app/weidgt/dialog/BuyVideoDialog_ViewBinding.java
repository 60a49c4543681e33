/*
 * Connects a BuyVideoDialog to its layout. The constructor looks up each required view by id,
 * stores it in the dialog's fields and attaches click listeners that forward to the dialog's
 * handler methods, keeping the clickable views so that unbind can detach them. Views must already
 * be present under the search root, because a missing id makes the lookup throw. unbind reverses
 * all of this and may run only once per binding.
 */
package com.elrenor.xxdd.app.weidgt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class BuyVideoDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BuyVideoDialog target;

  private View openVipClickView;
  private View balanceNotEnoughClickView;
  private View buyClickView;
  private View cancelClickView;

  @UiThread
  public BuyVideoDialog_ViewBinding(BuyVideoDialog target) {
    // Searches the dialog window's decor view, so this form is usable only after the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyVideoDialog_ViewBinding(final BuyVideoDialog target, View source) {
    this.target = target;

    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_current_balance, "field 'mTvCurrentBalance'", TextView.class);
    View view;
    // The open-VIP text is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'mTvOpenVip' and method 'onOpenVipClick'");
    target.mTvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'mTvOpenVip'", TextView.class);
    openVipClickView = view;
    // DebouncingOnClickListener drops further taps that arrive before its re-enable runs on the
    // main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenVipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance_not_enough, "field 'mTvBalanceNotEnough' and method 'onBalanceNotEnoughClick'");
    target.mTvBalanceNotEnough = Utils.castView(view, R.id.tv_balance_not_enough, "field 'mTvBalanceNotEnough'", TextView.class);
    balanceNotEnoughClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBalanceNotEnoughClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onBuyClick'");
    buyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyVideoDialog target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCourseName = null;
    target.mTvPrice = null;
    target.mTvCurrentBalance = null;
    target.mTvOpenVip = null;
    target.mTvBalanceNotEnough = null;

    // Removing the listeners drops the references they hold to the dialog, so the views no longer
    // keep it reachable.
    openVipClickView.setOnClickListener(null);
    openVipClickView = null;
    balanceNotEnoughClickView.setOnClickListener(null);
    balanceNotEnoughClickView = null;
    buyClickView.setOnClickListener(null);
    buyClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}

/*
 * Links a PayMemberDialog to its layout. The balance text, the notice, the expiry row and the
 * expiry text are stored in the dialog's fields, and the notice, buy and cancel views get
 * debounced listeners that forward to the dialog's handlers. Every id is required, so a layout
 * missing one makes the constructor throw. unbind clears the fields and listeners and must run
 * only once.
 */
package com.elrenor.xxdd.app.weidgt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class PayMemberDialog_ViewBinding implements Unbinder {
  private PayMemberDialog target;

  private View balanceNotEnoughClickView;
  private View buyClickView;
  private View cancelClickView;

  @UiThread
  public PayMemberDialog_ViewBinding(PayMemberDialog target) {
    // The decor view is the search root, so the dialog's content must be set before this form is
    // used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMemberDialog_ViewBinding(final PayMemberDialog target, View source) {
    this.target = target;

    target.mTvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_current_balance, "field 'mTvCurrentBalance'", TextView.class);
    View view;
    // The notice is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_balance_not_enough, "field 'mTvBalanceNotEnough' and method 'onBalanceNotEnoughClick'");
    target.mTvBalanceNotEnough = Utils.castView(view, R.id.tv_balance_not_enough, "field 'mTvBalanceNotEnough'", TextView.class);
    balanceNotEnoughClickView = view;
    // Rapid repeat taps are dropped, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBalanceNotEnoughClick();
      }
    });
    target.mRlExpireDate = Utils.findRequiredViewAsType(source, R.id.rl_expire_date, "field 'mRlExpireDate'", RelativeLayout.class);
    target.mTvExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_expire_date, "field 'mTvExpireDate'", TextView.class);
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
    PayMemberDialog target = this.target;
    // Throws on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCurrentBalance = null;
    target.mTvBalanceNotEnough = null;
    target.mRlExpireDate = null;
    target.mTvExpireDate = null;

    // Detaching the listeners drops their references to the dialog.
    balanceNotEnoughClickView.setOnClickListener(null);
    balanceNotEnoughClickView = null;
    buyClickView.setOnClickListener(null);
    buyClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}

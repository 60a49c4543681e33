/*
 * Connects BankCardManagerActivity to its layout. The constructor looks up the card-number
 * TextView and the unbind view under a root view, assigns the text view to the Activity's field,
 * and routes debounced clicks on the unbind view to onClickUnbind. unbind reverses this by
 * clearing the field and the click listener, and may be called only once.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class BankCardManagerActivity_ViewBinding implements Unbinder {
  private BankCardManagerActivity target;

  /**
   * Kept so unbind can detach the listener from the same view it was attached to.
   */
  private View view2131297000;

  @UiThread
  public BankCardManagerActivity_ViewBinding(BankCardManagerActivity target) {
    // Uses the window decor view as the search root, so the Activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardManagerActivity_ViewBinding(final BankCardManagerActivity target, View source) {
    this.target = target;

    View view;
    target.txtCardNum = Utils.findRequiredViewAsType(source, R.id.txt_card_num, "field 'txtCardNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_unbind, "method 'onClickUnbind'");
    view2131297000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnbind(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardManagerActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCardNum = null;

    view2131297000.setOnClickListener(null);
    view2131297000 = null;
  }
}

/*
 * Butter Knife binding for one bank card row; it fills the holder's text and check-mark views from
 * the row view and sets them to null in unbind.
 */
package com.elrenor.xxdd.module.member.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class WithdrawBankCardAdapter$InnerViewHolder_ViewBinding implements Unbinder {
  private WithdrawBankCardAdapter.InnerViewHolder target;

  @UiThread
  public WithdrawBankCardAdapter$InnerViewHolder_ViewBinding(WithdrawBankCardAdapter.InnerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the row view lacks that id or holds a view of
    // a different type.
    target.txtCard = Utils.findRequiredViewAsType(source, R.id.txt_card, "field 'txtCard'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawBankCardAdapter.InnerViewHolder target = this.target;
    // Unbinding twice throws, because target is set to null right after this check on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCard = null;
    target.ivCheck = null;
  }
}

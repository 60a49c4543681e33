/*
 * Binds six views of a coupon list row by id into CardCouponUsedAdapter.InnerViewHolder: the five
 * views the other coupon holders bind, plus the time text under txt_time1. unbind nulls all six.
 * Each lookup throws when its id is missing or the view has a different type, so the inflated row
 * must contain txt_time1 as a TextView for the holder to be built.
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

public class CardCouponUsedAdapter$InnerViewHolder_ViewBinding implements Unbinder {
  private CardCouponUsedAdapter.InnerViewHolder target;

  @UiThread
  public CardCouponUsedAdapter$InnerViewHolder_ViewBinding(
      CardCouponUsedAdapter.InnerViewHolder target, View source) {
    this.target = target;

    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDesc1 = Utils.findRequiredViewAsType(source, R.id.txt_desc_1, "field 'txtDesc1'", TextView.class);
    target.txtDesc2 = Utils.findRequiredViewAsType(source, R.id.txt_desc_2, "field 'txtDesc2'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
    // The field name txtTime maps to the view id txt_time1. The two names differ, so a rename on
    // either side has to keep that pairing.
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time1, "field 'txtTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardCouponUsedAdapter.InnerViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCard = null;
    target.txtTitle = null;
    target.txtDesc1 = null;
    target.txtDesc2 = null;
    target.txtCount = null;
    target.txtTime = null;
  }
}

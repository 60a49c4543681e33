/*
 * Binds the five views of a coupon list row by id into CardCouponUnusedAdapter.InnerViewHolder:
 * the card image, the title, two description lines and the count text. unbind nulls them again.
 * Each lookup throws when its id is missing from the row or the view has a different type, so a
 * row layout without one of these ids fails while the holder is being constructed.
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

public class CardCouponUnusedAdapter$InnerViewHolder_ViewBinding implements Unbinder {
  private CardCouponUnusedAdapter.InnerViewHolder target;

  @UiThread
  public CardCouponUnusedAdapter$InnerViewHolder_ViewBinding(
      CardCouponUnusedAdapter.InnerViewHolder target, View source) {
    this.target = target;

    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDesc1 = Utils.findRequiredViewAsType(source, R.id.txt_desc_1, "field 'txtDesc1'", TextView.class);
    target.txtDesc2 = Utils.findRequiredViewAsType(source, R.id.txt_desc_2, "field 'txtDesc2'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardCouponUnusedAdapter.InnerViewHolder target = this.target;
    // target is cleared before the fields are, so calling unbind a second time finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCard = null;
    target.txtTitle = null;
    target.txtDesc1 = null;
    target.txtDesc2 = null;
    target.txtCount = null;
  }
}

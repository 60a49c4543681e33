/*
 * Butter Knife binding that assigns the activity's tab layout and pager fields from its view tree
 * and clears them again in unbind.
 */
package com.elrenor.xxdd.module.member.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class CardCouponsListActivity_ViewBinding implements Unbinder {
  private CardCouponsListActivity target;

  @UiThread
  public CardCouponsListActivity_ViewBinding(CardCouponsListActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardCouponsListActivity_ViewBinding(CardCouponsListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, so a wrong layout fails at bind time.
    target.mTlCardCoupon = Utils.findRequiredViewAsType(source, R.id.tl_card_coupon, "field 'mTlCardCoupon'", TabLayout.class);
    target.mVpCardCoupon = Utils.findRequiredViewAsType(source, R.id.vp_card_coupon, "field 'mVpCardCoupon'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardCouponsListActivity target = this.target;
    // Because target is cleared just below, a second unbind call throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlCardCoupon = null;
    target.mVpCardCoupon = null;
  }
}

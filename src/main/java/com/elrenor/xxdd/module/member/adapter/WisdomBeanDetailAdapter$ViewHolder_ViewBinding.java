/*
 * Fills the three text fields of a WisdomBeanDetailAdapter.ViewHolder from one row view, and
 * empties them on unbind.
 */
package com.elrenor.xxdd.module.member.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class WisdomBeanDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WisdomBeanDetailAdapter.ViewHolder target;

  @UiThread
  public WisdomBeanDetailAdapter$ViewHolder_ViewBinding(WisdomBeanDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife throws IllegalStateException if an id is missing or its view is not a TextView.
    // The quoted field name is used in the message.
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WisdomBeanDetailAdapter.ViewHolder target = this.target;
    // Unbinding twice throws here. The holder reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDetail = null;
    target.mTvDate = null;
    target.mTvState = null;
  }
}

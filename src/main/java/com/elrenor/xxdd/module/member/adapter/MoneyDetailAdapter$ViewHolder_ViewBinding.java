/*
 * Fills the four text fields of a MoneyDetailAdapter.ViewHolder from one row view, and empties
 * them on unbind.
 */
package com.elrenor.xxdd.module.member.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class MoneyDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoneyDetailAdapter.ViewHolder target;

  @UiThread
  public MoneyDetailAdapter$ViewHolder_ViewBinding(MoneyDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife throws IllegalStateException if an id is missing or is not a TextView. The
    // quoted field name appears in that message.
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyDetailAdapter.ViewHolder target = this.target;
    // Unbinding twice throws here. The binding drops its holder reference before nulling the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDetail = null;
    target.mTvDate = null;
    target.mTvBalance = null;
    target.mTvState = null;
  }
}

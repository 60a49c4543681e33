/*
 * Fills the four view fields of a JifenGoodsListAdapter.InnerViewHolder from one row view, and
 * empties them on unbind.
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

public class JifenGoodsListAdapter$InnerViewHolder_ViewBinding implements Unbinder {
  private JifenGoodsListAdapter.InnerViewHolder target;

  @UiThread
  public JifenGoodsListAdapter$InnerViewHolder_ViewBinding(JifenGoodsListAdapter.InnerViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife throws IllegalStateException if the id is missing or the view has another type.
    // The quoted field name is used in that error message.
    target.ivBook = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'ivBook'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtJifen = Utils.findRequiredViewAsType(source, R.id.txt_jifen, "field 'txtJifen'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JifenGoodsListAdapter.InnerViewHolder target = this.target;
    // A second unbind throws here. Clearing this.target before the fields means the binding keeps
    // no reference to the holder afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBook = null;
    target.txtName = null;
    target.txtJifen = null;
    target.txtMoney = null;
  }
}

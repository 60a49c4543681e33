/*
 * Fills an address row holder's three text views from the row view that the holder's constructor
 * passes to ButterKnife.bind, and nulls them on unbind. There is no one-argument constructor
 * because a holder has no window to search. A missing or mistyped view fails the binding at once.
 */
package com.elrenor.xxdd.module.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class AddressDetailAdapter$InnerViewHolder_ViewBinding implements Unbinder {
  private AddressDetailAdapter.InnerViewHolder target;

  @UiThread
  public AddressDetailAdapter$InnerViewHolder_ViewBinding(AddressDetailAdapter.InnerViewHolder target,
      View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressDetailAdapter.InnerViewHolder target = this.target;
    // Only one unbind per binding is allowed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtPhone = null;
    target.txtAddress = null;
  }
}

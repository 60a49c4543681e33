/*
 * Connects a CompanyIntroTimeLineAdapter.ViewHolder to the views of one timeline row (a label, a
 * check box and a connecting line) and releases them on unbind. Only one unbind per binding is
 * allowed, since the holder reference is cleared before the fields.
 */
package com.elrenor.xxdd.module.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class CompanyIntroTimeLineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyIntroTimeLineAdapter.ViewHolder target;

  @UiThread
  public CompanyIntroTimeLineAdapter$ViewHolder_ViewBinding(
      CompanyIntroTimeLineAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvTimeLine = Utils.findRequiredViewAsType(source, R.id.tv_time_line, "field 'mTvTimeLine'", TextView.class);
    target.mCbShape = Utils.findRequiredViewAsType(source, R.id.cb_shape, "field 'mCbShape'", CheckBox.class);
    // The line is looked up as a plain View, so unlike the other two fields no type check is made
    // for it.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyIntroTimeLineAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTimeLine = null;
    target.mCbShape = null;
    target.mVLine = null;
  }
}

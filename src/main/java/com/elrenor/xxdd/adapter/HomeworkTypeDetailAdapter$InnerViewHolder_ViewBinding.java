/*
 * Connects the title, description and tip text views of a homework-type row to an
 * InnerViewHolder's fields, and unbind later nulls them. unbind clears the stored target before
 * the fields, so it works only once and a repeat call throws IllegalStateException.
 */
package com.elrenor.xxdd.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class HomeworkTypeDetailAdapter$InnerViewHolder_ViewBinding implements Unbinder {
  private HomeworkTypeDetailAdapter.InnerViewHolder target;

  @UiThread
  public HomeworkTypeDetailAdapter$InnerViewHolder_ViewBinding(
      HomeworkTypeDetailAdapter.InnerViewHolder target, View source) {
    this.target = target;

    // Each id must exist in the row layout and be a TextView, otherwise holder construction fails
    // here.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.txtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txtTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkTypeDetailAdapter.InnerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtDesc = null;
    target.txtTip = null;
  }
}

/*
 * Connects a homework detail row holder to its title and content TextViews by id, and
 * ButterKnife.bind in the holder's constructor resolves to this class. A missing view fails with
 * the quoted field name. unbind() nulls both fields and the holder, and throws if called again.
 */
package com.elrenor.xxdd.module.study.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class Homework100DayDetailAdapter$InnerViewHolder_ViewBinding implements Unbinder {
  private Homework100DayDetailAdapter.InnerViewHolder target;

  @UiThread
  public Homework100DayDetailAdapter$InnerViewHolder_ViewBinding(
      Homework100DayDetailAdapter.InnerViewHolder target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Homework100DayDetailAdapter.InnerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields marks the bindings as cleared for the check above.
    this.target = null;

    target.txtTitle = null;
    target.txtContent = null;
  }
}

/*
 * Binds the five views of a DayItemAdapter.InnerHolder from its item view by resource id, and
 * releases them on unbind. Utils.findRequiredView and findRequiredViewAsType fail when a view is
 * missing or of the wrong type. The constructor must run first. A second unbind throws
 * IllegalStateException, because target is cleared the first time.
 */
package com.elrenor.xxdd.app.weidgt.callendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class DayItemAdapter$InnerHolder_ViewBinding implements Unbinder {
  private DayItemAdapter.InnerHolder target;

  @UiThread
  public DayItemAdapter$InnerHolder_ViewBinding(DayItemAdapter.InnerHolder target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.layoutMain = Utils.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.ivSmall = Utils.findRequiredViewAsType(source, R.id.iv_small, "field 'ivSmall'", ImageView.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot1, "field 'ivDot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayItemAdapter.InnerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtDesc = null;
    target.layoutMain = null;
    target.ivSmall = null;
    target.ivDot = null;
  }
}

/*
 * Links DayItemAdapter.InnerHolder's btnItem, ivLeft and ivRight fields to views under the given
 * item view, with one Utils.b call per view id and expected class. unbind undoes that.
 */
package com.elrenor.xxdd.ui.signCalendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class DayItemAdapter$InnerHolder_ViewBinding implements Unbinder {
  private DayItemAdapter.InnerHolder target;

  @UiThread
  public DayItemAdapter$InnerHolder_ViewBinding(DayItemAdapter.InnerHolder target, View source) {
    this.target = target;

    target.btnItem = Utils.b(source, R.id.btn_item, "field 'btnItem'", Button.class);
    target.ivLeft = Utils.b(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.b(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The target is copied before the field is cleared, so a second unbind finds null and throws
    // instead of clearing again.
    DayItemAdapter.InnerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnItem = null;
    target.ivLeft = null;
    target.ivRight = null;
  }
}

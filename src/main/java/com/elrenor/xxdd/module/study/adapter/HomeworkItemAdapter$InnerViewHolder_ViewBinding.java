/*
 * Connects the four view fields of HomeworkItemAdapter.InnerViewHolder to the views of an inflated
 * row, and later clears them. The constructor looks up each id under the source view and casts it
 * to the declared type, so the holder's fields can be used as soon as construction returns. A
 * missing id or a wrong view type fails here with an exception that names the field. unbind nulls
 * the fields and detaches the holder.
 */
package com.elrenor.xxdd.module.study.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class HomeworkItemAdapter$InnerViewHolder_ViewBinding implements Unbinder {
  private HomeworkItemAdapter.InnerViewHolder target;

  @UiThread
  public HomeworkItemAdapter$InnerViewHolder_ViewBinding(HomeworkItemAdapter.InnerViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkItemAdapter.InnerViewHolder target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.txtTitle = null;
    target.txtDesc = null;
    target.txtStatus = null;
  }
}

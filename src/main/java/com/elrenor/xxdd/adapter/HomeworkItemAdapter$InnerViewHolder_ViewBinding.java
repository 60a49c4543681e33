/*
 * Binds the four views of a homework list row to an InnerViewHolder's fields and later clears
 * them. The constructor looks up each id in the source view and casts it to the field's type.
 * unbind drops the stored holder reference first and then nulls every field, so a second unbind
 * call throws.
 */
package com.elrenor.xxdd.adapter;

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
    // A null target means unbind already ran, so a repeated call is treated as an error rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.txtTitle = null;
    target.txtDesc = null;
    target.txtStatus = null;
  }
}

/*
 * Connects a chapter grid cell holder to its text view and dot image by id. ButterKnife.bind(this,
 * itemView) in the holder's constructor resolves to this class by name. unbind() nulls both fields
 * and the stored holder, and a repeated call throws.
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

public class ChapterItemAdapter$InnerViewHolder_ViewBinding implements Unbinder {
  private ChapterItemAdapter.InnerViewHolder target;

  @UiThread
  public ChapterItemAdapter$InnerViewHolder_ViewBinding(ChapterItemAdapter.InnerViewHolder target,
      View source) {
    this.target = target;

    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    // The image view with id iv_dot is stored in the field named vsDot.
    target.vsDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'vsDot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterItemAdapter.InnerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContent = null;
    target.vsDot = null;
  }
}

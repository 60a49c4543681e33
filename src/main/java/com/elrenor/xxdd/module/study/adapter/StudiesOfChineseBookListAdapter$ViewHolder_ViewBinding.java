/*
 * Connects the cover and name views of StudiesOfChineseBookListAdapter.ViewHolder to an inflated
 * book row, and clears them again. Each field is found by id under the source view and cast to its
 * type. A missing or mistyped view fails during construction with an exception that names the
 * field. unbind nulls both fields and releases the holder.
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

public class StudiesOfChineseBookListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudiesOfChineseBookListAdapter.ViewHolder target;

  @UiThread
  public StudiesOfChineseBookListAdapter$ViewHolder_ViewBinding(
      StudiesOfChineseBookListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudiesOfChineseBookListAdapter.ViewHolder target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvName = null;
  }
}

/*
 * Binds the cover image, level badge and name text of one video course row onto a
 * VideoCourseAdapter.ViewHolder by view id, and fails if any of them is missing or has the wrong
 * type. unbind nulls all three fields and the stored target.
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

public class VideoCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoCourseAdapter.ViewHolder target;

  @UiThread
  public VideoCourseAdapter$ViewHolder_ViewBinding(VideoCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mIvLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'mIvLevel'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the null check above throw on any later unbind call.
    this.target = null;

    target.mIvCover = null;
    target.mIvLevel = null;
    target.mTvName = null;
  }
}

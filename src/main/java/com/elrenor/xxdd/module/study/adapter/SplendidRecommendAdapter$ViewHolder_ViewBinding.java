/*
 * Connects the cover, title and description views of SplendidRecommendAdapter.ViewHolder to an
 * inflated recommendation row, and clears them again. Each field is found by id under the source
 * view and cast to its type. A missing or mistyped view fails during construction with an
 * exception that names the field. unbind nulls the three fields and drops the holder.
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

public class SplendidRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SplendidRecommendAdapter.ViewHolder target;

  @UiThread
  public SplendidRecommendAdapter$ViewHolder_ViewBinding(SplendidRecommendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplendidRecommendAdapter.ViewHolder target = this.target;
    // Once unbind has run, target is null, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
  }
}

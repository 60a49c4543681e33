/*
 * Connects the cover, title, speaker and time views of PreviousLookBackAdapter.ViewHolder to an
 * inflated replay row, and clears them again. Each field is found by id under the source view and
 * cast; the cover must be a RoundedImageView. A missing or mistyped view fails during construction
 * with an exception that names the field. unbind nulls all four fields and releases the holder.
 */
package com.elrenor.xxdd.module.study.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elrenor.xxdd.R;

public class PreviousLookBackAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PreviousLookBackAdapter.ViewHolder target;

  @UiThread
  public PreviousLookBackAdapter$ViewHolder_ViewBinding(PreviousLookBackAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", RoundedImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSpeaker = Utils.findRequiredViewAsType(source, R.id.tv_speaker, "field 'mTvSpeaker'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviousLookBackAdapter.ViewHolder target = this.target;
    // After the first unbind the target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvTitle = null;
    target.mTvSpeaker = null;
    target.mTvTime = null;
  }
}

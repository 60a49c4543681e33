/*
 * Connects the avatar, name, time and comment views of LiveCommentAdapter.ViewHolder to an
 * inflated comment row, and clears them again. Each lookup is by id under the source view and
 * casts to the field's type; the comment view must be an ExpandableTextView. A missing or mistyped
 * view fails during construction with an exception that names the field. unbind nulls all four
 * fields and drops the holder.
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
import com.elrenor.xxdd.app.weidgt.text.ExpandableTextView;

public class LiveCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveCommentAdapter.ViewHolder target;

  @UiThread
  public LiveCommentAdapter$ViewHolder_ViewBinding(LiveCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", ExpandableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCommentAdapter.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvComment = null;
  }
}

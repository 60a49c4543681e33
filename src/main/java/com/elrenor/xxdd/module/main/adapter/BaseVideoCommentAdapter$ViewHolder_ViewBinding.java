/*
 * Looks up the six views of one comment row inside the given item view and stores them in the
 * ViewHolder's package-visible fields. unbind sets every field back to null. Because target is
 * cleared before the fields, a second unbind throws IllegalStateException instead of touching the
 * holder again.
 */
package com.elrenor.xxdd.module.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.text.ExpandableTextView;

public class BaseVideoCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaseVideoCommentAdapter.ViewHolder target;

  @UiThread
  public BaseVideoCommentAdapter$ViewHolder_ViewBinding(BaseVideoCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row layout or names a view of another type,
    // so the item_comment layout must contain all six ids with these view classes.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mCbIsLike = Utils.findRequiredViewAsType(source, R.id.cb_like, "field 'mCbIsLike'", CheckBox.class);
    target.mTvLikeNumber = Utils.findRequiredViewAsType(source, R.id.tv_like_number, "field 'mTvLikeNumber'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", ExpandableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVideoCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mCbIsLike = null;
    target.mTvLikeNumber = null;
    target.mTvComment = null;
  }
}

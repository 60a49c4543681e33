/*
 * Binds the cover image and name text of one book row onto a
 * StudiesOfChineseBooksAdapter.ViewHolder, and clears them again. The constructor finds each view
 * by id in the row and fails if one is missing or has the wrong type. unbind nulls both fields and
 * the stored target, so a second call throws IllegalStateException.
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

public class StudiesOfChineseBooksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudiesOfChineseBooksAdapter.ViewHolder target;

  @UiThread
  public StudiesOfChineseBooksAdapter$ViewHolder_ViewBinding(StudiesOfChineseBooksAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudiesOfChineseBooksAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvName = null;
  }
}

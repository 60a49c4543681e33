/*
 * Fills the cover and name fields of a HomeCourseChoicenessAdapter.ViewHolder from its row view
 * and clears them again. The constructor finds each view by id in the source view and fails if
 * either one is missing or has another type; unbind releases the target.
 */
package com.elrenor.xxdd.module.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class HomeCourseChoicenessAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeCourseChoicenessAdapter.ViewHolder target;

  @UiThread
  public HomeCourseChoicenessAdapter$ViewHolder_ViewBinding(HomeCourseChoicenessAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCourseChoicenessAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvName = null;
  }
}

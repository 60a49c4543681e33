/*
 * Binds the single icon ImageView of a CourseSystemAdapter.ViewHolder from its row view and clears
 * it on unbind, which throws if the binding was already cleared.
 */
package com.elrenor.xxdd.module.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class CourseSystemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseSystemAdapter.ViewHolder target;

  @UiThread
  public CourseSystemAdapter$ViewHolder_ViewBinding(CourseSystemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if iv_icon is absent from the row or is not an ImageView.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseSystemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
  }
}

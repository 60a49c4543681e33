/*
 * Connects a course intro row holder to its cover ImageView by the id R.id.iv_cover. On unbind()
 * it nulls that field and the stored holder, and calling unbind() twice throws
 * IllegalStateException.
 */
package com.elrenor.xxdd.module.study.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class CourseIntroAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseIntroAdapter.ViewHolder target;

  @UiThread
  public CourseIntroAdapter$ViewHolder_ViewBinding(CourseIntroAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseIntroAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() fail the check above.
    this.target = null;

    target.mIvCover = null;
  }
}

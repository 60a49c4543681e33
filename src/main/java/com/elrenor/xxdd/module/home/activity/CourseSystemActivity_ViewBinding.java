/*
 * Binds the RecyclerView with id rv_course into CourseSystemActivity.mRvCourse and clears it again
 * on unbind. The one-argument constructor searches the activity's decor view, so it must run after
 * setContentView or the required-view lookup fails.
 */
package com.elrenor.xxdd.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class CourseSystemActivity_ViewBinding implements Unbinder {
  private CourseSystemActivity target;

  @UiThread
  public CourseSystemActivity_ViewBinding(CourseSystemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseSystemActivity_ViewBinding(CourseSystemActivity target, View source) {
    this.target = target;

    target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'mRvCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseSystemActivity target = this.target;
    // Each binding can be unbound once: target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCourse = null;
  }
}

/*
 * Binds the toolbar and the BigImageView of CourseSystemDetailActivity by id when it is
 * constructed, and nulls both fields on unbind. Each lookup is required, so a layout without
 * tool_bar or iv_course fails at binding time rather than later with a null field.
 */
package com.elrenor.xxdd.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.image.BigImageView;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;

public class CourseSystemDetailActivity_ViewBinding implements Unbinder {
  private CourseSystemDetailActivity target;

  @UiThread
  public CourseSystemDetailActivity_ViewBinding(CourseSystemDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseSystemDetailActivity_ViewBinding(CourseSystemDetailActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", MyToolBar.class);
    target.mIvCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'mIvCourse'", BigImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseSystemDetailActivity target = this.target;
    // The target reference is cleared before the fields, so any further unbind call throws instead
    // of touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mIvCourse = null;
  }
}

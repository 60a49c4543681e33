/*
 * Binds CourseChoicenessActivity's toolbar, refresh layout and course list by view id through
 * ButterKnife, from the decor view or a given root. unbind sets the three fields back to null and
 * forgets the activity, so the binding can be cleared once only.
 */
package com.elrenor.xxdd.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;

public class CourseChoicenessActivity_ViewBinding implements Unbinder {
  private CourseChoicenessActivity target;

  @UiThread
  public CourseChoicenessActivity_ViewBinding(CourseChoicenessActivity target) {
    // The decor view is the default root, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseChoicenessActivity_ViewBinding(CourseChoicenessActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing from the layout or the view is not of
    // the expected class. The quoted field name appears in that error.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", MyToolBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", MyRefreshLayout.class);
    target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'mRvCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseChoicenessActivity target = this.target;
    // A repeated unbind hits this check because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object may still be
    // referenced.
    target.mToolBar = null;
    target.mRefreshLayout = null;
    target.mRvCourse = null;
  }
}

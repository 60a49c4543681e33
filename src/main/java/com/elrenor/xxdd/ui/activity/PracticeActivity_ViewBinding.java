/*
 * Binds PracticeActivity's root layout, refresh layout and list to their views by ID, and clears
 * them on unbind. Only fields are bound and no click listeners are set. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.elrenor.xxdd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class PracticeActivity_ViewBinding implements Unbinder {
  private PracticeActivity target;

  @UiThread
  public PracticeActivity_ViewBinding(PracticeActivity target) {
    // With no root view given, the views are found under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeActivity_ViewBinding(PracticeActivity target, View source) {
    this.target = target;

    target.mActivity = Utils.findRequiredViewAsType(source, R.id.practice_activity, "field 'mActivity'", LinearLayoutCompat.class);
    target.mSmoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmoothRefreshLayout'", SmoothRefreshLayout.class);
    target.mRvPractice = Utils.findRequiredViewAsType(source, R.id.rv_practice, "field 'mRvPractice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActivity = null;
    target.mSmoothRefreshLayout = null;
    target.mRvPractice = null;
  }
}

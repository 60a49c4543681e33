/*
 * Binds six view fields of PreviousLookBackActivity to views found by id under a root view,
 * checking each view's type, and unbind sets them back to null. The refresh layout, list and
 * no-data views bound here are the ones the activity's request callback shows and hides. No click
 * listeners are installed, so unbind only clears the target and these fields.
 */
package com.elrenor.xxdd.module.study.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;

public class PreviousLookBackActivity_ViewBinding implements Unbinder {
  private PreviousLookBackActivity target;

  /**
   * Uses the window's decor view as the root, so it must run after the activity's content view is
   * set or the required lookups fail.
   */
  @UiThread
  public PreviousLookBackActivity_ViewBinding(PreviousLookBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviousLookBackActivity_ViewBinding(PreviousLookBackActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the id is missing or its view is not of
    // the given class.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", MyRefreshLayout.class);
    target.mRvLookBack = Utils.findRequiredViewAsType(source, R.id.rv_look_back, "field 'mRvLookBack'", RecyclerView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mTvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'mTvRefresh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviousLookBackActivity target = this.target;
    // A null target means bindings were already released, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so code such as onLookBackRequestFinish
    // that touches them afterwards sees null references.
    target.mRefreshLayout = null;
    target.mRvLookBack = null;
    target.mLlNoData = null;
    target.mIvNoData = null;
    target.mTvNoData = null;
    target.mTvRefresh = null;
  }
}

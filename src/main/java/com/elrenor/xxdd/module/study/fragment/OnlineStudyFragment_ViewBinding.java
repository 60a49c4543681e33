/*
 * Looks up the TabLayout and ViewPager of an OnlineStudyFragment layout by id and stores them in
 * the fragment's fields. unbind sets both fields back to null and may be called only once; a
 * second call throws IllegalStateException.
 */
package com.elrenor.xxdd.module.study.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class OnlineStudyFragment_ViewBinding implements Unbinder {
  private OnlineStudyFragment target;

  @UiThread
  public OnlineStudyFragment_ViewBinding(OnlineStudyFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is of another type, naming the field in
    // the message.
    target.mTlOnlineStudy = Utils.findRequiredViewAsType(source, R.id.tl_online_study, "field 'mTlOnlineStudy'", TabLayout.class);
    target.mVpOnlineStudy = Utils.findRequiredViewAsType(source, R.id.vp_online_study, "field 'mVpOnlineStudy'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineStudyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlOnlineStudy = null;
    target.mVpOnlineStudy = null;
  }
}

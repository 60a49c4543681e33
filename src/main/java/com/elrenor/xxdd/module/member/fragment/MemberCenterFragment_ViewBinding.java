/*
 * Connects MemberCenterFragment's toolbar and view pager fields to views found by id in the
 * inflated layout, and clears them on unbind. A missing view, or one of the wrong type, fails the
 * lookup. A second unbind throws because the target reference is nulled on the first.
 */
package com.elrenor.xxdd.module.member.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;
import com.elrenor.xxdd.app.weidgt.viewpager.OrientedViewPager;

public class MemberCenterFragment_ViewBinding implements Unbinder {
  private MemberCenterFragment target;

  @UiThread
  public MemberCenterFragment_ViewBinding(MemberCenterFragment target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", MyToolBar.class);
    target.mVpMember = Utils.findRequiredViewAsType(source, R.id.vp_member, "field 'mVpMember'", OrientedViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mVpMember = null;
  }
}

/*
 * Binds MasterIntroActivity's toolbar and intro image fields to views found by id under a root
 * view, checking each view's type, and unbind sets both fields back to null. No click listeners
 * are installed, so unbind only clears the target and the two fields.
 */
package com.elrenor.xxdd.module.study.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.image.BigImageView;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;

public class MasterIntroActivity_ViewBinding implements Unbinder {
  private MasterIntroActivity target;

  /**
   * Searches under the window's decor view, which only contains the ids after the content view is
   * set.
   */
  @UiThread
  public MasterIntroActivity_ViewBinding(MasterIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterIntroActivity_ViewBinding(MasterIntroActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", MyToolBar.class);
    target.mIvIntro = Utils.findRequiredViewAsType(source, R.id.iv_intro, "field 'mIvIntro'", BigImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterIntroActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mIvIntro = null;
  }
}

/*
 * Binds CompanyIntroActivity's timeline and intro RecyclerView fields by view id using
 * ButterKnife. unbind nulls them again and detaches the target, after which further unbind calls
 * throw.
 */
package com.elrenor.xxdd.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class CompanyIntroActivity_ViewBinding implements Unbinder {
  private CompanyIntroActivity target;

  @UiThread
  public CompanyIntroActivity_ViewBinding(CompanyIntroActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyIntroActivity_ViewBinding(CompanyIntroActivity target, View source) {
    this.target = target;

    // Missing ids or wrong view types make findRequiredViewAsType throw, naming the field in the
    // message.
    target.mRvTimeLine = Utils.findRequiredViewAsType(source, R.id.rv_time_line, "field 'mRvTimeLine'", RecyclerView.class);
    target.mRvIntro = Utils.findRequiredViewAsType(source, R.id.rv_intro, "field 'mRvIntro'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyIntroActivity target = this.target;
    // Guards against a second unbind, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTimeLine = null;
    target.mRvIntro = null;
  }
}

/*
 * Connects SchoolClassDetailActivity's toolBar and ivBook fields to views found under a source
 * view, which by default is the window's decor view. unbind clears both fields and drops the
 * activity, and calling it a second time throws IllegalStateException.
 */
package com.elrenor.xxdd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.ui.BigImageView;
import com.elrenor.xxdd.ui.MyToolBar;

public class SchoolClassDetailActivity_ViewBinding implements Unbinder {
  private SchoolClassDetailActivity target;

  @UiThread
  public SchoolClassDetailActivity_ViewBinding(SchoolClassDetailActivity target) {
    // The window must already have its content, so this binding only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolClassDetailActivity_ViewBinding(SchoolClassDetailActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.b(source, R.id.my_toolbar, "field 'toolBar'", MyToolBar.class);
    target.ivBook = Utils.b(source, R.id.iv_book, "field 'ivBook'", BigImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolClassDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared first, so a second unbind call fails the null check above.
    this.target = null;

    target.toolBar = null;
    target.ivBook = null;
  }
}

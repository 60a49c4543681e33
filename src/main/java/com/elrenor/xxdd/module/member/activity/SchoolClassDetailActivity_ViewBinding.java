/*
 * Finds SchoolClassDetailActivity's toolbar and image view by id and stores them in its fields.
 * Each lookup throws IllegalStateException if the view is missing or has another type. The
 * one-argument constructor searches the window's decor view. unbind nulls the fields once; a
 * second call throws because target is already null.
 */
package com.elrenor.xxdd.module.member.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.image.BigImageView;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;

public class SchoolClassDetailActivity_ViewBinding implements Unbinder {
  private SchoolClassDetailActivity target;

  @UiThread
  public SchoolClassDetailActivity_ViewBinding(SchoolClassDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolClassDetailActivity_ViewBinding(SchoolClassDetailActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", MyToolBar.class);
    target.ivBook = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'ivBook'", BigImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolClassDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.ivBook = null;
  }
}

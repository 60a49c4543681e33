/*
 * Connects the detail activity's annotated fields to views in a given root, and connects the
 * refresh view's clicks to onClickRefresh. The constructor fills each field and sets the listener.
 * unbind reverses this by clearing the fields and detaching the listener, and it may run only once
 * per binding.
 */
package com.elrenor.xxdd.module.study.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;

public class Homework100DayContentDetailActivity_ViewBinding implements Unbinder {
  private Homework100DayContentDetailActivity target;

  /**
   * Keeps the refresh view so unbind can remove its click listener.
   */
  private View view2131296911;

  @UiThread
  public Homework100DayContentDetailActivity_ViewBinding(
      Homework100DayContentDetailActivity target) {
    // With no root given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Homework100DayContentDetailActivity_ViewBinding(
      final Homework100DayContentDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or the view has the wrong type,
    // rather than leaving a null field.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", MyToolBar.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.layoutNoNet = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'layoutNoNet'", LinearLayout.class);
    target.layoutSV = Utils.findRequiredView(source, R.id.sv, "field 'layoutSV'");
    target.layoutComment = Utils.findRequiredView(source, R.id.layout_comment, "field 'layoutComment'");
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_scroe, "field 'txtScore'", TextView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClickRefresh'");
    view2131296911 = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of clicks starts one
    // refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRefresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Homework100DayContentDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.txtTime = null;
    target.rvList = null;
    target.layoutNoNet = null;
    target.layoutSV = null;
    target.layoutComment = null;
    target.txtScore = null;
    target.txtComment = null;

    // Removing the listener drops the view's reference to the activity through the click handler.
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
  }
}

/*
 * Assigns the detail activity's toolbar, text, list and layout views to its fields, sends
 * refresh-button clicks to onClickRefresh, and clears all of these in unbind. The one-argument
 * constructor searches the activity window's decor view. Every lookup is required, so each id must
 * exist under the given root, or binding fails right away.
 */
package com.elrenor.xxdd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.ui.MyToolBar;

public class Homework100DayContentDetailActivity_ViewBinding implements Unbinder {
  private Homework100DayContentDetailActivity target;

  private View viewBtnRefresh;

  @UiThread
  public Homework100DayContentDetailActivity_ViewBinding(
      Homework100DayContentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Homework100DayContentDetailActivity_ViewBinding(
      final Homework100DayContentDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", MyToolBar.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // layout_no_data and sv are bound as plain Views because the activity only toggles their
    // visibility.
    target.layoutNoNet = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoNet'");
    target.layoutSV = Utils.findRequiredView(source, R.id.sv, "field 'layoutSV'");
    target.layoutComment = Utils.findRequiredView(source, R.id.layout_comment, "field 'layoutComment'");
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_scroe, "field 'txtScore'", TextView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", TextView.class);
    // The refresh button has no field on the activity; only this binding keeps a reference to it,
    // so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onClickRefresh'");
    viewBtnRefresh = view;
    // The debouncing listener ignores rapid repeat clicks, which limits how many loadDetail calls
    // quick taps can start.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRefresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Homework100DayContentDetailActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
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

    viewBtnRefresh.setOnClickListener(null);
    viewBtnRefresh = null;
  }
}

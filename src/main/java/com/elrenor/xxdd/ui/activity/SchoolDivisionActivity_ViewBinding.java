/*
 * Connects SchoolDivisionActivity's five view fields to views found under a source view, which by
 * default is the window's decor view, and sends btn_refresh clicks to onClickRefresh. The refresh
 * button view is kept so that unbind can remove its click listener. unbind nulls all five fields
 * and the target, and calling it twice throws IllegalStateException.
 */
package com.elrenor.xxdd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

import me.dkzwm.smoothrefreshlayout.e_2;

public class SchoolDivisionActivity_ViewBinding implements Unbinder {
  private SchoolDivisionActivity target;

  private View btnRefreshView;

  @UiThread
  public SchoolDivisionActivity_ViewBinding(SchoolDivisionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolDivisionActivity_ViewBinding(final SchoolDivisionActivity target, View source) {
    this.target = target;

    target.rvList = Utils.b(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.b(source, R.id.refreshLayout, "field 'refreshLayout'", e_2.class);
    // layoutNoData is declared as a plain View, so it is looked up without a class cast.
    target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
    target.ivNoData = Utils.b(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    View view;
    // The view is found once and then used for both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onClickRefresh'");
    target.btnRefresh = Utils.c(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    btnRefreshView = view;
    // Clicks go through a DebouncingOnClickListener before reaching onClickRefresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRefresh(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolDivisionActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.layoutNoData = null;
    target.ivNoData = null;
    target.btnRefresh = null;

    // Removing the listener stops the button from keeping a reference to the unbound activity.
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}

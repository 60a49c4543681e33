/*
 * Binds the fragment's view fields to views in the inflated layout, and sends clicks on the
 * empty-state image and the refresh text to onNoDataClick and onRefreshClick. The constructor
 * looks up the views and attaches the listeners. unbind undoes this: it nulls the fields and
 * removes the listeners so the fragment no longer holds the views. unbind can succeed only once
 * per instance.
 */
package com.elrenor.xxdd.module.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;

public class PresentConversionFragment_ViewBinding implements Unbinder {
  private PresentConversionFragment target;

  /**
   * Kept so that unbind can remove the click listeners set on these views.
   */
  private View noDataClickView;
  private View refreshClickView;

  @UiThread
  public PresentConversionFragment_ViewBinding(final PresentConversionFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and its message names the field. A layout mismatch therefore fails at bind time.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", MyRefreshLayout.class);
    target.mRvPresent = Utils.findRequiredViewAsType(source, R.id.rv_present, "field 'mRvPresent'", RecyclerView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    // One lookup serves both the field and the click handler, which is why findRequiredView is
    // followed by castView.
    view = Utils.findRequiredView(source, R.id.iv_no_data, "field 'mIvNoData' and method 'onNoDataClick'");
    target.mIvNoData = Utils.castView(view, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
    noDataClickView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not start two
    // loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoDataClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'mTvRefresh' and method 'onRefreshClick'");
    target.mTvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'mTvRefresh'", TextView.class);
    refreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PresentConversionFragment target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvPresent = null;
    target.mLlNoData = null;
    target.mIvNoData = null;
    target.mTvRefresh = null;

    // The anonymous listeners hold the fragment, so removing them breaks the link from the views
    // back to it.
    noDataClickView.setOnClickListener(null);
    noDataClickView = null;
    refreshClickView.setOnClickListener(null);
    refreshClickView = null;
  }
}

/*
 * Connects the book-exchange fragment to its layout. The constructor fills the fragment's five
 * view fields. It also sends taps on the empty-state image and on the refresh text to
 * onNoDataClick and onRefreshClick. unbind reverses all of this: it nulls the fields and removes
 * both click listeners.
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

public class BooksConversionFragment_ViewBinding implements Unbinder {
  private BooksConversionFragment target;

  /**
   * The two clickable views are kept here because unbind needs them to detach their listeners.
   */
  private View viewNoDataClick;

  private View viewRefreshClick;

  @UiThread
  public BooksConversionFragment_ViewBinding(final BooksConversionFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", MyRefreshLayout.class);
    target.mRvBooks = Utils.findRequiredViewAsType(source, R.id.rv_books, "field 'mRvBooks'", RecyclerView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    View view;
    // The view is found once and used both for the field and for the click handler, so castView
    // checks its type separately.
    view = Utils.findRequiredView(source, R.id.iv_no_data, "field 'mIvNoData' and method 'onNoDataClick'");
    target.mIvNoData = Utils.castView(view, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
    viewNoDataClick = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards the tap to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoDataClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'mTvRefresh' and method 'onRefreshClick'");
    target.mTvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'mTvRefresh'", TextView.class);
    viewRefreshClick = view;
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
    BooksConversionFragment target = this.target;
    // Calling unbind twice fails here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvBooks = null;
    target.mLlNoData = null;
    target.mIvNoData = null;
    target.mTvRefresh = null;

    // Removing the listeners stops the views from calling the fragment after it has been unbound.
    viewNoDataClick.setOnClickListener(null);
    viewNoDataClick = null;
    viewRefreshClick.setOnClickListener(null);
    viewRefreshClick = null;
  }
}

/*
 * Wires a LiveNoticeActivity's view fields to views found under a root view, and attaches
 * debounced click handlers to the no-data image and the refresh text that forward to onNoDataClick
 * and onRefreshClick. The constructor fills the fields and keeps the two clickable views in its
 * own fields. unbind later nulls the activity's fields and detaches those listeners, so it can run
 * only once per binding.
 */
package com.elrenor.xxdd.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;

public class LiveNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private LiveNoticeActivity target;

  /**
   * Kept apart from the activity's field so unbind can remove this view's click listener after
   * that field is cleared.
   */
  private View view2131296526;

  private View view2131296911;

  @UiThread
  public LiveNoticeActivity_ViewBinding(LiveNoticeActivity target) {
    // Searches the window's decor view, so every required id must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveNoticeActivity_ViewBinding(final LiveNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", MyToolBar.class);
    target.mWvLiveNotice = Utils.findRequiredViewAsType(source, R.id.wv_live_notice, "field 'mWvLiveNotice'", WebView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    // Found as a plain View first, so one lookup serves both the field cast and the listener
    // attachment.
    view = Utils.findRequiredView(source, R.id.iv_no_data, "field 'mIvNoData' and method 'onNoDataClick'");
    target.mIvNoData = Utils.castView(view, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoDataClick();
      }
    });
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'mTvRefresh' and method 'onRefreshClick'");
    target.mTvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'mTvRefresh'", TextView.class);
    view2131296911 = view;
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
    LiveNoticeActivity target = this.target;
    // A repeat call finds target already null and throws here, before anything is cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mWvLiveNotice = null;
    target.mLlNoData = null;
    target.mIvNoData = null;
    target.mTvNoData = null;
    target.mTvRefresh = null;

    // Listener removal goes through the saved views because the matching activity fields were
    // nulled just above.
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
  }
}

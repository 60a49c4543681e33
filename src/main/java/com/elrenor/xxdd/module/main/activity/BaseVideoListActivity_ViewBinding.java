/*
 * Binds the toolbar, refresh layout, video list and empty-state views of BaseVideoListActivity by
 * id from a root view into the activity's fields. It also wires the empty-state image and the
 * refresh text to the activity's click handlers. unbind undoes all of this once, clearing the
 * fields and detaching both listeners, and a second call throws.
 */
package com.elrenor.xxdd.module.main.activity;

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
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;

public class BaseVideoListActivity_ViewBinding implements Unbinder {
  private BaseVideoListActivity target;

  /**
   * Holds the iv_no_data view so that unbind can remove the click listener it gets below.
   */
  private View view2131296526;

  /**
   * Holds the tv_refresh view so that unbind can remove the click listener it gets below.
   */
  private View view2131296911;

  @UiThread
  public BaseVideoListActivity_ViewBinding(BaseVideoListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseVideoListActivity_ViewBinding(final BaseVideoListActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", MyToolBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", MyRefreshLayout.class);
    target.mRvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'mRvVideoList'", RecyclerView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    // The view is looked up once and used both for the field and for the listener; a missing id or
    // a wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.iv_no_data, "field 'mIvNoData' and method 'onIvNoDataClick'");
    target.mIvNoData = Utils.castView(view, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
    view2131296526 = view;
    // The debouncing listener ignores clicks until the main thread re-enables it, so a quick
    // double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIvNoDataClick();
      }
    });
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'mTvRefresh' and method 'onRefreshNoDataClick'");
    target.mTvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'mTvRefresh'", TextView.class);
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRefreshNoDataClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVideoListActivity target = this.target;
    // A null target marks a binding that is already cleared, and nulling it first makes any repeat
    // call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRefreshLayout = null;
    target.mRvVideoList = null;
    target.mLlNoData = null;
    target.mIvNoData = null;
    target.mTvNoData = null;
    target.mTvRefresh = null;

    // Detaching the listeners stops these views from holding the activity through the anonymous
    // listeners.
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
  }
}

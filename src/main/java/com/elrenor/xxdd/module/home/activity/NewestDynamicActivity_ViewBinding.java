/*
 * Binds NewestDynamicActivity's tab bar, refresh layout, list and no-data views found under a root
 * view, and forwards debounced clicks on the no-data image and the refresh text to onNoDataClick
 * and onRefreshClick. The constructor must run before the activity touches these fields. unbind
 * clears them, detaches the two listeners, and throws if called a second time.
 */
package com.elrenor.xxdd.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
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

public class NewestDynamicActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The click handlers capture the constructor's final parameter, not this
   * field.
   */
  private NewestDynamicActivity target;

  /**
   * The clickable views are kept apart from the activity fields so unbind can still reach them to
   * remove their listeners.
   */
  private View view2131296526;

  private View view2131296911;

  @UiThread
  public NewestDynamicActivity_ViewBinding(NewestDynamicActivity target) {
    // Searches the whole window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewestDynamicActivity_ViewBinding(final NewestDynamicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.mTlNewestDynamic = Utils.findRequiredViewAsType(source, R.id.tl_newest_dynamic, "field 'mTlNewestDynamic'", TabLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", MyRefreshLayout.class);
    target.mRvDynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'mRvDynamic'", RecyclerView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_no_data, "field 'mIvNoData' and method 'onNoDataClick'");
    target.mIvNoData = Utils.castView(view, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
    view2131296526 = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap triggers
    // a single reload.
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
    NewestDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlNewestDynamic = null;
    target.mRefreshLayout = null;
    target.mRvDynamic = null;
    target.mLlNoData = null;
    target.mIvNoData = null;
    target.mTvNoData = null;
    target.mTvRefresh = null;

    // Goes through the saved views because the matching activity fields are already null.
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
  }
}

/*
 * Connects YellowVFragment's view fields and click handlers to a root view, and later releases
 * them. The constructor looks up each required view by id, casts it to the field's type, keeps the
 * clickable ones so unbind can detach their listeners, and attaches debouncing listeners that
 * forward taps to the fragment's methods. unbind clears the target, every bound field and every
 * listener, and may run only once.
 */
package com.elrenor.xxdd.module.member.fragment;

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

public class YellowVFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private YellowVFragment target;

  /**
   * These view references exist only so unbind can remove the listeners set on them.
   */
  private View noDataView;

  private View refreshView;

  private View permissionExplainView;

  private View presentView;

  private View couponView;

  private View getMoreView;

  @UiThread
  public YellowVFragment_ViewBinding(final YellowVFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field when the id is absent or the
    // view has another type, so the layout must contain every id used here.
    target.mLlHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'mLlHead'", LinearLayout.class);
    target.mTvWisdomBean = Utils.findRequiredViewAsType(source, R.id.tv_wisdom_bean, "field 'mTvWisdomBean'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", MyRefreshLayout.class);
    target.mRvWisdomBean = Utils.findRequiredViewAsType(source, R.id.rv_wisdom_bean, "field 'mRvWisdomBean'", RecyclerView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    // The image carries two handlers, so a single listener calls onNoDataClick and then
    // onIvNoDataClick on each tap.
    view = Utils.findRequiredView(source, R.id.iv_no_data, "field 'mIvNoData', method 'onNoDataClick', and method 'onIvNoDataClick'");
    target.mIvNoData = Utils.castView(view, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
    noDataView = view;
    // The debouncing listener collapses rapid repeated taps so a double tap runs the handlers
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoDataClick();
        target.onIvNoDataClick();
      }
    });
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'mTvRefresh' and method 'onRefreshClick'");
    target.mTvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'mTvRefresh'", TextView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshClick();
      }
    });
    // The fragment has no field for these views; they are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.btn_permission_explain, "method 'onPermissionExplainClick'");
    permissionExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPermissionExplainClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_present, "method 'onPresentClick'");
    presentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPresentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon, "method 'onCouponClick'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCouponClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_more, "method 'onGetMoreClick'");
    getMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetMoreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YellowVFragment target = this.target;
    // A second unbind throws here instead of failing on the already-cleared fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlHead = null;
    target.mTvWisdomBean = null;
    target.mRefreshLayout = null;
    target.mRvWisdomBean = null;
    target.mLlNoData = null;
    target.mIvNoData = null;
    target.mTvNoData = null;
    target.mTvRefresh = null;

    // Removing the listeners drops the references the anonymous listeners hold back to the
    // fragment.
    noDataView.setOnClickListener(null);
    noDataView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    permissionExplainView.setOnClickListener(null);
    permissionExplainView = null;
    presentView.setOnClickListener(null);
    presentView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    getMoreView.setOnClickListener(null);
    getMoreView = null;
  }
}

/*
 * Finds the exchange list screen's recycler view, refresh layout, empty-state panel, image and
 * retry label and stores them in the activity's fields. It also sends clicks on the retry label to
 * onClickRefersh. The one-argument constructor searches the activity window's decor view. unbind
 * clears the target first, so a second call throws, then nulls the fields and detaches the
 * listener.
 */
package com.elrenor.xxdd.module.member.activity;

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

public class JifenExchangeActivity_ViewBinding implements Unbinder {
  private JifenExchangeActivity target;

  /**
   * Kept so unbind can remove the click listener after target.btnRefresh has been nulled.
   */
  private View btnRefreshView;

  @UiThread
  public JifenExchangeActivity_ViewBinding(JifenExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JifenExchangeActivity_ViewBinding(final JifenExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_books, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MyRefreshLayout.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    // The retry label is looked up once and then used both as the btnRefresh field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'btnRefresh' and method 'onClickRefersh'");
    target.btnRefresh = Utils.castView(view, R.id.tv_refresh, "field 'btnRefresh'", TextView.class);
    btnRefreshView = view;
    // The click is debounced, so rapid taps on retry do not start several refreshes one after
    // another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRefersh(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JifenExchangeActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.layoutNoData = null;
    target.ivNoData = null;
    target.btnRefresh = null;

    // Detaching the listener stops the label from holding the activity through it.
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}

/*
 * Assigns the views from Homework100DayActivity's layout to its fields, routes refresh-button
 * clicks to onClickRefresh, and undoes both in unbind. The one-argument constructor searches the
 * activity window's decor view, while the two-argument one takes any root. Each lookup is
 * required, so a missing id fails while binding, not later when the field is used.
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

public class Homework100DayActivity_ViewBinding implements Unbinder {
  private Homework100DayActivity target;

  private View viewBtnRefresh;

  @UiThread
  public Homework100DayActivity_ViewBinding(Homework100DayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Homework100DayActivity_ViewBinding(final Homework100DayActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", e_2.class);
    target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    // The button is found once as a plain View and kept in viewBtnRefresh so unbind can detach its
    // listener; it is then cast to Button for the activity's field.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onClickRefresh'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    viewBtnRefresh = view;
    // The debouncing listener ignores clicks that come right after a previous one, so rapid taps
    // reach onClickRefresh only once.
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
    Homework100DayActivity target = this.target;
    // target is nulled before the fields are cleared, so a second call to unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.layoutNoData = null;
    target.ivNoData = null;
    target.btnRefresh = null;

    viewBtnRefresh.setOnClickListener(null);
    viewBtnRefresh = null;
  }
}

/*
 * Fills HomeworkReadBookStyleOneActivity's view fields from views with matching ids under a root
 * view. It wires two debounced click targets: the next button calls onClickNext with the clicked
 * view, and the tv_refresh view calls onClickRefresh. The one-argument constructor uses the
 * window's decor view as the root. unbind() nulls every bound field and detaches both listeners,
 * and it throws IllegalStateException if called a second time.
 */
package com.elrenor.xxdd.module.study.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;
import com.elrenor.xxdd.app.weidgt.view.ChapterSelectionGroup;

public class HomeworkReadBookStyleOneActivity_ViewBinding implements Unbinder {
  private HomeworkReadBookStyleOneActivity target;

  /**
   * Holds the next button so unbind() can remove its click listener.
   */
  private View view2131296326;

  /**
   * Holds the refresh view, which has no field in the activity, so its listener can still be
   * removed in unbind().
   */
  private View view2131296911;

  @UiThread
  public HomeworkReadBookStyleOneActivity_ViewBinding(HomeworkReadBookStyleOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkReadBookStyleOneActivity_ViewBinding(final HomeworkReadBookStyleOneActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", MyToolBar.class);
    target.csg = Utils.findRequiredViewAsType(source, R.id.csg, "field 'csg'", ChapterSelectionGroup.class);
    target.txtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txtTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClickNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext(p0);
      }
    });
    target.layoutNoNet = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'layoutNoNet'", LinearLayout.class);
    // layoutSV and layoutBottom are bound as plain View, without a type cast, since the activity
    // only toggles their visibility.
    target.layoutSV = Utils.findRequiredView(source, R.id.sv, "field 'layoutSV'");
    target.layoutBottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    // The description names only the method, because tv_refresh is used for its click and is not
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClickRefresh'");
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRefresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkReadBookStyleOneActivity target = this.target;
    // Clearing target first makes a repeated unbind() fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.csg = null;
    target.txtTip = null;
    target.btnNext = null;
    target.layoutNoNet = null;
    target.layoutSV = null;
    target.layoutBottom = null;

    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
  }
}

/*
 * Binds a HomeworkBrowseBookActivity's view fields and click handlers to views found under a root
 * view, and releases them again in unbind. The constructor looks up each required view by id,
 * casts it when the field has a specific widget type, and stores it on the target. Clickable views
 * get a DebouncingOnClickListener that forwards to the target's handler. Those views are also kept
 * in this object's own fields so unbind can detach their listeners later. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.elrenor.xxdd.module.study.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;

public class HomeworkBrowseBookActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private HomeworkBrowseBookActivity target;

  /**
   * This and the next three View fields hold the clicked views, so unbind can remove their
   * listeners even though two of them have no field on the activity.
   */
  private View view2131296935;

  private View view2131296975;

  private View view2131296332;

  private View view2131296911;

  @UiThread
  public HomeworkBrowseBookActivity_ViewBinding(HomeworkBrowseBookActivity target) {
    // Uses the window's decor view as root so the whole activity layout is searched; the layout
    // must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkBrowseBookActivity_ViewBinding(final HomeworkBrowseBookActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", MyToolBar.class);
    target.layoutNoNet = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'layoutNoNet'", LinearLayout.class);
    target.layoutSV = Utils.findRequiredView(source, R.id.sv, "field 'layoutSV'");
    // The view is found once as a plain View and then cast, so the same instance serves as both
    // the txtBefore field and the click source; the description string only feeds the error
    // message.
    view = Utils.findRequiredView(source, R.id.txt_before, "field 'txtBefore' and method 'onClickBefore'");
    target.txtBefore = Utils.castView(view, R.id.txt_before, "field 'txtBefore'", TextView.class);
    view2131296935 = view;
    // The debouncing listener filters rapid repeat taps before forwarding the clicked view to
    // onClickBefore.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBefore(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_next, "field 'txtNext' and method 'onClickNext'");
    target.txtNext = Utils.castView(view, R.id.txt_next, "field 'txtNext'", TextView.class);
    view2131296975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext(p0);
      }
    });
    target.txtCurChapter = Utils.findRequiredViewAsType(source, R.id.txt_cur_chapter, "field 'txtCurChapter'", TextView.class);
    target.txtTotalChapter = Utils.findRequiredViewAsType(source, R.id.txt_total_chapter, "field 'txtTotalChapter'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TextView.class);
    target.layoutSubmit = Utils.findRequiredView(source, R.id.layout_submit, "field 'layoutSubmit'");
    target.svText = Utils.findRequiredViewAsType(source, R.id.sv_test, "field 'svText'", ScrollView.class);
    // btn_read has a handler but no field on the activity, so only the local field keeps a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.btn_read, "method 'onClickRead'");
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRead(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClickRefresh'");
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickRefresh takes no argument, so the clicked view is not passed on.
        target.onClickRefresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkBrowseBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the guard above.
    this.target = null;

    target.toolBar = null;
    target.layoutNoNet = null;
    target.layoutSV = null;
    target.txtBefore = null;
    target.txtNext = null;
    target.txtCurChapter = null;
    target.txtTotalChapter = null;
    target.etContent = null;
    target.layoutSubmit = null;
    target.svText = null;

    // Detaching the listeners drops the anonymous handlers, which capture the target activity.
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131296975.setOnClickListener(null);
    view2131296975 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
  }
}

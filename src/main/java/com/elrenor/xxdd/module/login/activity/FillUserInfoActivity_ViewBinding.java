/*
 * Connects FillUserInfoActivity to its layout: it looks up each required view by id, fills the
 * activity's fields and routes clicks on the sex field, date field, complete button and the sex
 * and birth rows to the matching activity methods. Every click listener is a
 * DebouncingOnClickListener, which drops clicks that arrive too quickly after one another. unbind
 * undoes all of this, so the activity and its views can be released.
 */
package com.elrenor.xxdd.module.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class FillUserInfoActivity_ViewBinding implements Unbinder {
  private FillUserInfoActivity target;

  private View viewSex;
  private View viewSexLayout;

  private View viewDateLayout;

  private View viewDate;
  private View viewComplete;

  @UiThread
  public FillUserInfoActivity_ViewBinding(FillUserInfoActivity target) {
    // Binds against the window's decor view, so the content view must already be set; otherwise
    // the required view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillUserInfoActivity_ViewBinding(final FillUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The sex field is both a bound field and a click target, so the view is also kept in viewSex
    // to clear its listener in unbind.
    view = Utils.findRequiredView(source, R.id.et_sex, "field 'etSex' and method 'clickSex'");
    target.etSex = Utils.castView(view, R.id.et_sex, "field 'etSex'", EditText.class);
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_date, "field 'etDate' and method 'clickDate'");
    target.etDate = Utils.castView(view, R.id.et_date, "field 'etDate'", EditText.class);
    viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDate();
      }
    });
    // Name and class fields get only the typed lookup, with no click handling.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etClass = Utils.findRequiredViewAsType(source, R.id.et_class, "field 'etClass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'clickComplete'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComplete();
      }
    });
    target.ivPro = Utils.findRequiredViewAsType(source, R.id.iv_select_pro, "field 'ivPro'", ImageView.class);
    // The sex and birth rows are click targets only and fill no activity field.
    view = Utils.findRequiredView(source, R.id.layout_sex, "method 'clickSexLayout'");
    viewSexLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSexLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_birth, "method 'clickDateLayout'");
    viewDateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDateLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FillUserInfoActivity target = this.target;
    // A second unbind throws; the target is cleared first so any later call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSex = null;
    target.etDate = null;
    target.etName = null;
    target.etClass = null;
    target.btnComplete = null;
    target.ivPro = null;

    // Listeners are removed so the views stop holding the activity through the anonymous click
    // handlers.
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
    viewSexLayout.setOnClickListener(null);
    viewSexLayout = null;
    viewDateLayout.setOnClickListener(null);
    viewDateLayout = null;
  }
}

/*
 * Fills HomeworkPoetryActivity's view fields from the views with matching ids under a root view,
 * and routes submit button clicks to onSubmit through a debouncing listener. The one-argument
 * constructor uses the activity window's decor view as that root. unbind() nulls the fields and
 * detaches the click listener, and it may run only once, because a second call throws
 * IllegalStateException.
 */
package com.elrenor.xxdd.module.study.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class HomeworkPoetryActivity_ViewBinding implements Unbinder {
  private HomeworkPoetryActivity target;

  /**
   * Holds the submit button so unbind() can remove its click listener after the target's field has
   * been cleared.
   */
  private View view2131296340;

  @UiThread
  public HomeworkPoetryActivity_ViewBinding(HomeworkPoetryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkPoetryActivity_ViewBinding(final HomeworkPoetryActivity target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // One required lookup serves both the btnSubmit field and the onSubmit handler; the
    // description text appears in the error when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.svEdit = Utils.findRequiredViewAsType(source, R.id.sv_edit, "field 'svEdit'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkPoetryActivity target = this.target;
    // Clearing target first makes any later unbind() call fail fast instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etContent = null;
    target.btnSubmit = null;
    target.svEdit = null;

    view2131296340.setOnClickListener(null);
    view2131296340 = null;
  }
}

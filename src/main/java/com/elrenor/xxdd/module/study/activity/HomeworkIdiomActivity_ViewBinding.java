/*
 * Binds HomeworkIdiomActivity's three idiom EditTexts and submit Button to views under a root, and
 * forwards submit clicks to onSubmit through a debouncing listener. The submit view is found once
 * and serves as both the btnSubmit field and the click source. It is also kept in view2131296340
 * so that unbind can detach the listener after the target fields are nulled. unbind works once and
 * throws on a repeat call.
 */
package com.elrenor.xxdd.module.study.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class HomeworkIdiomActivity_ViewBinding implements Unbinder {
  private HomeworkIdiomActivity target;

  private View view2131296340;

  @UiThread
  public HomeworkIdiomActivity_ViewBinding(HomeworkIdiomActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkIdiomActivity_ViewBinding(final HomeworkIdiomActivity target, View source) {
    this.target = target;

    View view;
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et_idiom1, "field 'et1'", EditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et_idiom2, "field 'et2'", EditText.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et_idiom3, "field 'et3'", EditText.class);
    // The description string names both the field and the method for the error raised when the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkIdiomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.btnSubmit = null;

    // Detaching the listener releases the handler that captures the activity.
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
  }
}

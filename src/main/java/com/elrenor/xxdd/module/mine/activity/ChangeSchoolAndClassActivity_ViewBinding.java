/*
 * Connects ChangeSchoolAndClassActivity's three annotated fields to views found under a root view,
 * and unbind sets those fields back to null. The three fields are etName, textInputLayout and
 * toolBar.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;

public class ChangeSchoolAndClassActivity_ViewBinding implements Unbinder {
  private ChangeSchoolAndClassActivity target;

  @UiThread
  public ChangeSchoolAndClassActivity_ViewBinding(ChangeSchoolAndClassActivity target) {
    // The window's decor view is the root, so the activity's layout must be set before binding, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeSchoolAndClassActivity_ViewBinding(ChangeSchoolAndClassActivity target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given type; the quoted text names
    // the field in the error if the view is missing.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextInputEditText.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'textInputLayout'", TextInputLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", MyToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeSchoolAndClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a second unbind hits the exception above instead
    // of clearing twice.
    this.target = null;

    target.etName = null;
    target.textInputLayout = null;
    target.toolBar = null;
  }
}

/*
 * Assigns StarStudentDetailActivity's refresh layout, head image and five text views from the
 * layout, and clears them on unbind. Every lookup is required, so a missing id or a view of the
 * wrong type fails at bind time, with the field named in the error. No click listeners are set
 * here, so unbind only releases the target and nulls the fields.
 */
package com.elrenor.xxdd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.ui.CustomMaterialSmoothRefreshLayout;

public class StarStudentDetailActivity_ViewBinding implements Unbinder {
  private StarStudentDetailActivity target;

  @UiThread
  public StarStudentDetailActivity_ViewBinding(StarStudentDetailActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarStudentDetailActivity_ViewBinding(StarStudentDetailActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", CustomMaterialSmoothRefreshLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtSchool = Utils.findRequiredViewAsType(source, R.id.txt_school, "field 'txtSchool'", TextView.class);
    target.txtGrade = Utils.findRequiredViewAsType(source, R.id.txt_grade, "field 'txtGrade'", TextView.class);
    target.txtClass = Utils.findRequiredViewAsType(source, R.id.txt_class, "field 'txtClass'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarStudentDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.ivHead = null;
    target.txtName = null;
    target.txtSchool = null;
    target.txtGrade = null;
    target.txtClass = null;
    target.txtContent = null;
  }
}

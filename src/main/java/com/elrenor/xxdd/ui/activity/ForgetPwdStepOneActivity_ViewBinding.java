/*
 * Binds the toolbar, phone field and send button of ForgetPwdStepOneActivity by id. Each lookup
 * throws if the view is missing or has the wrong type. No click handlers are bound here, because
 * the activity attaches its own listeners. unbind clears the three fields and may be called only
 * once.
 */
package com.elrenor.xxdd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.ui.MyToolBar;

public class ForgetPwdStepOneActivity_ViewBinding implements Unbinder {
  private ForgetPwdStepOneActivity target;

  @UiThread
  public ForgetPwdStepOneActivity_ViewBinding(ForgetPwdStepOneActivity target) {
    // The decor view is the root, so the lookups cover the whole layout, and this constructor must
    // run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdStepOneActivity_ViewBinding(ForgetPwdStepOneActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'toolBar'", MyToolBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.btnSendCode = Utils.findRequiredViewAsType(source, R.id.btn_send_code, "field 'btnSendCode'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdStepOneActivity target = this.target;
    // Clearing target first makes a second unbind throw before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etPhone = null;
    target.btnSendCode = null;
  }
}

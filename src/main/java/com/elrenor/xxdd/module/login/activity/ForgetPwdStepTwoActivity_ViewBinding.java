/*
 * Binds ForgetPwdStepTwoActivity's toolbar, password field, eye icon and submit button by id. It
 * routes clicks on the eye icon to onClickPwdStatus and clicks on the submit button to register,
 * both through DebouncingOnClickListener. On unbind it nulls the fields and removes both click
 * listeners.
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
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;

public class ForgetPwdStepTwoActivity_ViewBinding implements Unbinder {
  private ForgetPwdStepTwoActivity target;

  /**
   * The clicked views are kept here so unbind can detach their listeners after the target's fields
   * are cleared.
   */
  private View pwdStatusView;

  private View registerView;

  @UiThread
  public ForgetPwdStepTwoActivity_ViewBinding(ForgetPwdStepTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdStepTwoActivity_ViewBinding(final ForgetPwdStepTwoActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", MyToolBar.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_pwd_status, "field 'ivPwdStatus' and method 'onClickPwdStatus'");
    target.ivPwdStatus = Utils.castView(view, R.id.iv_pwd_status, "field 'ivPwdStatus'", ImageView.class);
    pwdStatusView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // double tap toggles or submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPwdStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'register'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    registerView = view;
    // Submits through register; debouncing keeps a fast double tap from sending two modify
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdStepTwoActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etPwd = null;
    target.ivPwdStatus = null;
    target.btnRegister = null;

    // Removing the listeners releases the anonymous classes that hold the target activity.
    pwdStatusView.setOnClickListener(null);
    pwdStatusView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}

/*
 * Attaches SignInFillInfoActivity's toolbar, password field, password-status icon and register
 * button to their layout ids, and detaches them again on unbind. The constructor looks up each
 * required view in the source view and assigns it to the activity's field. The icon and the button
 * also get click listeners that call onClickPro-style handlers on the activity: onClickPwdStatus
 * and register. Those two views are kept in fields so unbind can remove their listeners. unbind
 * can run only once, because a second call finds target null and throws.
 */
package com.elrenor.xxdd.ui.activity;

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
import com.elrenor.xxdd.ui.MyToolBar;

public class SignInFillInfoActivity_ViewBinding implements Unbinder {
  private SignInFillInfoActivity target;

  private View pwdStatusView;

  private View registerView;

  @UiThread
  public SignInFillInfoActivity_ViewBinding(SignInFillInfoActivity target) {
    // Uses the window's decor view as the lookup root, so every id must be found somewhere in the
    // activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInFillInfoActivity_ViewBinding(final SignInFillInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'toolBar'", MyToolBar.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // The description string names both the field and the method, so a missing view reports both
    // in the error.
    view = Utils.findRequiredView(source, R.id.iv_pwd_status, "field 'ivPwdStatus' and method 'onClickPwdStatus'");
    target.ivPwdStatus = Utils.castView(view, R.id.iv_pwd_status, "field 'ivPwdStatus'", ImageView.class);
    pwdStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPwdStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'register'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    registerView = view;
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
    SignInFillInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etPwd = null;
    target.ivPwdStatus = null;
    target.btnRegister = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that capture the activity.
    pwdStatusView.setOnClickListener(null);
    pwdStatusView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}

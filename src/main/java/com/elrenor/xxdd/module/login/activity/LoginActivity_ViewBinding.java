/*
 * Binds LoginActivity's views by id into its fields and wires click listeners on four views to the
 * matching handler methods. Each clickable view is kept in a field so unbind can detach its
 * listener. Every listener is a DebouncingOnClickListener, so clicks arriving in quick succession
 * are dropped before they reach the handler. unbind can run only once, and it clears the target's
 * view fields.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296325;

  private View view2131296583;

  private View view2131296957;

  private View view2131296990;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root that every lookup below searches.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the view is missing or has the wrong type, and the message
    // names the field it was meant for.
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The login button is looked up once and serves both as the btnLogin field and as the click
    // source for onClickLogin.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClickLogin'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin(p0);
      }
    });
    // layout_request_code has no field on the target; the view is kept here only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.layout_request_code, "method 'onClickRequestLoginCode'");
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRequestLoginCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_forget_pwd, "method 'onClickForgetPwd'");
    view2131296957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgetPwd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_signin, "method 'onClickSignin'");
    view2131296990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignin(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled on the first call, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCode = null;
    target.etPhone = null;
    target.etPwd = null;
    target.etCode = null;
    target.btnLogin = null;

    // Removing the listeners drops the views' references to handlers that call into the activity.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
    view2131296990.setOnClickListener(null);
    view2131296990 = null;
  }
}

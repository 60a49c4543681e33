/*
 * Binds SignInFillInfoActivity's toolbar, password field, visibility icon and register button by
 * id, and wires the icon and the button to onClickPwdStatus and register. Both clickable views are
 * kept so unbind can detach their listeners. The listeners debounce, dropping clicks that arrive
 * in quick succession.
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

public class SignInFillInfoActivity_ViewBinding implements Unbinder {
  private SignInFillInfoActivity target;

  private View view2131296334;

  private View view2131296529;

  @UiThread
  public SignInFillInfoActivity_ViewBinding(SignInFillInfoActivity target) {
    // Searches the activity window's decor view for every bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInFillInfoActivity_ViewBinding(final SignInFillInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", MyToolBar.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // The visibility icon is both the ivPwdStatus field and the click source; its handler takes no
    // view argument.
    view = Utils.findRequiredView(source, R.id.iv_pwd_status, "field 'ivPwdStatus' and method 'onClickPwdStatus'");
    target.ivPwdStatus = Utils.castView(view, R.id.iv_pwd_status, "field 'ivPwdStatus'", ImageView.class);
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPwdStatus();
      }
    });
    // The register button is bound the same way, and its clicks call register.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'register'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    view2131296334 = view;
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
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etPwd = null;
    target.ivPwdStatus = null;
    target.btnRegister = null;

    // Detaching the listeners drops the views' references to the activity's handlers.
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
  }
}

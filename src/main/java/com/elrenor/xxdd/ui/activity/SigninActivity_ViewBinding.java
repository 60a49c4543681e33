/*
 * Binds SigninActivity's toolbar, phone field, send-code button and agreement icon to their layout
 * ids. It routes clicks on the agreement text to onClickPro and clicks on the agreement row to
 * onClickSelectPro, passing the clicked view. When only the activity is given, the lookup root is
 * the window's decor view. The two clickable views are kept so unbind can remove their listeners.
 * unbind also clears the activity's fields and throws if it is called a second time.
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

public class SigninActivity_ViewBinding implements Unbinder {
  private SigninActivity target;

  private View txtClickProView;

  private View layoutProView;

  @UiThread
  public SigninActivity_ViewBinding(SigninActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SigninActivity_ViewBinding(final SigninActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'toolBar'", MyToolBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.btnSendCode = Utils.findRequiredViewAsType(source, R.id.btn_send_code, "field 'btnSendCode'", Button.class);
    target.ivPro = Utils.findRequiredViewAsType(source, R.id.iv_select_pro, "field 'ivPro'", ImageView.class);
    // No field is bound for this view; it is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.txt_click_pro, "method 'onClickPro'");
    txtClickProView = view;
    // The listener is ButterKnife's debouncing type, which drops a repeat click that arrives
    // before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPro(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pro, "method 'onClickSelectPro'");
    layoutProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectPro(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SigninActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etPhone = null;
    target.btnSendCode = null;
    target.ivPro = null;

    txtClickProView.setOnClickListener(null);
    txtClickProView = null;
    layoutProView.setOnClickListener(null);
    layoutProView = null;
  }
}

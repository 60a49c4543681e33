/*
 * Connects SigninActivity's views to its fields and click methods. The constructor looks up four
 * required views by id and assigns them into the activity. It also attaches debouncing click
 * listeners that call onClickPro and onClickSelectPro, keeping those two views for later. unbind()
 * clears the fields, detaches both listeners and can succeed only once.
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

public class SigninActivity_ViewBinding implements Unbinder {
  private SigninActivity target;

  private View view2131296940;
  private View view2131296579;

  @UiThread
  public SigninActivity_ViewBinding(SigninActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SigninActivity_ViewBinding(final SigninActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type throws, and the quoted text names the field in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", MyToolBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.btnSendCode = Utils.findRequiredViewAsType(source, R.id.btn_send_code, "field 'btnSendCode'", Button.class);
    target.ivPro = Utils.findRequiredViewAsType(source, R.id.iv_select_pro, "field 'ivPro'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_click_pro, "method 'onClickPro'");
    view2131296940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPro(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pro, "method 'onClickSelectPro'");
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSelectPro(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SigninActivity target = this.target;
    // The target is nulled below, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etPhone = null;
    target.btnSendCode = null;
    target.ivPro = null;

    // The kept view references let the listeners be removed without looking the views up again.
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
  }
}

/*
 * Binds ChangePhoneStepOneActivity's widget fields to views in its layout and sends clicks on
 * btn_submit to onVerify. The one-argument constructor searches the activity's decor view. unbind
 * nulls the fields, detaches the click listener and may run only once per binding.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class ChangePhoneStepOneActivity_ViewBinding implements Unbinder {
  private ChangePhoneStepOneActivity target;

  private View view2131296340;

  @UiThread
  public ChangePhoneStepOneActivity_ViewBinding(ChangePhoneStepOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneStepOneActivity_ViewBinding(final ChangePhoneStepOneActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.txtOldPhone = Utils.findRequiredViewAsType(source, R.id.txt_old_phone, "field 'txtOldPhone'", TextView.class);
    target.etOldPhone = Utils.findRequiredViewAsType(source, R.id.et_old_phone, "field 'etOldPhone'", EditText.class);
    // The submit view is looked up once and used for both the btnSubmit field and the onVerify
    // click. It is kept in view2131296340 so unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onVerify'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296340 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onVerify only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerify(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneStepOneActivity target = this.target;
    // target doubles as the "still bound" flag, so a second unbind throws instead of clearing
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtOldPhone = null;
    target.etOldPhone = null;
    target.btnSubmit = null;

    view2131296340.setOnClickListener(null);
    view2131296340 = null;
  }
}

/*
 * Binds ChangePhoneStepTwoActivity's two input fields and two buttons to its layout views. It
 * routes btn_get_code clicks to onClickGetCode and btn_submit clicks to onSubmit. Each button view
 * is kept in its own field so unbind can detach its listener; unbind also nulls the activity's
 * fields and throws if called twice.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class ChangePhoneStepTwoActivity_ViewBinding implements Unbinder {
  private ChangePhoneStepTwoActivity target;

  private View view2131296322;

  private View view2131296340;

  @UiThread
  public ChangePhoneStepTwoActivity_ViewBinding(ChangePhoneStepTwoActivity target) {
    // With no explicit root, the decor view serves as the search root, which covers the whole
    // window content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneStepTwoActivity_ViewBinding(final ChangePhoneStepTwoActivity target,
      View source) {
    this.target = target;

    View view;
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The same looked-up view fills btnGetCode and receives the click handler, so the field and
    // the listener always refer to one view.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClickGetCode'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    view2131296322 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap sends at most one code
    // request. onClickGetCode also returns early while a countdown is working.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetCode(p0);
      }
    });
    // The submit button is bound in the same way. Keyboard Done on etCode reaches onSubmit
    // separately, through the activity's own editor-action listener, not through this binding.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneStepTwoActivity target = this.target;
    // A null target means unbind has already run. Throwing here stops a second call from using the
    // nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewPhone = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.btnSubmit = null;

    // Listeners are detached through the stored views, because the activity's button fields were
    // nulled just above.
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
  }
}

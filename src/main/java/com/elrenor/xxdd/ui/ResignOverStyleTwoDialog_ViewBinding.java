/*
 * Attaches onClickOK to the dialog's txt_ok view and remembers that view so unbind can remove the
 * listener. After unbind the binding holds no reference to the dialog.
 */
package com.elrenor.xxdd.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class ResignOverStyleTwoDialog_ViewBinding implements Unbinder {
  private ResignOverStyleTwoDialog target;

  private View viewTxtOk;

  @UiThread
  public ResignOverStyleTwoDialog_ViewBinding(ResignOverStyleTwoDialog target) {
    // The search root here is the window's decor view, which needs the content already set;
    // binding with an explicit source view avoids that requirement.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResignOverStyleTwoDialog_ViewBinding(final ResignOverStyleTwoDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws if txt_ok is absent from the source, naming the target method in the message. The
    // debouncing listener ignores a second click delivered before it re-arms.
    view = Utils.findRequiredView(source, R.id.txt_ok, "method 'onClickOK'");
    viewTxtOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOK();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws rather than touching the already cleared view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTxtOk.setOnClickListener(null);
    viewTxtOk = null;
  }
}

/*
 * Connects the dialog's txt_ok and txt_cancel views to onClickOK and onClickCancel. It keeps both
 * views so unbind can detach their listeners and drop the dialog reference.
 */
package com.elrenor.xxdd.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class ResignOverStyleOneDialog_ViewBinding implements Unbinder {
  private ResignOverStyleOneDialog target;

  private View viewTxtOk;

  private View viewTxtCancel;

  @UiThread
  public ResignOverStyleOneDialog_ViewBinding(ResignOverStyleOneDialog target) {
    // Uses the window's decor view as the search root, so this form needs the content already set.
    // The dialog itself binds through the two-argument form with its inflated view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResignOverStyleOneDialog_ViewBinding(final ResignOverStyleOneDialog target,
                                              View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the method in that
    // error. The debouncing listener drops a repeat click that arrives before it re-arms, so one
    // quick double tap does not fire twice.
    view = Utils.findRequiredView(source, R.id.txt_ok, "method 'onClickOK'");
    viewTxtOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOK();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onClickCancel'");
    viewTxtCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails fast instead of running on already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTxtOk.setOnClickListener(null);
    viewTxtOk = null;
    viewTxtCancel.setOnClickListener(null);
    viewTxtCancel = null;
  }
}

/*
 * Connects the confirm and close views of a UserHomeworkUndoDialog to its handlers through
 * debouncing click listeners, and undoes that in unbind. The views are found by id under the
 * source view, and the binding fails if either id is missing.
 */
package com.elrenor.xxdd.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class UserHomeworkUndoDialog_ViewBinding implements Unbinder {
  private UserHomeworkUndoDialog target;

  private View viewTxtOk;

  private View viewIvClose;

  @UiThread
  public UserHomeworkUndoDialog_ViewBinding(UserHomeworkUndoDialog target) {
    // The one-argument form searches the dialog's decor view, so the content must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserHomeworkUndoDialog_ViewBinding(final UserHomeworkUndoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_ok, "method 'onClickOK'");
    viewTxtOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOK();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickClose'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of detaching the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTxtOk.setOnClickListener(null);
    viewTxtOk = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}

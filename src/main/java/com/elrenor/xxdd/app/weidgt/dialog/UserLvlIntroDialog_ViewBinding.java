/*
 * Connects the dialog's confirm and close views to onClickOK and onClickClose through debouncing
 * click listeners. It keeps both views so that unbind can detach the listeners later. The
 * one-argument constructor searches the dialog's decor view, so it needs the content to be set
 * already. unbind may be called only once.
 */
package com.elrenor.xxdd.app.weidgt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class UserLvlIntroDialog_ViewBinding implements Unbinder {
  private UserLvlIntroDialog target;

  /**
   * Holds the txt_ok view so unbind can clear its listener.
   */
  private View view2131296977;

  /**
   * Holds the iv_close view for the same reason.
   */
  private View view2131296503;

  @UiThread
  public UserLvlIntroDialog_ViewBinding(UserLvlIntroDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLvlIntroDialog_ViewBinding(final UserLvlIntroDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup: it fails with a message naming onClickOK if txt_ok is missing from
    // source.
    view = Utils.findRequiredView(source, R.id.txt_ok, "method 'onClickOK'");
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOK();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickClose'");
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled right after this check, so a second unbind call throws instead of clearing
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
  }
}

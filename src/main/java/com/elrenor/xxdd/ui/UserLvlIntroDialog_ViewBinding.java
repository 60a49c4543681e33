/*
 * Fills the layoutTop field of a UserLvlIntroDialog and connects its confirm and close views to
 * debouncing click listeners; unbind reverses both. Each view is looked up by id under the source
 * view, and a missing id fails the binding.
 */
package com.elrenor.xxdd.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class UserLvlIntroDialog_ViewBinding implements Unbinder {
  private UserLvlIntroDialog target;

  private View viewTxtOk;

  private View viewIvClose;

  @UiThread
  public UserLvlIntroDialog_ViewBinding(UserLvlIntroDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLvlIntroDialog_ViewBinding(final UserLvlIntroDialog target, View source) {
    this.target = target;

    View view;
    // Assigned during the dialog's initView, so the field is ready for the visibility check that
    // follows the bind.
    target.layoutTop = Utils.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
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
    // The local copy keeps the dialog reachable after the field is cleared, so its layoutTop can
    // still be reset below.
    UserLvlIntroDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTop = null;

    viewTxtOk.setOnClickListener(null);
    viewTxtOk = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}

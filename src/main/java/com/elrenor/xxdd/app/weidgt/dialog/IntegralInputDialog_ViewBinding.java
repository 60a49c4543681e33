/*
 * Links an IntegralInputDialog to its layout. The edit text is stored in the dialog's field, and
 * the cancel and confirm views get debounced click listeners that call the dialog's handlers.
 * unbind clears the field and those listeners and may run once; a second call throws
 * IllegalStateException.
 */
package com.elrenor.xxdd.app.weidgt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class IntegralInputDialog_ViewBinding implements Unbinder {
  private IntegralInputDialog target;

  private View cancelClickView;
  private View confirmClickView;

  @UiThread
  public IntegralInputDialog_ViewBinding(IntegralInputDialog target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralInputDialog_ViewBinding(final IntegralInputDialog target, View source) {
    this.target = target;

    target.mEtIntegral = Utils.findRequiredViewAsType(source, R.id.et_integral, "field 'mEtIntegral'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
    cancelClickView = view;
    // Debounced, so a rapid double tap on cancel or confirm runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirmClick'");
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralInputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind detectable.
    this.target = null;

    target.mEtIntegral = null;

    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}

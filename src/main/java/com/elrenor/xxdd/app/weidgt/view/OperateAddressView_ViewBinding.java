/*
 * Connects the three tap targets inside an OperateAddressView to its click handlers, and later
 * disconnects them. ButterKnife.bind(view, root) reaches the two-argument constructor, which looks
 * up each target under source. It keeps a reference to each one so unbind can detach it. Clicks
 * pass through ButterKnife's debouncing listener, which filters out rapid repeated taps before the
 * handler is called.
 */
package com.elrenor.xxdd.app.weidgt.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class OperateAddressView_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it and then uses null as the marker that the bindings are
   * already gone.
   */
  private OperateAddressView target;

  private View view2131296970;

  private View view2131296950;

  private View view2131296941;

  @UiThread
  public OperateAddressView_ViewBinding(OperateAddressView target) {
    this(target, target);
  }

  /**
   * findRequiredView throws IllegalStateException if source lacks txt_modify, txt_delete or
   * txt_close, and the message names the handler method. A broken layout therefore fails here
   * rather than at click time. target is final so the anonymous listeners can call it.
   */
  @UiThread
  public OperateAddressView_ViewBinding(final OperateAddressView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_modify, "method 'onClickTakePhoto'");
    view2131296970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTakePhoto(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_delete, "method 'onClickAlbum'");
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlbum(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_close, "method 'onClickClose'");
    view2131296941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call throws here instead of dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops its captured reference to target, so the three views no longer
    // keep the panel's handlers reachable.
    view2131296970.setOnClickListener(null);
    view2131296970 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
  }
}

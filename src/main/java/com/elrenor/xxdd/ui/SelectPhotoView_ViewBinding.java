/*
 * Fills txtSave and divSave on the view, and wires txt_save, txt_take, txt_album and txt_close to
 * their click methods. txt_save is looked up once and serves both as the TextView field and as a
 * click target, while div_save gets no listener. unbind clears both fields on the view and all
 * four listeners, so setSaveEnable must not run after unbind.
 */
package com.elrenor.xxdd.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class SelectPhotoView_ViewBinding implements Unbinder {
  private SelectPhotoView target;

  private View viewTxtSave;

  private View viewTxtTake;

  private View viewTxtAlbum;

  private View viewTxtClose;

  @UiThread
  public SelectPhotoView_ViewBinding(SelectPhotoView target) {
    // The view is its own search root, which covers the child layout added in initView.
    this(target, target);
  }

  @UiThread
  public SelectPhotoView_ViewBinding(final SelectPhotoView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_save, "field 'txtSave' and method 'onClickSave'");
    // castView throws if the found view is not a TextView, naming the field in the message.
    target.txtSave = Utils.castView(view, R.id.txt_save, "field 'txtSave'", TextView.class);
    viewTxtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSave(v);
      }
    });
    // Field only, with no listener; findRequiredView still throws if the divider id is absent.
    target.divSave = Utils.findRequiredView(source, R.id.div_save, "field 'divSave'");
    // The debouncing listeners on these rows drop a repeat tap that arrives before they re-arm, so
    // a quick double tap reports its source once.
    view = Utils.findRequiredView(source, R.id.txt_take, "method 'onClickTakePhoto'");
    viewTxtTake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTakePhoto(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_album, "method 'onClickAlbum'");
    viewTxtAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAlbum(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_close, "method 'onClickClose'");
    viewTxtClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the view's fields be cleared after this.target is nulled; a repeat call
    // throws.
    SelectPhotoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSave = null;
    target.divSave = null;

    viewTxtSave.setOnClickListener(null);
    viewTxtSave = null;
    viewTxtTake.setOnClickListener(null);
    viewTxtTake = null;
    viewTxtAlbum.setOnClickListener(null);
    viewTxtAlbum = null;
    viewTxtClose.setOnClickListener(null);
    viewTxtClose = null;
  }
}

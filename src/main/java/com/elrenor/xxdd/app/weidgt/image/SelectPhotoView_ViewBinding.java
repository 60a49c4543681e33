/*
 * Wires a SelectPhotoView to its layout. The two-argument constructor looks up each required view
 * by id in source and stores txtSave and divSave on the target. It attaches debounced click
 * listeners that forward to the target's onClickSave, onClickTakePhoto, onClickAlbum and
 * onClickClose. The four clicked views are kept in fields so unbind can detach their listeners and
 * drop every reference. unbind may run only once, since a second call finds target null and
 * throws.
 */
package com.elrenor.xxdd.app.weidgt.image;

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

  private View txtSaveView;
  private View txtTakeView;
  private View txtAlbumView;
  private View txtCloseView;

  @UiThread
  public SelectPhotoView_ViewBinding(SelectPhotoView target) {
    // Passes the target itself as the view root, so the lookups search the target's own child
    // views.
    this(target, target);
  }

  @UiThread
  public SelectPhotoView_ViewBinding(final SelectPhotoView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_save, "field 'txtSave' and method 'onClickSave'");
    target.txtSave = Utils.castView(view, R.id.txt_save, "field 'txtSave'", TextView.class);
    // Kept so unbind can clear this listener; txt_save is both a field on the target and a click
    // source.
    txtSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave(p0);
      }
    });
    // divSave has no click handler, so no view field is kept for it.
    target.divSave = Utils.findRequiredView(source, R.id.div_save, "field 'divSave'");
    view = Utils.findRequiredView(source, R.id.txt_take, "method 'onClickTakePhoto'");
    txtTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTakePhoto(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_album, "method 'onClickAlbum'");
    txtAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlbum(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_close, "method 'onClickClose'");
    txtCloseView = view;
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
    SelectPhotoView target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSave = null;
    target.divSave = null;

    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
    txtTakeView.setOnClickListener(null);
    txtTakeView = null;
    txtAlbumView.setOnClickListener(null);
    txtAlbumView = null;
    txtCloseView.setOnClickListener(null);
    txtCloseView = null;
  }
}

/*
 * Attaches onClickTakePhoto, onClickAlbum, onClickClose and onClickRecord to txt_take, txt_album,
 * txt_close and txt_record in the source view, passing the tapped view along. No fields of the
 * view are filled. The four views are held here only so unbind can remove their listeners.
 */
package com.elrenor.xxdd.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class SelectPhotoOrRecordView_ViewBinding implements Unbinder {
  private SelectPhotoOrRecordView target;

  private View viewTxtTake;

  private View viewTxtAlbum;

  private View viewTxtClose;

  private View viewTxtRecord;

  @UiThread
  public SelectPhotoOrRecordView_ViewBinding(SelectPhotoOrRecordView target) {
    // Searching from the view itself reaches the inflated child layout added in initView.
    this(target, target);
  }

  @UiThread
  public SelectPhotoOrRecordView_ViewBinding(final SelectPhotoOrRecordView target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing, so the layout must contain all four rows even when
    // record is hidden. Each debouncing listener drops a second tap that arrives before it
    // re-arms.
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
    view = Utils.findRequiredView(source, R.id.txt_record, "method 'onClickRecord'");
    viewTxtRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRecord(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second call; the first call detaches all four listeners and drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTxtTake.setOnClickListener(null);
    viewTxtTake = null;
    viewTxtAlbum.setOnClickListener(null);
    viewTxtAlbum = null;
    viewTxtClose.setOnClickListener(null);
    viewTxtClose = null;
    viewTxtRecord.setOnClickListener(null);
    viewTxtRecord = null;
  }
}

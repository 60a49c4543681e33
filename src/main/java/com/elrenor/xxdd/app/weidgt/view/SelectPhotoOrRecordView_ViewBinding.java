/*
 * Attaches debounced click listeners to the take, album and close items of a
 * SelectPhotoOrRecordView, and detaches them on unbind. The one-argument constructor binds against
 * the view itself. ButterKnife.bind(view, root) uses the two-argument form with the inflated root,
 * which is where the items are searched.
 */
package com.elrenor.xxdd.app.weidgt.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class SelectPhotoOrRecordView_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can tell whether it already ran. The anonymous listeners use the final
   * constructor parameter rather than this field.
   */
  private SelectPhotoOrRecordView target;

  private View view2131296992;

  private View view2131296931;

  private View view2131296941;

  @UiThread
  public SelectPhotoOrRecordView_ViewBinding(SelectPhotoOrRecordView target) {
    this(target, target);
  }

  /**
   * Each lookup throws IllegalStateException, naming the handler method, if its ID is not under
   * source. A failure partway leaves the earlier items already listening.
   */
  @UiThread
  public SelectPhotoOrRecordView_ViewBinding(final SelectPhotoOrRecordView target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_take, "method 'onClickTakePhoto'");
    view2131296992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTakePhoto(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_album, "method 'onClickAlbum'");
    view2131296931 = view;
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
    // The guard on target lets unbind succeed once. Afterwards the panel's handlers can no longer
    // be reached from the three views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296992.setOnClickListener(null);
    view2131296992 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
  }
}

/*
 * Binds the six views of an image diary row to the fields of DiaryListAdapter.InnerImageHolder and
 * clears them again. The constructor resolves each id under the row view; unbind nulls those
 * fields and drops the target. Binding and unbinding pair up once, since a second unbind throws.
 */
package com.elrenor.xxdd.module.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.image.ImageDisplayView;

public class DiaryListAdapter$InnerImageHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, so a repeated unbind is caught.
   */
  private DiaryListAdapter.InnerImageHolder target;

  @UiThread
  public DiaryListAdapter$InnerImageHolder_ViewBinding(DiaryListAdapter.InnerImageHolder target,
      View source) {
    this.target = target;

    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    // The ilv id must resolve to an ImageDisplayView, since the adapter calls its setData and
    // click methods.
    target.ilv = Utils.findRequiredViewAsType(source, R.id.ilv, "field 'ilv'", ImageDisplayView.class);
    // Looked up as a plain View with no cast, so any view type with this id is accepted; only
    // visibility is changed on it.
    target.layoutLocation = Utils.findRequiredView(source, R.id.layout_location, "field 'layoutLocation'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaryListAdapter.InnerImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as released before its fields are nulled.
    this.target = null;

    target.txtTime = null;
    target.ivType = null;
    target.txtContent = null;
    target.txtLocation = null;
    target.ilv = null;
    target.layoutLocation = null;
  }
}

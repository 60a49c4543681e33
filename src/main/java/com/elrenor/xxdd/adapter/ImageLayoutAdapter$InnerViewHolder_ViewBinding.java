/*
 * Connects the image view and the delete icon of an image-select cell to InnerViewHolder's ivRes
 * and ivDel, and unbind nulls both. The stored target is cleared before the fields, so unbind can
 * run only once; a second call throws IllegalStateException.
 */
package com.elrenor.xxdd.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class ImageLayoutAdapter$InnerViewHolder_ViewBinding implements Unbinder {
  private ImageLayoutAdapter.InnerViewHolder target;

  @UiThread
  public ImageLayoutAdapter$InnerViewHolder_ViewBinding(ImageLayoutAdapter.InnerViewHolder target,
      View source) {
    this.target = target;

    // Both lookups fail at holder construction if the cell layout lacks iv_res or iv_del.
    target.ivRes = Utils.findRequiredViewAsType(source, R.id.iv_res, "field 'ivRes'", ImageView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageLayoutAdapter.InnerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRes = null;
    target.ivDel = null;
  }
}

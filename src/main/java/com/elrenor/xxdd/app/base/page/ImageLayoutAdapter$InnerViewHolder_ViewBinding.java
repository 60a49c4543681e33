/*
 * Binds the holder's two ImageView fields to views found by id in the item layout and nulls them
 * again on unbind.
 */
package com.elrenor.xxdd.app.base.page;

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

    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView; the
    // quoted string names the field in that error.
    target.ivRes = Utils.findRequiredViewAsType(source, R.id.iv_res, "field 'ivRes'", ImageView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageLayoutAdapter.InnerViewHolder target = this.target;
    // Unbinding twice throws, since target is nulled after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRes = null;
    target.ivDel = null;
  }
}

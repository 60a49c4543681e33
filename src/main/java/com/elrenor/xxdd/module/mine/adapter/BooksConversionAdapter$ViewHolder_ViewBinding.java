/*
 * Binds the eight views of a book conversion row to the fields of
 * BooksConversionAdapter.ViewHolder, then clears them again. The constructor looks up each view by
 * id under the given root and assigns it to the holder; unbind nulls the same fields. The two
 * calls pair up: unbind may run once per binding, since a second call finds no target and throws.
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

public class BooksConversionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private BooksConversionAdapter.ViewHolder target;

  @UiThread
  public BooksConversionAdapter$ViewHolder_ViewBinding(BooksConversionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing under source or the
    // view has another class, so a layout lacking any of these ids fails here rather than later.
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvrecipients = Utils.findRequiredViewAsType(source, R.id.tv_recipients, "field 'mTvrecipients'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvShipmentsState = Utils.findRequiredViewAsType(source, R.id.tv_shipments_state, "field 'mTvShipmentsState'", TextView.class);
    target.mTvshipmentsTime = Utils.findRequiredViewAsType(source, R.id.tv_shipments_time, "field 'mTvshipmentsTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BooksConversionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the target is already marked as unbound while its views are
    // released.
    this.target = null;

    target.mTvOrderNumber = null;
    target.mTvCreateTime = null;
    target.mIvCover = null;
    target.mTvrecipients = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mTvShipmentsState = null;
    target.mTvshipmentsTime = null;
  }
}

/*
 * Fills a place row holder's title, description and check-mark views from its row view and nulls
 * them on unbind. The holder's call to ButterKnife.bind with its item view leads here. Each
 * required view missing from item_poi_result fails the binding at once.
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

public class POIResultAdapter$InnerViewHolder_ViewBinding implements Unbinder {
  private POIResultAdapter.InnerViewHolder target;

  @UiThread
  public POIResultAdapter$InnerViewHolder_ViewBinding(POIResultAdapter.InnerViewHolder target,
      View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    POIResultAdapter.InnerViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtDesc = null;
    target.ivCheck = null;
  }
}

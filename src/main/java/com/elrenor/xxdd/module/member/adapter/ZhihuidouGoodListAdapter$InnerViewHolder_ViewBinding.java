/*
 * Fills the image and three text fields of a ZhihuidouGoodListAdapter.InnerViewHolder from one row
 * view, and empties them on unbind.
 */
package com.elrenor.xxdd.module.member.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class ZhihuidouGoodListAdapter$InnerViewHolder_ViewBinding implements Unbinder {
  private ZhihuidouGoodListAdapter.InnerViewHolder target;

  @UiThread
  public ZhihuidouGoodListAdapter$InnerViewHolder_ViewBinding(ZhihuidouGoodListAdapter.InnerViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife throws IllegalStateException if an id is missing or the view has another type.
    // The quoted field name is included in the message.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtIntro = Utils.findRequiredViewAsType(source, R.id.txt_intro, "field 'txtIntro'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhihuidouGoodListAdapter.InnerViewHolder target = this.target;
    // Unbinding twice throws here. Nulling this.target first means the binding no longer holds the
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.txtTitle = null;
    target.txtIntro = null;
    target.txtCount = null;
  }
}

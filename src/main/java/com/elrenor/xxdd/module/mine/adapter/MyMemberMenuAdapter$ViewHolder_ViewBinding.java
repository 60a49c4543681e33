/*
 * Fills a privilege cell holder's single icon view from its row view and nulls it on unbind. A
 * missing iv_icon, or one that is not an ImageView, fails at binding.
 */
package com.elrenor.xxdd.module.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class MyMemberMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyMemberMenuAdapter.ViewHolder target;

  @UiThread
  public MyMemberMenuAdapter$ViewHolder_ViewBinding(MyMemberMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMemberMenuAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
  }
}

/*
 * Fills a menu row holder's icon and name views from its row view and nulls them on unbind. If
 * either view is missing from item_mine_menu, the binding fails.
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

public class MineMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineMenuAdapter.ViewHolder target;

  @UiThread
  public MineMenuAdapter$ViewHolder_ViewBinding(MineMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMenuAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvName = null;
  }
}

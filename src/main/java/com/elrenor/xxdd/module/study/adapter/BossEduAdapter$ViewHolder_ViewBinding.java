/*
 * Connects a video course row holder to its cover image, level badge and name views by id, and
 * fails with the quoted field name if a view is missing or has the wrong type. unbind() nulls the
 * three fields and the stored holder.
 */
package com.elrenor.xxdd.module.study.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class BossEduAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BossEduAdapter.ViewHolder target;

  @UiThread
  public BossEduAdapter$ViewHolder_ViewBinding(BossEduAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mIvLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'mIvLevel'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BossEduAdapter.ViewHolder target = this.target;
    // Guards against a second unbind(), because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mIvLevel = null;
    target.mTvName = null;
  }
}

/*
 * Fills the cover, title, description and time fields of a NewestDynamicAdapter.ViewHolder from
 * its row view and clears them again. The constructor finds each of the four views by id in the
 * source view and throws if one is absent or has another type.
 */
package com.elrenor.xxdd.module.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class NewestDynamicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewestDynamicAdapter.ViewHolder target;

  @UiThread
  public NewestDynamicAdapter$ViewHolder_ViewBinding(NewestDynamicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewestDynamicAdapter.ViewHolder target = this.target;
    // Only one unbind per binding succeeds: the target is nulled before the fields, so a repeat
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvTime = null;
  }
}

/*
 * Looks up the nine views of one course row inside the given item view and stores them in the
 * ViewHolder's package-visible fields, then sets them back to null on unbind. unbind clears target
 * first, so a second call throws IllegalStateException and leaves the holder untouched.
 */
package com.elrenor.xxdd.module.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class BaseVideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaseVideoListAdapter.ViewHolder target;

  @UiThread
  public BaseVideoListAdapter$ViewHolder_ViewBinding(BaseVideoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or the view has another type, so
    // the item_base_course layout must contain all nine ids, including the Space and the
    // LinearLayout hint container.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSpeaker = Utils.findRequiredViewAsType(source, R.id.tv_speaker, "field 'mTvSpeaker'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mLlMoneyHint = Utils.findRequiredViewAsType(source, R.id.ll_money_hint, "field 'mLlMoneyHint'", LinearLayout.class);
    target.mTvLearningCoin = Utils.findRequiredViewAsType(source, R.id.tv_learning_coin, "field 'mTvLearningCoin'", TextView.class);
    target.mTvFreeType = Utils.findRequiredViewAsType(source, R.id.tv_free_type, "field 'mTvFreeType'", TextView.class);
    target.mSpace = Utils.findRequiredViewAsType(source, R.id.space, "field 'mSpace'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVideoListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields are cleared so that the holder no longer holds references to the row's views
    // after unbinding.
    target.mIvCover = null;
    target.mIvTop = null;
    target.mTvName = null;
    target.mTvSpeaker = null;
    target.mTvDesc = null;
    target.mLlMoneyHint = null;
    target.mTvLearningCoin = null;
    target.mTvFreeType = null;
    target.mSpace = null;
  }
}

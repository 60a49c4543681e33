/*
 * Fills and clears the nine view fields of a CourseChoicenessAdapter.ViewHolder from one course
 * row: cover and top images, title, speaker, description, price hint, coin label, free-type label
 * and a spacer. Each lookup under the source view must find a view of the stated class, or it
 * throws with the field name in the message.
 */
package com.elrenor.xxdd.module.home.adapter;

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

public class CourseChoicenessAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseChoicenessAdapter.ViewHolder target;

  @UiThread
  public CourseChoicenessAdapter$ViewHolder_ViewBinding(CourseChoicenessAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSpeaker = Utils.findRequiredViewAsType(source, R.id.tv_speaker, "field 'mTvSpeaker'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mLlMoneyHint = Utils.findRequiredViewAsType(source, R.id.ll_money_hint, "field 'mLlMoneyHint'", LinearLayout.class);
    target.mTvLearningCoin = Utils.findRequiredViewAsType(source, R.id.tv_learning_coin, "field 'mTvLearningCoin'", TextView.class);
    target.mTvFreeType = Utils.findRequiredViewAsType(source, R.id.tv_free_type, "field 'mTvFreeType'", TextView.class);
    // The spacer is bound like the other views so that bindVH can hide it together with the
    // speaker label.
    target.mSpace = Utils.findRequiredViewAsType(source, R.id.space, "field 'mSpace'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseChoicenessAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a repeated unbind hits the check above and
    // throws.
    this.target = null;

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

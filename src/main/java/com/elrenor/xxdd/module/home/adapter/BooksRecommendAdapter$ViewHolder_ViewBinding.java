/*
 * Wires the six view fields of a BooksRecommendAdapter.ViewHolder to the views of one inflated
 * book row, and clears them again. The constructor looks up each id under the source view and
 * stores the cast result straight into the holder. unbind drops both the holder reference and
 * every field, so it may run only once per binding.
 */
package com.elrenor.xxdd.module.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class BooksRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BooksRecommendAdapter.ViewHolder target;

  @UiThread
  public BooksRecommendAdapter$ViewHolder_ViewBinding(BooksRecommendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of a different class; the quoted
    // field name appears only in that error message.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mLlMoneyHint = Utils.findRequiredViewAsType(source, R.id.ll_money_hint, "field 'mLlMoneyHint'", LinearLayout.class);
    target.mTvLearningCoin = Utils.findRequiredViewAsType(source, R.id.tv_learning_coin, "field 'mTvLearningCoin'", TextView.class);
    target.mLlFree = Utils.findRequiredViewAsType(source, R.id.ll_free, "field 'mLlFree'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BooksRecommendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mLlMoneyHint = null;
    target.mTvLearningCoin = null;
    target.mLlFree = null;
  }
}

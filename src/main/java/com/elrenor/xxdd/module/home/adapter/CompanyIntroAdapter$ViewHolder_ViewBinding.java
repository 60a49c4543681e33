/*
 * Fills, and later clears, the two view fields of a CompanyIntroAdapter.ViewHolder: an image and
 * an AutoSplitTextView found by id under the row's root view. unbind nulls the stored holder
 * first, so a second call throws instead of running again.
 */
package com.elrenor.xxdd.module.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.text.AutoSplitTextView;

public class CompanyIntroAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyIntroAdapter.ViewHolder target;

  @UiThread
  public CompanyIntroAdapter$ViewHolder_ViewBinding(CompanyIntroAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvIntro = Utils.findRequiredViewAsType(source, R.id.iv_intro, "field 'mIvIntro'", ImageView.class);
    // The lookup throws if tv_intro is missing or is not an AutoSplitTextView.
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", AutoSplitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyIntroAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIntro = null;
    target.mTvIntro = null;
  }
}

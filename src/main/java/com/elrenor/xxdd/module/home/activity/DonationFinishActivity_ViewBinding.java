/*
 * Binds the cover ImageView and the title and intro TextViews of DonationFinishActivity by id, and
 * clears them on unbind. The one-argument constructor looks inside the window's decor view, so the
 * content view must already be set.
 */
package com.elrenor.xxdd.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class DonationFinishActivity_ViewBinding implements Unbinder {
  private DonationFinishActivity target;

  @UiThread
  public DonationFinishActivity_ViewBinding(DonationFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DonationFinishActivity_ViewBinding(DonationFinishActivity target, View source) {
    this.target = target;

    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DonationFinishActivity target = this.target;
    // Guards against a second unbind: target is nulled before the fields, so the next call finds
    // it null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvTitle = null;
    target.mTvIntro = null;
  }
}

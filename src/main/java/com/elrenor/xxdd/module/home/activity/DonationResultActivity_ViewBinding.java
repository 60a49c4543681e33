/*
 * Binds the three amount TextViews of DonationResultActivity and routes clicks on btn_finish to
 * onFinishClick. The button view is kept in btnFinishView so that unbind can remove its listener
 * as well as clearing the text fields.
 */
package com.elrenor.xxdd.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class DonationResultActivity_ViewBinding implements Unbinder {
  private DonationResultActivity target;

  /**
   * Held only so that unbind can detach the click listener.
   */
  private View btnFinishView;

  @UiThread
  public DonationResultActivity_ViewBinding(DonationResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DonationResultActivity_ViewBinding(final DonationResultActivity target, View source) {
    this.target = target;

    target.mTvIntegralDeduction = Utils.findRequiredViewAsType(source, R.id.tv_integral_deduction, "field 'mTvIntegralDeduction'", TextView.class);
    target.mTvEduDonation = Utils.findRequiredViewAsType(source, R.id.tv_edu_donation, "field 'mTvEduDonation'", TextView.class);
    target.mTvTotalDonation = Utils.findRequiredViewAsType(source, R.id.tv_total_donation, "field 'mTvTotalDonation'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onFinishClick'");
    btnFinishView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap reaches onFinishClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DonationResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvIntegralDeduction = null;
    target.mTvEduDonation = null;
    target.mTvTotalDonation = null;

    // Removing the listener drops the anonymous listener's reference to target along with the view
    // reference.
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}

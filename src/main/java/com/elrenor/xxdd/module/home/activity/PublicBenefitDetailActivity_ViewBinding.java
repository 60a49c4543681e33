/*
 * Finds the views of a PublicBenefitDetailActivity layout, assigns them to its fields and wires
 * the donation button to onDonationClick; unbind clears all of this. The one-argument constructor
 * searches the activity's decor view, and the other searches the root it is given. Each lookup
 * throws when a view is absent or of the wrong type. unbind may run only once, since it nulls
 * target and throws when called again.
 */
package com.elrenor.xxdd.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.text.AutoSplitTextView;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;

public class PublicBenefitDetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null here means the bindings were already released.
     */
    private PublicBenefitDetailActivity target;

    /**
     * Holds the donation button so unbind can remove its listener after the field on the activity
     * is nulled.
     */
    private View view2131296317;

    @UiThread
    public PublicBenefitDetailActivity_ViewBinding(PublicBenefitDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublicBenefitDetailActivity_ViewBinding(final PublicBenefitDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", MyToolBar.class);
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTargetAmount = Utils.findRequiredViewAsType(source, R.id.tv_target_amount, "field 'mTvTargetAmount'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", AutoSplitTextView.class);
        target.mTvRaiseAmount = Utils.findRequiredViewAsType(source, R.id.tv_raise_amount, "field 'mTvRaiseAmount'", TextView.class);
        target.mRvIntegral = Utils.findRequiredViewAsType(source, R.id.rv_integral, "field 'mRvIntegral'", RecyclerView.class);
        // The button backs both a field and a click method, so it is fetched once, cast for the
        // field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.btn_donation, "field 'mBtnDonation' and method 'onDonationClick'");
        target.mBtnDonation = Utils.castView(view, R.id.btn_donation, "field 'mBtnDonation'", Button.class);
        view2131296317 = view;
        // The debouncing listener merges rapid repeated taps into one doClick, so one quick double
        // tap does not open two confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDonationClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublicBenefitDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mIvCover = null;
        target.mTvName = null;
        target.mTvTargetAmount = null;
        target.mTvDesc = null;
        target.mTvRaiseAmount = null;
        target.mRvIntegral = null;
        target.mBtnDonation = null;

        // The listener captures target, so it is detached to stop the button from keeping the
        // released activity reachable.
        view2131296317.setOnClickListener(null);
        view2131296317 = null;
    }
}

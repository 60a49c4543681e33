/*
 * Finds the refresh layout and the RecyclerView of a PublicBenefitActivity and assigns them to its
 * fields; unbind nulls them again. No click listeners are bound here, so unbind only has to clear
 * the fields. The decor-view constructor is the usual entry, and the two-argument form accepts any
 * root that contains both views.
 */
package com.elrenor.xxdd.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;

public class PublicBenefitActivity_ViewBinding implements Unbinder {
    private PublicBenefitActivity target;

    @UiThread
    public PublicBenefitActivity_ViewBinding(PublicBenefitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublicBenefitActivity_ViewBinding(PublicBenefitActivity target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", MyRefreshLayout.class);
        target.mRvPublicBenefit = Utils.findRequiredViewAsType(source, R.id.rv_public_benefit, "field 'mRvPublicBenefit'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublicBenefitActivity target = this.target;
        // unbind is one-shot: target is cleared right after this check, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRvPublicBenefit = null;
    }
}

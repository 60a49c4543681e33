/*
 * Looks up each child view of a public benefit list item by id in the given root and stores it in
 * the matching field of a PublicBenefitAdapter.ViewHolder. unbind later releases the holder and
 * nulls each of those fields, and it may run only once per binding.
 */
package com.elrenor.xxdd.module.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class PublicBenefitAdapter$ViewHolder_ViewBinding implements Unbinder {
	/**
	 * Holder being populated; null after unbind marks the bindings as cleared.
	 */
	private PublicBenefitAdapter.ViewHolder target;
	@UiThread
	public PublicBenefitAdapter$ViewHolder_ViewBinding(PublicBenefitAdapter.ViewHolder target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing from the item layout or the view is not of the
		// requested class; the quoted field name appears only in that error.
		target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
		target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
		target.mTvPeriods = Utils.findRequiredViewAsType(source, R.id.tv_periods, "field 'mTvPeriods'", TextView.class);
		target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
		target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
		target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
		// The divider is bound as a plain View, so no type check is made.
		target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
		target.mTvSupportNum = Utils.findRequiredViewAsType(source, R.id.tv_support_num, "field 'mTvSupportNum'", TextView.class);
		target.mTvRaiseNum = Utils.findRequiredViewAsType(source, R.id.tv_raise_num, "field 'mTvRaiseNum'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PublicBenefitAdapter.ViewHolder target = this.target;
		// A second unbind fails here instead of silently nulling an already released holder.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIvCover = null;
		target.mTvName = null;
		target.mTvPeriods = null;
		target.mTvStatus = null;
		target.mTvProgress = null;
		target.mProgressBar = null;
		target.mVDivider = null;
		target.mTvSupportNum = null;
		target.mTvRaiseNum = null;
	}
}

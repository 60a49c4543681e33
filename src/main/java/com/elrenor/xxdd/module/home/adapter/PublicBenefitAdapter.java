/*
 * Shows public benefit campaign records as recycler rows built from item_public_benefit. bindVH
 * picks a cover drawable by position and sizes the cover to half its width. It then fills in the
 * name, periods, a status label, the funded percentage and the amounts, and routes taps to an
 * optional listener. The cover height from the first measured row is cached in mViewHeight, so
 * later rows set it directly without waiting for a measurement.
 */
package com.elrenor.xxdd.module.home.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRvAdapter;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.utils.MyImageUtils;
import com.elrenor.xxdd.module.home.model.response.PublicBenefitResponse;

import java.text.DecimalFormat;
import java.util.List;

public class PublicBenefitAdapter extends BaseRvAdapter<PublicBenefitAdapter.ViewHolder, PublicBenefitResponse> {
	/**
	 * Cached cover height in pixels; -1 means not measured yet.
	 */
	int                      mViewHeight = -1;
	/**
	 * May be null, in which case row taps do nothing.
	 */
	OnPublicBenefitClickListener mOnPublicBenefitClickListener;
	public void setOnPublicBenefitClickListener(OnPublicBenefitClickListener onPublicBenefitClickListener) {
		mOnPublicBenefitClickListener = onPublicBenefitClickListener;
	}
	public PublicBenefitAdapter(List<PublicBenefitResponse> list) {
		super(list);
	}
	/**
	 * Receives the adapter position and the record of the tapped row, as captured when that row
	 * was bound.
	 */
	public interface OnPublicBenefitClickListener {
		void onPublicBenefitClick(int position, PublicBenefitResponse data);
	}

	@Override public ViewHolder createVH(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(getViewInflate(R.layout.item_public_benefit, parent));
	}
	@Override public void bindVH(ViewHolder holder, int position) {
		PublicBenefitResponse data = getData().get(position);
		if (mViewHeight == -1) {
			// Cover height is half its width; measured once and cached for later items
			SizeUtils.forceGetViewSize(holder.mIvCover, new SizeUtils.onGetSizeListener() {
				// Runs once the cover has a laid out width; a width of 600 gives a height of 300.
				// Rows bound before this first callback also take this path, because the cache is
				// still -1.
				@Override public void onGetSize(View view) {
					ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
					layoutParams.height = view.getWidth() / 2;
					view.setLayoutParams(layoutParams);
					// Only the first callback to finish fills the cache, so later ones cannot
					// overwrite it.
					if (mViewHeight == -1) {
						mViewHeight = layoutParams.height;
					}

					// Positions 0 to 3 each get their own background; any other position keeps the
					// first one.
					int res = R.mipmap.bg_public_benefit_0;
					switch (position) {
						case 0:
							res = R.mipmap.bg_public_benefit_0;
							break;
						case 1:
							res = R.mipmap.bg_public_benefit_1;
							break;
						case 2:
							res = R.mipmap.bg_public_benefit_2;
							break;
						case 3:
							res = R.mipmap.bg_public_benefit_3;
							break;
					}
					MyImageUtils.disposeImageWithConner(holder.mIvCover, res, R.mipmap.placeholder_banner);
				}
			});
		} else {
			// The cache is already filled, so the height is applied at once without measuring.
			ViewGroup.LayoutParams layoutParams = holder.mIvCover.getLayoutParams();
			layoutParams.height = mViewHeight;
			holder.mIvCover.setLayoutParams(layoutParams);

			int res = R.mipmap.bg_public_benefit_0;
			switch (position) {
				case 0:
					res = R.mipmap.bg_public_benefit_0;
					break;
				case 1:
					res = R.mipmap.bg_public_benefit_1;
					break;
				case 2:
					res = R.mipmap.bg_public_benefit_2;
					break;
				case 3:
					res = R.mipmap.bg_public_benefit_3;
					break;
			}
			MyImageUtils.disposeImageWithConner(holder.mIvCover, res, R.mipmap.placeholder_banner);
		}

		holder.mTvName.setText(data.getName());
		holder.mTvPeriods.setText(data.getPeriods());
		int    status;
		String statusMsg;
		status = data.getStatus();
		// Status 1 shows as in progress and 2 as ended; every other value, including 0, shows as
		// not started.
		switch (status) {
			case 1:
				statusMsg = MyApplication.getStrings(R.string.doing);
				break;
			case 2:
				statusMsg = MyApplication.getStrings(R.string.ending);
				break;
			default:
				statusMsg = MyApplication.getStrings(R.string.un_start);
				break;
		}
		holder.mTvStatus.setText(statusMsg);

		// Percent funded, truncated toward zero: 2,550 raised of a 10,000 target gives 25.5, shown
		// as 25%.
		int progress = (int) (data.getRaisedAmount() * 100.0 / data.getTargetAmount());
		holder.mProgressBar.setProgress(progress);
		holder.mTvProgress.setText(progress + "%");
		// The first row hides the supporter count and its divider; every other row shows them with
		// the raised-people number.
		if (position == 0) {
			holder.mTvSupportNum.setVisibility(View.GONE);
			holder.mVDivider.setVisibility(View.GONE);
		} else {
			holder.mTvSupportNum.setVisibility(View.VISIBLE);
			holder.mVDivider.setVisibility(View.VISIBLE);
			holder.mTvSupportNum.setText(MyApplication.getStrings(R.string.public_benefit_support_num, "" + data.getRaisedPeopleNum()));
		}
		// Groups thousands and keeps at most two decimals, so 1234567.5 prints as 1,234,567.5 with
		// the default locale's separators.
		DecimalFormat df = new DecimalFormat("###,###,###.##");
		holder.mTvRaiseNum.setText(MyApplication.getStrings(R.string.public_benefit_raise_num, df.format(data.getRaisedAmount())));
		// The listener captures this bind's position and data; a rebind replaces it with fresh
		// values.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				if (mOnPublicBenefitClickListener != null) {
					mOnPublicBenefitClickListener.onPublicBenefitClick(position, data);
				}
			}
		});
	}
	public static class ViewHolder extends BaseViewHolder {
		public ViewHolder(View itemView) {
			super(itemView);
		}
		/**
		 * These fields are assigned by the generated binding class, not by this constructor.
		 */
		@BindView(R.id.iv_cover)
		ImageView  mIvCover;
		@BindView(R.id.tv_name)
		TextView   mTvName;
		@BindView(R.id.tv_periods)
		TextView   mTvPeriods;
		@BindView(R.id.tv_status)
		TextView   mTvStatus;
		@BindView(R.id.tv_progress)
		TextView   mTvProgress;
		@BindView(R.id.progress_bar)
		ProgressBar mProgressBar;
		@BindView(R.id.v_divider)
		View       mVDivider;
		@BindView(R.id.tv_support_num)
		TextView   mTvSupportNum;
		@BindView(R.id.tv_raise_num)
		TextView   mTvRaiseNum;
	}
}

/*
 * Draws a vertical timeline of company introduction entries, one row per CompanyIntroResponse, and
 * reports the tapped row by its position. Each row's check box mirrors the item's checked flag,
 * and the label is coloured to match. The connector line is hidden under the last row. A tap only
 * notifies the listener; the adapter itself neither changes which item is checked nor refreshes
 * rows.
 */
package com.elrenor.xxdd.module.home.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRvAdapter;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.module.home.model.response.CompanyIntroResponse;

import java.util.List;

/**
 * <pre>
 *     desc   : 公司简介页面 时间轴
 * </pre>
 */
public class CompanyIntroTimeLineAdapter extends BaseRvAdapter<CompanyIntroTimeLineAdapter.ViewHolder, CompanyIntroResponse> {
    OnTimeLineClickListener mOnTimeLineClickListener;

    public void setOnTimeLineClickListener(OnTimeLineClickListener onTimeLineClickListener) {
        mOnTimeLineClickListener = onTimeLineClickListener;
    }

    public CompanyIntroTimeLineAdapter(List<CompanyIntroResponse> data) {
        super(data);
    }

    @Override
    public ViewHolder createVH(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(getViewInflate(R.layout.item_company_intro_time_line, parent));
        return viewHolder;
    }

    @Override
    public void bindVH(ViewHolder holder, final int position) {
        CompanyIntroResponse data = getData().get(position);
        holder.mTvTimeLine.setText(data.getTimeLineName());
        // The colour is chosen from the check box after it has been set, so it follows the item's
        // isChecked value: accent colour when checked, secondary text colour otherwise.
        holder.mCbShape.setChecked(data.isChecked());
        if (holder.mCbShape.isChecked()) {  //选中状态
            holder.mTvTimeLine.setTextColor(MyApplication.getColors(R.color.colorAccent));
        } else {
            holder.mTvTimeLine.setTextColor(MyApplication.getColors(R.color.text_secondary_color));
        }
        // Only the last row hides its line. With 4 items, positions 0 to 2 show it and position 3
        // does not. Both branches set visibility because holders are reused.
        if (position == getData().size() - 1) {
            holder.mVLine.setVisibility(View.GONE);
        } else {
            holder.mVLine.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTimeLineClickListener != null) {
                    // Reports the position captured when this row was bound.
                    mOnTimeLineClickListener.onTimeLineClick(position);
                }
            }
        });
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_time_line)
        TextView mTvTimeLine;
        @BindView(R.id.cb_shape)
        CheckBox mCbShape;
        @BindView(R.id.v_line)
        View mVLine;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 点击事件
     */
    public interface OnTimeLineClickListener {
        void onTimeLineClick(int position);
    }
}

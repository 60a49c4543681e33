/*
 * Shows WisdomBeanDetailListResponse entries in rows built from item_wisdom_bean_detail. Each row
 * shows the entry's description, its time formatted as yyyy-MM-dd HH:mm, and its number with a
 * sign and colour chosen by status.
 */
package com.elrenor.xxdd.module.member.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRvAdapter;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.module.member.model.response.WisdomBeanDetailListResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WisdomBeanDetailAdapter extends BaseRvAdapter<WisdomBeanDetailAdapter.ViewHolder, WisdomBeanDetailListResponse> {
    /**
     * One formatter serves every bind. It uses the default locale and time zone.
     */
    SimpleDateFormat sdf;

    public WisdomBeanDetailAdapter(List<WisdomBeanDetailListResponse> data) {
        super(data);
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @Override
    public WisdomBeanDetailAdapter.ViewHolder createVH(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getViewInflate(R.layout.item_wisdom_bean_detail, parent));
    }

    @Override
    public void bindVH(ViewHolder holder, int position) {
        WisdomBeanDetailListResponse data = getData().get(position);
        holder.mTvDetail.setText(data.getDesc());
        // getTime is read as epoch milliseconds. For example, 60000 shows as 1970-01-01 00:01 in
        // UTC.
        holder.mTvDate.setText(sdf.format(new Date(data.getTime())));
        // Status 1 shows "+" with the plus colour, and status 2 shows "-" with the minus colour.
        // The number is appended as is, without removeTrim. Any other status leaves mTvState
        // untouched, so it keeps its previous text and colour.
        if (data.getStatus() == 1) {
            holder.mTvState.setText("+" + data.getNumber());
            holder.mTvState.setTextColor(MyApplication.getColors(R.color.color_text_money_plus));
        } else if (data.getStatus() == 2) {
            holder.mTvState.setText("-" + data.getNumber());
            holder.mTvState.setTextColor(MyApplication.getColors(R.color.color_text_money_minus));
        }
    }


    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_detail)
        TextView mTvDetail;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_state)
        TextView mTvState;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Shows a list of LearningCoinDetailListResponse entries, one row each. Each row gets the entry's
 * title, a formatted time, a prefixed balance, and a signed amount whose colour depends on the
 * entry's status. Rows are created from item_money_detail through the base class's getViewInflate.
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
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.module.member.model.response.LearningCoinDetailListResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MoneyDetailAdapter extends BaseRvAdapter<MoneyDetailAdapter.ViewHolder, LearningCoinDetailListResponse> {
    /**
     * Created once and reused for every bind. It uses the default locale and time zone.
     */
    SimpleDateFormat sdf;

    public MoneyDetailAdapter(List<LearningCoinDetailListResponse> data) {
        super(data);
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @Override
    public MoneyDetailAdapter.ViewHolder createVH(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getViewInflate(R.layout.item_money_detail, parent));
    }

    @Override
    public void bindVH(MoneyDetailAdapter.ViewHolder holder, int position) {
        LearningCoinDetailListResponse data = getData().get(position);
        holder.mTvDetail.setText(data.getTitle());
        // getTime is taken as milliseconds since the epoch. For example, 0 shows as 1970-01-01
        // 00:00 in a UTC time zone.
        holder.mTvDate.setText(sdf.format(new Date(data.getTime())));
        holder.mTvBalance.setText(MyApplication.getStrings(R.string.current_learning_coin_balance_with_colon) + AppExtraUtils.removeTrim(data.getBalance()));
        // Status 1 gets a plus sign and the plus colour. Statuses 2, 3 and 4 all get a minus sign
        // and the minus colour. For any other status, mTvState is not set here and keeps whatever
        // text and colour it already held.
        if (data.getStatus() == 1) {
            holder.mTvState.setText("+" + AppExtraUtils.removeTrim(data.getNumber()));
            holder.mTvState.setTextColor(MyApplication.getColors(R.color.color_text_money_plus));
        } else if (data.getStatus() == 2) {
            holder.mTvState.setText("-" + AppExtraUtils.removeTrim(data.getNumber()));
            holder.mTvState.setTextColor(MyApplication.getColors(R.color.color_text_money_minus));
        } else if (data.getStatus() == 3) {
            holder.mTvState.setText("-" + AppExtraUtils.removeTrim(data.getNumber()));
            holder.mTvState.setTextColor(MyApplication.getColors(R.color.color_text_money_minus));
        } else if (data.getStatus() == 4) {
            holder.mTvState.setText("-" + AppExtraUtils.removeTrim(data.getNumber()));
            holder.mTvState.setTextColor(MyApplication.getColors(R.color.color_text_money_minus));
        }
    }


    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_detail)
        TextView mTvDetail;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_balance)
        TextView mTvBalance;
        @BindView(R.id.tv_state)
        TextView mTvState;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Shows MyImpelListResponse entries as rows. createVH inflates item_my_impel; bindVH writes the
 * name, the phone passed through AppExtraUtils.displaySafePhone, and the join time formatted as a
 * date.
 */
package com.elrenor.xxdd.module.mine.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRvAdapter;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.module.mine.model.response.MyImpelListResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The users this user brought in: name, masked phone and the day they joined.
 */
public class MyImpelAdapter extends BaseRvAdapter<MyImpelAdapter.ViewHolder, MyImpelListResponse> {
    /**
     * One formatter serves all rows. SimpleDateFormat is not thread safe, so binding must stay on
     * one thread. It uses the device's default time zone and locale.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    public MyImpelAdapter(List<MyImpelListResponse> data) {
        super(data);
    }

    @Override
    public ViewHolder createVH(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getViewInflate(R.layout.item_my_impel, parent));
    }

    @Override
    public void bindVH(ViewHolder holder, int position) {
        MyImpelListResponse data = getData().get(position);
        holder.mTvName.setText(data.getName());
        holder.mTvPhone.setText(AppExtraUtils.displaySafePhone(data.getPhone()));
        // getTime is passed to Date, which reads it as milliseconds since the epoch; only the day
        // part is shown.
        holder.mTvTime.setText(sdf.format(new Date(data.getTime())));
    }

    public static class ViewHolder extends BaseRvAdapter.BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_phone)
        TextView mTvPhone;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

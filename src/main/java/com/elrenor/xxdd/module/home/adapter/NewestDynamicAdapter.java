/*
 * Lists news items as rows of cover, title, brief text and update time, built from
 * NewestDynamicListResponse items. createVH inflates item_newest_dynamic, and bindVH fills the row
 * from the item at its position. A tap hands the whole item, not just an id, to the listener from
 * setOnDynamicClickListener.
 */
package com.elrenor.xxdd.module.home.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRvAdapter;
import com.elrenor.xxdd.app.utils.MyImageUtils;
import com.elrenor.xxdd.app.utils.TimeUtil;
import com.elrenor.xxdd.module.home.model.response.NewestDynamicListResponse;

import java.util.List;

public class NewestDynamicAdapter extends BaseRvAdapter<NewestDynamicAdapter.ViewHolder, NewestDynamicListResponse> {


    OnDynamicClickListener mOnDynamicClickListener;

    public NewestDynamicAdapter(List<NewestDynamicListResponse> list) {
        super(list);
    }

    public interface OnDynamicClickListener {
        void onDynamicClick(NewestDynamicListResponse bean);
    }

    public void setOnDynamicClickListener(OnDynamicClickListener onDynamicClickListener) {
        mOnDynamicClickListener = onDynamicClickListener;
    }

    @Override
    public ViewHolder createVH(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getViewInflate(R.layout.item_newest_dynamic, parent));
    }

    @Override
    public void bindVH(ViewHolder holder, int position) {
        final NewestDynamicListResponse data = getData().get(position);
        // A null photo goes through with an empty url, so a recycled cover shows the placeholder.
        if(data.getPhoto() != null) {
            // A non-null photo is passed unchanged, so an empty string reaches the loader just as
            // the empty url used for null does.
            MyImageUtils.disposeImage(holder.mIvCover, data.getPhoto(), R.mipmap.placeholder_newest_dynamic);
        } else {
            MyImageUtils.disposeImage(holder.mIvCover, "", R.mipmap.placeholder_newest_dynamic);
        }
        holder.mTvTitle.setText(data.getTitle());
        holder.mTvDesc.setText(data.getBrief());
        // TimeUtil parses the update date string with a pattern that includes seconds into a
        // timestamp. It then formats the timestamp back with a pattern without seconds, so the row
        // shows the time only to the minute.
        holder.mTvTime.setText(TimeUtil.timeStamp2Date(TimeUtil.date2TimeStamp(data.getUpdateDate(),"yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd HH:mm"));
        // The tap reports the item captured at this bind. Rebinding a recycled row replaces the
        // listener, and taps do nothing while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDynamicClickListener != null) {
                    mOnDynamicClickListener.onDynamicClick(data);
                }
            }
        });
    }

    public static class ViewHolder extends BaseRvAdapter.BaseViewHolder {

        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}

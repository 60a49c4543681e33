/*
 * Lists past live sessions for replay. Each row shows a cover, title, optional speaker line and
 * time, and a tap reports the session's live id. createVH inflates item_look_back through
 * BaseRvAdapter. bindVH fills the row from the LookBackListResponse at that position and attaches
 * a new click listener each time. The listener is read when a tap happens, so it should be set
 * through setOnLiveLookBackClickListener before rows can be tapped.
 */
package com.elrenor.xxdd.module.study.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRvAdapter;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.utils.MyImageUtils;
import com.elrenor.xxdd.module.study.model.response.LookBackListResponse;

import java.util.List;

/**
 * 往期回顾适配器
 */

public class PreviousLookBackAdapter extends BaseRvAdapter<PreviousLookBackAdapter.ViewHolder, LookBackListResponse> {

    /**
     * Receives the live id of a tapped row. Every row's click handler reads this field when the
     * tap happens, not when the row is bound.
     */
    OnLiveLookBackClickListener mOnLiveLookBackClickListener;

    public PreviousLookBackAdapter(List<LookBackListResponse> data) {
        super(data);
    }

    public void setOnLiveLookBackClickListener(OnLiveLookBackClickListener onLiveLookBackClickListener) {
        this.mOnLiveLookBackClickListener = onLiveLookBackClickListener;
    }

    @Override
    public ViewHolder createVH(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getViewInflate(R.layout.item_look_back, parent));
    }

    @Override
    public void bindVH(ViewHolder holder, int position) {
        LookBackListResponse data = getData().get(position);
        LogUtils.i("data：" + data.toString());
        // The cover loads from the item's image URL, and the placeholder resource is passed for
        // the helper to show instead.
        MyImageUtils.disposeImage(holder.mIvCover, data.getLiveImageUrl(), R.mipmap.placeholder_newest_dynamic);
        holder.mTvTitle.setText(data.getLiveTitle());
        String liveSpeaker = data.getLiveSpeaker();
        // A null speaker and an empty speaker both hide the line. Otherwise the line is the
        // localized speaker label followed directly by the name, with no separator added.
        if (liveSpeaker != null) {
            if (!StringUtils.isEmpty(liveSpeaker)) {
                holder.mTvSpeaker.setVisibility(View.VISIBLE);
                holder.mTvSpeaker.setText(MyApplication.getStrings(R.string.main_speaker) + data.getLiveSpeaker());
            } else {
                holder.mTvSpeaker.setVisibility(View.GONE);
            }
        } else {
            holder.mTvSpeaker.setVisibility(View.GONE);
        }
        // The time line is always shown: the localized live-time label joined to the raw date
        // string from the response.
        holder.mTvTime.setText(MyApplication.getStrings(R.string.live_time) + data.getLiveDate());

        // The handler captures this bind's item, so rebinding a recycled row replaces it with a
        // handler for the new item's live id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnLiveLookBackClickListener.onLiveLookBackClick(data.getLiveId());
            }
        });
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_cover)
        RoundedImageView mIvCover;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_speaker)
        TextView mTvSpeaker;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Row-tap callback; it carries only the live id string, not the whole item.
     */
    public interface OnLiveLookBackClickListener {
        void onLiveLookBackClick(String liveId);
    }
}

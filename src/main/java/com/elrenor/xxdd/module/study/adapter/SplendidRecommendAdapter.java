/*
 * Shows recommended videos, with a cover, title and detail text on each row; tapping a row reports
 * its video id. createVH inflates item_splendid_recommend through BaseRvAdapter. bindVH copies a
 * BaseVideoListResponse into the row and sets a click handler. The listener is optional: with none
 * set, a tap does nothing.
 */
package com.elrenor.xxdd.module.study.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRvAdapter;
import com.elrenor.xxdd.app.utils.MyImageUtils;
import com.elrenor.xxdd.module.main.model.response.BaseVideoListResponse;

import java.util.List;

public class SplendidRecommendAdapter extends BaseRvAdapter<SplendidRecommendAdapter.ViewHolder, BaseVideoListResponse> {

    /**
     * May stay null; it is read at tap time, so setting it after rows are bound still takes
     * effect.
     */
    OnRecommendClickListener mOnRecommendClickListener;

    public SplendidRecommendAdapter(List<BaseVideoListResponse> data) {
        super(data);
    }

    public void setOnRecommendClickListener(OnRecommendClickListener onRecommendClickListener) {
        this.mOnRecommendClickListener = onRecommendClickListener;
    }

    @Override
    public ViewHolder createVH(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getViewInflate(R.layout.item_splendid_recommend, parent));
    }

    @Override
    public void bindVH(ViewHolder holder, int position) {
        BaseVideoListResponse data = getData().get(position);
        // The cover image comes from the video's image URL, with the recommend placeholder passed
        // as the fallback resource.
        MyImageUtils.disposeImage(holder.mIvCover,data.getImageUrl(),R.mipmap.placeholder_splendid_recommend);
        holder.mTvTitle.setText(data.getTitle());
        holder.mTvDesc.setText(data.getDetailInfo());

        // A new handler is attached on every bind, so a recycled row always reports the video id
        // of the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRecommendClickListener != null) {
                    mOnRecommendClickListener.onRecommendClick(data.getVideoId());
                }
            }
        });
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callback for a tapped recommendation; it receives only the video id.
     */
    public interface OnRecommendClickListener {
        void onRecommendClick(String videoId);
    }
}

/*
 * Lists video courses as rows of cover, title and level badge, and passes the tapped row's video
 * id to an optional listener. createVH inflates the public video course row layout. bindVH fills a
 * recycled holder from getData() at the given position and installs a click handler that checks
 * the listener only at tap time.
 */
package com.elrenor.xxdd.module.study.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRvAdapter;
import com.elrenor.xxdd.app.utils.MyImageUtils;
import com.elrenor.xxdd.module.main.model.response.BaseVideoListResponse;

import java.util.List;

public class VideoCourseAdapter extends BaseRvAdapter<VideoCourseAdapter.ViewHolder,BaseVideoListResponse> {

    public VideoCourseAdapter(List<BaseVideoListResponse> data) {
        super(data);
    }

    public static class ViewHolder extends BaseViewHolder{
        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.iv_level)
        ImageView mIvLevel;
        @BindView(R.id.tv_name)
        TextView mTvName;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public ViewHolder createVH(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getViewInflate(R.layout.item_public_video_course,parent));
    }

    /**
     * Stays null until setOnVideoCourseClickListener is called; rows tapped before then do
     * nothing.
     */
    OnVideoCourseClickListener mOnVideoCourseClickListener;

    public interface OnVideoCourseClickListener{
        void onVideoCourseClick(String videoId);
    }

    public void setOnVideoCourseClickListener(OnVideoCourseClickListener onVideoCourseClickListener) {
        mOnVideoCourseClickListener = onVideoCourseClickListener;
    }

    @Override
    public void bindVH(ViewHolder holder, int position) {
        // Captured as final so the click handler reports the video id of the item bound here, not
        // that of a position bound later into the same holder.
        final BaseVideoListResponse data = getData().get(position);
        MyImageUtils.disposeImage(holder.mIvCover,data.getImageUrl(),R.mipmap.placeholder_boss_zheng_edu);
        holder.mTvName.setText(data.getTitle());

        // freeLevel is compared as a string: "0" shows the free icon, "1" the blue V and "2" the
        // yellow V. Any other value, null included, clears the badge.
        if (StringUtils.equals("0",data.getFreeLevel())){
            holder.mIvLevel.setImageResource(R.mipmap.icon_free);
        }else if (StringUtils.equals("1",data.getFreeLevel())){
            holder.mIvLevel.setImageResource(R.mipmap.icon_blue_v);
        }else if (StringUtils.equals("2",data.getFreeLevel())){
            holder.mIvLevel.setImageResource(R.mipmap.icon_yellow_v);
        }else {
            // Clearing the drawable matters because holders are recycled: without it, a row with
            // an unknown level would keep the badge of the item it showed before.
            holder.mIvLevel.setImageDrawable(null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnVideoCourseClickListener != null){
                    mOnVideoCourseClickListener.onVideoCourseClick(data.getVideoId());
                }
            }
        });
    }
}

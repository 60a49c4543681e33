/*
 * Shows video courses in a RecyclerView, one row per BaseVideoListResponse: cover, top badge,
 * title, speaker, description and a price or free-level hint. bindVH decides each view's
 * visibility and text from string fields compared with StringUtils.equals, which also accepts
 * null. The hint container is set by several checks in turn, and the learning-coin check runs
 * last, so it has the final say. A tap on the row passes the video id to the OnVideoClickListener,
 * if one is set.
 */
package com.elrenor.xxdd.module.main.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRvAdapter;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.utils.MyImageUtils;
import com.elrenor.xxdd.module.main.model.response.BaseVideoListResponse;

import java.util.List;

public class BaseVideoListAdapter extends BaseRvAdapter<BaseVideoListAdapter.ViewHolder, BaseVideoListResponse> {
    OnVideoClickListener mOnVideoClickListener;

    public BaseVideoListAdapter(List<BaseVideoListResponse> list) {
        super(list);
    }

    public void setOnVideoClickListener(OnVideoClickListener onVideoClickListener) {
        mOnVideoClickListener = onVideoClickListener;
    }

    @Override
    public ViewHolder createVH(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getViewInflate(R.layout.item_base_course, parent));
    }

    @Override
    public void bindVH(ViewHolder holder, int position) {
        final BaseVideoListResponse data = getData().get(position);
        // When the image URL is null no load is made and the cover keeps whatever it showed
        // before; an empty URL is passed as "" together with the placeholder.
        if (data.getImageUrl() != null) {
            if (!StringUtils.isEmpty(data.getImageUrl())) {
                MyImageUtils.disposeImage(holder.mIvCover, data.getImageUrl(), R.mipmap.placeholder_course_choiceness);
            } else {
                MyImageUtils.disposeImage(holder.mIvCover, "", R.mipmap.placeholder_course_choiceness);
            }
        }
        // The top badge is hidden only when top equals "0"; null or any other value shows it.
        if (StringUtils.equals("0", data.getTop())) {
            holder.mIvTop.setVisibility(View.GONE);
        } else {
            holder.mIvTop.setVisibility(View.VISIBLE);
        }
        holder.mTvName.setText(data.getTitle());
        holder.mTvDesc.setText(data.getDetailInfo());


        // The speaker label, prefixed by the main_speaker string, and the Space are shown only for
        // a non-null, non-empty speaker.
        if (data.getSpeaker() != null) {
            if (!StringUtils.isEmpty(data.getSpeaker())) {
                holder.mSpace.setVisibility(View.VISIBLE);
                holder.mTvSpeaker.setVisibility(View.VISIBLE);
                holder.mTvSpeaker.setText(MyApplication.getStrings(R.string.main_speaker) + data.getSpeaker());
            } else {
                holder.mSpace.setVisibility(View.GONE);
                holder.mTvSpeaker.setVisibility(View.GONE);
            }
        } else {
            holder.mSpace.setVisibility(View.GONE);
            holder.mTvSpeaker.setVisibility(View.GONE);
        }

        // The description's line count then decides the Space again: two or more lines show it,
        // whatever the speaker branch set.
        if (holder.mTvDesc.getLineCount() >= 2) {
            holder.mSpace.setVisibility(View.VISIBLE);
        } else {
            holder.mSpace.setVisibility(View.GONE);
        }

        // levelType 0===表示是猩级类型  1===表示是VIP类型
        // free_level  0==无  1==蓝V  2==黄V
        // vip_level  0==无  1==普通VIP  2==高级VIP
        if (StringUtils.equals("0",data.getLevelType())) {
            // Within levelType "0", freeLevel "0" hides the hint and "1" or "2" show the blue or
            // yellow free label; any other value leaves the hint as it was.
            if (StringUtils.equals("0",data.getFreeLevel())) {
                holder.mLlMoneyHint.setVisibility(View.GONE);
            }
            if (StringUtils.equals("1",data.getFreeLevel())) {
                holder.mLlMoneyHint.setVisibility(View.VISIBLE);
                holder.mTvFreeType.setText(R.string.blue_v_free);
            }
            if (StringUtils.equals("2",data.getFreeLevel())) {
                holder.mLlMoneyHint.setVisibility(View.VISIBLE);
                holder.mTvFreeType.setText(R.string.yellow_v_free);
            }
        }


        // For levelType "1", vipLevel "1" and "2" both show the same vip_free label, and "0" hides
        // the hint.
        if (StringUtils.equals("1",data.getLevelType())) {
            if (StringUtils.equals("0",data.getVipLevel())) {
                holder.mLlMoneyHint.setVisibility(View.GONE);
            }
            if (StringUtils.equals("1",data.getVipLevel())) {
                holder.mLlMoneyHint.setVisibility(View.VISIBLE);
                holder.mTvFreeType.setText(R.string.vip_free);
            }
            if (StringUtils.equals("2",data.getVipLevel())) {
                holder.mLlMoneyHint.setVisibility(View.VISIBLE);
                holder.mTvFreeType.setText(R.string.vip_free);
            }
        }

        // As the last check, this fixes the hint's visibility: "0" hides it even if a level branch
        // showed it, and any other value, null included, shows it, for example "30" followed by
        // the learning_coin string.
        if (StringUtils.equals("0", data.getLearnCoins())) {
            holder.mLlMoneyHint.setVisibility(View.GONE);
        } else {
            holder.mLlMoneyHint.setVisibility(View.VISIBLE);
            holder.mTvLearningCoin.setText(data.getLearnCoins() + MyApplication.getStrings(R.string.learning_coin));
        }

        // A new listener is set on each bind, so a tap always reports the video id of the data
        // currently bound to this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnVideoClickListener != null) {
                    mOnVideoClickListener.onCourseClick(data.getVideoId());
                }
            }
        });
    }

    public interface OnVideoClickListener {
        void onCourseClick(String id);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.iv_top)
        ImageView mIvTop;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_speaker)
        TextView mTvSpeaker;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.ll_money_hint)
        LinearLayout mLlMoneyHint;
        @BindView(R.id.tv_learning_coin)
        TextView mTvLearningCoin;
        @BindView(R.id.tv_free_type)
        TextView mTvFreeType;
        @BindView(R.id.space)
        Space mSpace;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

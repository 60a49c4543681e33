/*
 * Lists featured courses as rows built from BaseVideoListResponse items and reports taps by video
 * id. bindVH loads the cover with a placeholder, then sets title, speaker, description and a
 * pinned marker. It works out the price area in passes: levelType with the free or vip level
 * first, then learnCoins. Later passes write to the same views, so the last one decides what is
 * shown.
 */
package com.elrenor.xxdd.module.home.adapter;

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

/**
 * <pre>
 *     desc   : 首页精选课程
 * </pre>
 */
public class CourseChoicenessAdapter extends BaseRvAdapter<CourseChoicenessAdapter.ViewHolder, BaseVideoListResponse> {

    /**
     * Null until setOnCourseClickListener is called; taps do nothing while it is null.
     */
    OnCourseClickListener mOnCourseClickListener;

    public void setOnCourseClickListener(OnCourseClickListener onCourseClickListener) {
        mOnCourseClickListener = onCourseClickListener;
    }

    public CourseChoicenessAdapter(List<BaseVideoListResponse> data) {
        super(data);
    }

    @Override
    public ViewHolder createVH(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(getViewInflate(R.layout.item_base_course, parent));
        return viewHolder;
    }

    @Override
    public void bindVH(ViewHolder holder, int position) {
        BaseVideoListResponse data = getData().get(position);
        MyImageUtils.disposeImage(holder.mIvCover, data.getImageUrl(), R.mipmap.placeholder_course_choiceness);
        holder.mTvName.setText(data.getTitle());
        //演讲人
        if (StringUtils.isEmpty(data.getSpeaker())) {
            holder.mTvSpeaker.setVisibility(View.GONE);
            holder.mSpace.setVisibility(View.GONE);
        } else {
            holder.mTvSpeaker.setVisibility(View.VISIBLE);
            holder.mSpace.setVisibility(View.VISIBLE);
            holder.mTvSpeaker.setText(MyApplication.getStrings(R.string.main_speaker) + data.getSpeaker());
        }
        holder.mTvDesc.setText(data.getDetailInfo());
        // The top marker shows for any top value other than the string "0", including null.
        if (StringUtils.equals("0", data.getTop())) {
            holder.mIvTop.setVisibility(View.GONE);
        } else {
            holder.mIvTop.setVisibility(View.VISIBLE);
        }
        holder.mTvName.setText(data.getTitle());  //课程标题
        // This second speaker pass runs after the first and sets the label to the bare name,
        // without the main_speaker prefix. A null or an empty speaker hides both the label and the
        // spacer.
        if (data.getSpeaker() != null) {  //演讲人
            if (!StringUtils.isEmpty(data.getSpeaker())) {
                holder.mSpace.setVisibility(View.VISIBLE);
                holder.mTvSpeaker.setVisibility(View.VISIBLE);
                holder.mTvSpeaker.setText(data.getSpeaker());
            } else {
                holder.mSpace.setVisibility(View.GONE);
                holder.mTvSpeaker.setVisibility(View.GONE);
            }
        } else {
            holder.mSpace.setVisibility(View.GONE);
            holder.mTvSpeaker.setVisibility(View.GONE);
        }
        //是否免费
        if (StringUtils.equals("0", data.getLevelType())) {
            if (StringUtils.equals("0", data.getFreeLevel())) {  //免费
                holder.mLlMoneyHint.setVisibility(View.GONE);
            }
            if (StringUtils.equals("1", data.getFreeLevel())) {  //蓝V
                holder.mLlMoneyHint.setVisibility(View.VISIBLE);
                holder.mTvFreeType.setText(R.string.blue_v_free);
            }
            if (StringUtils.equals("2", data.getFreeLevel())) {  //黄V
                holder.mLlMoneyHint.setVisibility(View.VISIBLE);
                holder.mTvFreeType.setText(R.string.yellow_v_free);
            }
        }
        if (StringUtils.equals("1", data.getLevelType())) {
            if (StringUtils.equals("0", data.getVipLevel())) {   //免费
                holder.mLlMoneyHint.setVisibility(View.GONE);
            }
            if (StringUtils.equals("1", data.getVipLevel())) {   //会员
                holder.mLlMoneyHint.setVisibility(View.VISIBLE);
                holder.mTvFreeType.setText(R.string.vip_free);
            }
            if (StringUtils.equals("2", data.getVipLevel())) {   //会员
                holder.mLlMoneyHint.setVisibility(View.VISIBLE);
                holder.mTvFreeType.setText(R.string.vip_free);
            }
        }
        //是否是付费
        if (StringUtils.equals("0", data.getLearnCoins())) {   //0：免费
            holder.mLlMoneyHint.setVisibility(View.GONE);
        } else {  //付费
            holder.mLlMoneyHint.setVisibility(View.VISIBLE);
            holder.mTvLearningCoin.setText(data.getLearnCoins()
                    + MyApplication.getStrings(R.string.learning_coin));
        }
        // Attached on each bind so that the listener captures this row's item and passes its video
        // id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCourseClickListener != null) {
                    mOnCourseClickListener.onCourseClick(data.getVideoId());
                }
            }
        });
    }

    /**
     * Unlike the holders of the other adapters, this one is an inner class, so each instance also
     * keeps a reference to its adapter.
     */
    public class ViewHolder extends BaseViewHolder {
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

    /**
     * 点击事件
     */
    public interface OnCourseClickListener {
        void onCourseClick(String id);
    }
}

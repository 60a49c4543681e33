/*
 * Lists video courses from BaseVideoListResponse items in a RecyclerView. Each bound row loads its
 * cover through MyImageUtils with a placeholder, shows the title, picks a level badge from the VIP
 * level string, and forwards row clicks as the video id to an optional listener. Every branch of
 * the badge choice writes the badge view.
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

public class BossEduAdapter extends BaseRvAdapter<BossEduAdapter.ViewHolder, BaseVideoListResponse> {

  OnBossEduClickListener mOnBossEduClickListener;

  public BossEduAdapter(List<BaseVideoListResponse> data) {
    super(data);
  }

  public void setOnBossEduClickListener(
      OnBossEduClickListener onBossEduClickListener) {
    mOnBossEduClickListener = onBossEduClickListener;
  }

  @Override
  public ViewHolder createVH(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(getViewInflate(R.layout.item_public_video_course, parent));
  }

  @Override
  public void bindVH(ViewHolder holder, int position) {
    final BaseVideoListResponse data = getData().get(position);

    // The placeholder drawable is passed along with the URL. What shows while the image loads, or
    // if it fails, depends on MyImageUtils.
    MyImageUtils.disposeImage(holder.mIvCover, data.getImageUrl(), R.mipmap.placeholder_boss_zheng_edu);
    holder.mTvName.setText(data.getTitle());
    // Only levels "0" (free) and "1" (VIP) set a badge. Any other value, or null, clears the badge.
    if (StringUtils.equals("0", data.getVipLevel())) {
      holder.mIvLevel.setImageResource(R.mipmap.icon_free);
    }
    else if (StringUtils.equals("1", data.getVipLevel())) {
      holder.mIvLevel.setImageResource(R.mipmap.icon_vip);
    }
    else {
      // Clearing matters because row holders are reused. Without it, a recycled row would keep the
      // badge of the item it last showed.
      holder.mIvLevel.setImageDrawable(null);
    }

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mOnBossEduClickListener != null) {
          // The listener receives only the video id of the item captured when this row was bound.
          mOnBossEduClickListener.onBossEduClick(data.getVideoId());
        }
      }
    });
  }

  public static class ViewHolder extends BaseRvAdapter.BaseViewHolder {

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

  public interface OnBossEduClickListener{
    void onBossEduClick(String id);
  }

}

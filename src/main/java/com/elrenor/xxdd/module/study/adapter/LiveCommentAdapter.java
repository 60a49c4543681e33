/*
 * Renders live-stream comments, with the commenter's avatar, name, time and comment text on each
 * row. BaseRvAdapter supplies the data list, the inflate helper and the BaseViewHolder that
 * ViewHolder extends. createVH inflates a row from item_live_comment. bindVH copies one
 * LiveCommentListResponse into the row's views.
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
import com.elrenor.xxdd.app.weidgt.text.ExpandableTextView;
import com.elrenor.xxdd.module.study.model.response.LiveCommentListResponse;

import java.util.List;

/**
 * 直播评论适配器
 */

public class LiveCommentAdapter extends BaseRvAdapter<LiveCommentAdapter.ViewHolder, LiveCommentListResponse> {

    public LiveCommentAdapter(List<LiveCommentListResponse> data) {
        super(data);
    }

    @Override
    public ViewHolder createVH(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getViewInflate(R.layout.item_live_comment, parent));
    }

    @Override
    public void bindVH(ViewHolder holder, int position) {
        LiveCommentListResponse data = getData().get(position);
        // Both a null URL and an empty URL fall back to the placeholder head image. Only a
        // non-empty URL is handed to disposeHead.
        if (data.getHeadUrl() != null) {
            if (!StringUtils.isEmpty(data.getHeadUrl())) {
                MyImageUtils.disposeHead(holder.mIvHead, data.getHeadUrl());
            } else {
                MyImageUtils.disposeImage(holder.mIvHead, R.mipmap.placeholder_head);
            }
        } else {
            MyImageUtils.disposeImage(holder.mIvHead, R.mipmap.placeholder_head);
        }
        // Name, time and comment are set on every bind, so a recycled row never keeps the previous
        // comment's text.
        holder.mTvName.setText(data.getUserName());
        holder.mTvTime.setText(data.getDate());
        holder.mTvComment.setText(data.getComment());
    }

    /**
     * Its four fields are filled by LiveCommentAdapter$ViewHolder_ViewBinding; it adds nothing to
     * BaseViewHolder beyond them.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_head)
        ImageView mIvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_comment)
        ExpandableTextView mTvComment;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

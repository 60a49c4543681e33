/*
 * Shows one RecyclerView row per video comment: avatar, name, date, like count, like checkbox and
 * expandable text. bindVH reads the response at the position and fills the holder, and taps on the
 * like box go to the single OnLikeClickListener set by the host. A comment already liked shows a
 * checked, disabled box. A tap by a signed-in user updates the row at once, checking the box and
 * adding one to the shown count, before the listener is called.
 */
package com.elrenor.xxdd.module.main.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRvAdapter;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.utils.MyImageUtils;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.app.weidgt.text.ExpandableTextView;
import com.elrenor.xxdd.module.main.model.response.BaseVideoCommentListResponse;

import java.util.List;

public class BaseVideoCommentAdapter extends BaseRvAdapter<BaseVideoCommentAdapter.ViewHolder, BaseVideoCommentListResponse> {
    /**
     * Null until setOnLikeClickListener is called; every use checks it for null.
     */
    OnLikeClickListener mOnLikeClickListener;

    public BaseVideoCommentAdapter(List<BaseVideoCommentListResponse> list) {
        super(list);
    }

    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        mOnLikeClickListener = onLikeClickListener;
    }

    @Override
    public ViewHolder createVH(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getViewInflate(R.layout.item_comment, parent));
    }

    @Override
    public void bindVH(ViewHolder holder, int position) {
        final BaseVideoCommentListResponse data = getData().get(position);
        // Both a null and an empty head URL fall back to the placeholder avatar.
        if (data.getHeadUrl() != null) {
            if (!StringUtils.isEmpty(data.getHeadUrl())) {
                MyImageUtils.disposeHead(holder.mIvHead, data.getHeadUrl());
            } else {
                MyImageUtils.disposeImage(holder.mIvHead, R.mipmap.placeholder_head);
            }
        } else {
            MyImageUtils.disposeImage(holder.mIvHead, R.mipmap.placeholder_head);
        }

        holder.mTvName.setText(data.getUserName());
        holder.mTvTime.setText(data.getDate());


        // Rows are recycled, so both branches set the checked and enabled states explicitly; a
        // liked comment cannot be toggled.
        if (data.isLike()) {
            holder.mCbIsLike.setChecked(true);
            holder.mCbIsLike.setEnabled(false);
        } else {
            if (UserUtils.isUserExist()) {
                holder.mCbIsLike.setChecked(false);
            } else {
                holder.mCbIsLike.setChecked(false);
            }
            holder.mCbIsLike.setEnabled(true);
        }


        // The like count arrives as a String, and null is shown as "0".
        if (data.getLikeNumber() == null) {
            holder.mTvLikeNumber.setText("0");
        } else {
            holder.mTvLikeNumber.setText(data.getLikeNumber());
        }

        // A new listener is set on each bind, so it captures this position's data and holder.
        holder.mCbIsLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a user the box stays unchecked and the listener only opens the login.
                if (!UserUtils.isUserExist()) {
                    holder.mCbIsLike.setChecked(false);
                    if (mOnLikeClickListener != null) {
                        mOnLikeClickListener.onLikeClick(data.getCommentId());
                    }
                    return;
                }
                // With a listener set, a count of "4" is shown as "5", and the box is disabled so
                // this row cannot send another like until it is bound again. Without a listener
                // the tap does nothing beyond the checkbox's own toggle.
                if (mOnLikeClickListener != null) {
                    holder.mCbIsLike.setChecked(true);
                    holder.mCbIsLike.setEnabled(false);
                    // a missing like count is shown as 0
                    int likeNumber = data.getLikeNumber() == null ? 0 : Integer.parseInt(data.getLikeNumber());
                    holder.mTvLikeNumber.setText(String.valueOf(likeNumber + 1));
                    mOnLikeClickListener.onLikeClick(data.getCommentId());
                }
            }
        });


        holder.mTvComment.setText(data.getComment());
    }

    private void initCheckBoxDrawable(CheckBox checkBox) {
        Drawable drawable = MyApplication.getResource().getDrawable(R.drawable.bg_like_selector);
        drawable.setBounds(0, 0, 20, 20);
        checkBox.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Receives the comment id both for a like and for a tap by a signed-out user, so an
     * implementation must check sign-in itself to tell the two apart.
     */
    public interface OnLikeClickListener {
        void onLikeClick(String id);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_head)
        ImageView mIvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.cb_like)
        CheckBox mCbIsLike;
        @BindView(R.id.tv_like_number)
        TextView mTvLikeNumber;
        @BindView(R.id.tv_comment)
        ExpandableTextView mTvComment;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Lists books as a cover and a title per row; a tap reports the book's id and title to an optional
 * listener. createVH inflates item_studies_of_chinese_books_list through BaseRvAdapter. bindVH
 * fills the row from the StudiesOfChineseBooksResponse at that position and attaches a click
 * handler bound to that item.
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
import com.elrenor.xxdd.module.study.model.response.StudiesOfChineseBooksResponse;

import java.util.List;

public class StudiesOfChineseBookListAdapter extends BaseRvAdapter<StudiesOfChineseBookListAdapter.ViewHolder, StudiesOfChineseBooksResponse> {

    /**
     * Optional listener; it is checked for null and read at tap time.
     */
    OnBooksClickListener mOnBooksClickListener;

    public StudiesOfChineseBookListAdapter(List<StudiesOfChineseBooksResponse> data) {
        super(data);
    }

    public void setOnBooksClickListener(OnBooksClickListener onBooksClickListener) {
        this.mOnBooksClickListener = onBooksClickListener;
    }


    @Override
    public ViewHolder createVH(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getViewInflate(R.layout.item_studies_of_chinese_books_list, parent));
    }

    @Override
    public void bindVH(ViewHolder holder, int position) {
        StudiesOfChineseBooksResponse data = getData().get(position);
        // The cover loads from the book's photo URL, with the books placeholder passed as the
        // fallback resource.
        MyImageUtils.disposeImage(holder.mIvCover, data.getPhoto(), R.mipmap.placeholder_studies_of_chinese_books);
        holder.mTvName.setText(data.getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap is ignored. Otherwise both the id and the
                // displayed title are passed, so the receiver does not need to look the book up
                // again.
                if (mOnBooksClickListener != null) {
                    mOnBooksClickListener.onBooksClick(data.getBookId(), data.getTitle());
                }
            }
        });
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.tv_name)
        TextView mTvName;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callback for a tapped book; it receives the book id and the title shown on the row.
     */
    public interface OnBooksClickListener {
        void onBooksClick(String bookId, String title);
    }
}

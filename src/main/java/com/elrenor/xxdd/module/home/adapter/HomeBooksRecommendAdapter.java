/*
 * Shows recommended books as list rows, each with a cover image and a book name taken from a
 * BooksRecommendListResponse. createVH inflates item_home_books_recommend for each row holder, and
 * bindVH fills that row from the item at its position. A tap on a row sends the book's id to the
 * listener given to setOnBooksClickListener, which may be left unset.
 */
package com.elrenor.xxdd.module.home.adapter;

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
import com.elrenor.xxdd.module.home.model.response.BooksRecommendListResponse;

import java.util.List;

public class HomeBooksRecommendAdapter extends BaseRvAdapter<HomeBooksRecommendAdapter.ViewHolder, BooksRecommendListResponse> {

    /**
     * This field is read when a row is tapped, not when it is bound, so a listener set after rows
     * are bound still receives their taps.
     */
    OnBooksClickListener mOnBooksClickListener;

    public interface OnBooksClickListener {
        void onBooksClick(String bookId);
    }

    public void setOnBooksClickListener(OnBooksClickListener OnBooksClickListener) {
        mOnBooksClickListener = OnBooksClickListener;
    }

    public HomeBooksRecommendAdapter(List<BooksRecommendListResponse> list) {
        super(list);
    }

    @Override
    public ViewHolder createVH(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getViewInflate(R.layout.item_home_books_recommend, parent));
    }

    @Override
    public void bindVH(ViewHolder holder, int position) {
        // The item is read at bind time and captured by the click handler below, so a tap reports
        // the book that the row showed at its last bind.
        final BooksRecommendListResponse data = getData().get(position);
        // A null image also goes through with an empty url, so a recycled cover is reset.
        // An empty one still goes through with an empty url and the book placeholder.
        if (data.getBookImg() != null) {
            if (StringUtils.isEmpty(data.getBookImg())) {
                MyImageUtils.disposeImage(holder.mIvCover, "", R.mipmap.placeholder_books_recommend_cover);
            } else {
                MyImageUtils.disposeImage(holder.mIvCover, data.getBookImg(), R.mipmap.placeholder_books_recommend_cover);
            }
        } else {
            MyImageUtils.disposeImage(holder.mIvCover, "", R.mipmap.placeholder_books_recommend_cover);
        }
        holder.mTvName.setText(data.getBookName());
        // Each bind replaces the old listener, which keeps a recycled row from reporting the book
        // it held before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while no listener is set.
                if (mOnBooksClickListener != null) {
                    mOnBooksClickListener.onBooksClick(data.getId());
                }
            }
        });
    }

    public static class ViewHolder extends BaseRvAdapter.BaseViewHolder {

        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.tv_name)
        TextView mTvName;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }
}

/*
 * Shows a list of books, each row with a cover image and a title, and reports a tapped row's book
 * id and title to an optional listener. The base adapter calls createVH to inflate a row and
 * bindVH to fill it from the data list at that position. The click handler reads the listener
 * field only at tap time, so a listener set after binding still receives clicks.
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

public class StudiesOfChineseBooksAdapter extends BaseRvAdapter<StudiesOfChineseBooksAdapter.ViewHolder,StudiesOfChineseBooksResponse> {


    public StudiesOfChineseBooksAdapter(List<StudiesOfChineseBooksResponse> data) {
        super(data);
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
     * Stays null until setOnStudiesOfChineseBooksClickListener is called; while null, taps on rows
     * do nothing.
     */
    OnStudiesOfChineseBooksClickListener mOnStudiesOfChineseBooksClickListener;

    public void setOnStudiesOfChineseBooksClickListener(OnStudiesOfChineseBooksClickListener onStudiesOfChineseBooksClickListener) {
        mOnStudiesOfChineseBooksClickListener = onStudiesOfChineseBooksClickListener;
    }

    public interface OnStudiesOfChineseBooksClickListener{
        void onStudiesOfChineseBooksClick(String bookId,String bookName);
    }


    @Override
    public ViewHolder createVH(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getViewInflate(R.layout.item_studies_of_chinese_books,parent));
    }

    @Override
    public void bindVH(ViewHolder holder, int position) {
        // Kept final so the click handler below keeps the item bound here; when the holder is
        // recycled for another position, bindVH installs a new handler holding the new item.
        final StudiesOfChineseBooksResponse data = getData().get(position);
        // Loads the book photo into the cover through MyImageUtils, with a book placeholder image.
        MyImageUtils.disposeImage(holder.mIvCover,
                data.getPhoto(),R.mipmap.placeholder_studies_of_chinese_books);
        holder.mTvName.setText(data.getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnStudiesOfChineseBooksClickListener != null){
                    mOnStudiesOfChineseBooksClickListener.onStudiesOfChineseBooksClick(data.getBookId(),data.getTitle());
                }
            }
        });
    }
}

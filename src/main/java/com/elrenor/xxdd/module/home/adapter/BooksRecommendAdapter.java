/*
 * Shows recommended books as list rows, one BooksRecommendListResponse per row, and reports taps
 * by book id. createVH inflates item_books_recommend into a ViewHolder whose @BindView fields the
 * companion binding class fills. bindVH reads the item at the row's position, sets cover, name and
 * brief, and picks either a price label or a free badge. The click listener is read at tap time,
 * so it can be set or replaced after rows are bound.
 */
package com.elrenor.xxdd.module.home.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRvAdapter;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.utils.MyImageUtils;
import com.elrenor.xxdd.module.home.model.response.BooksRecommendListResponse;

import java.util.List;

/**
 * <pre>
 *     desc   : 荐书
 * </pre>
 */
public class BooksRecommendAdapter extends BaseRvAdapter<BooksRecommendAdapter.ViewHolder, BooksRecommendListResponse> {
    /**
     * Null until setOnBooksClickListener is called; taps are ignored while it is null.
     */
    OnBooksClickListener mOnBooksClickListener;

    public void setOnBooksClickListener(OnBooksClickListener onBooksClickListener) {
        mOnBooksClickListener = onBooksClickListener;
    }

    public BooksRecommendAdapter(List<BooksRecommendListResponse> data) {
        super(data);
    }

    @Override
    public ViewHolder createVH(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(getViewInflate(R.layout.item_books_recommend, parent));
        return viewHolder;
    }

    @Override
    public void bindVH(ViewHolder holder, int position) {
        BooksRecommendListResponse data = getData().get(position);
        // Passes the cover URL together with a placeholder resource for the image view.
        MyImageUtils.disposeImage(holder.mIvCover, data.getBookImg(), R.mipmap.placeholder_books_recommend_cover);
        holder.mTvName.setText(data.getBookName());
        holder.mTvDesc.setText(data.getBookBrief());
        // Exactly one of the price hint and the free badge ends up visible. Both branches set both
        // views because a reused holder keeps the state of its previous row. Example: a cost of 12
        // shows the text 12 followed by the learning_coin string. The value is cast to int before
        // both the test and the label.
        if ((int) data.getLearnCoins() == 0) {
            holder.mLlMoneyHint.setVisibility(View.GONE);
            holder.mLlFree.setVisibility(View.VISIBLE);
        } else {
            holder.mLlMoneyHint.setVisibility(View.VISIBLE);
            holder.mLlFree.setVisibility(View.GONE);
            holder.mTvLearningCoin.setText((int) data.getLearnCoins()
                    + MyApplication.getStrings(R.string.learning_coin));
        }
        // A new listener is attached on every bind so that it captures this row's item and reports
        // that item's id, not one from an earlier row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBooksClickListener != null) {
                    mOnBooksClickListener.onBooksClick(data.getId());
                }
            }
        });
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.ll_money_hint)
        LinearLayout mLlMoneyHint;
        @BindView(R.id.tv_learning_coin)
        TextView mTvLearningCoin;
        @BindView(R.id.ll_free)
        LinearLayout mLlFree;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 点击事件
     */
    public interface OnBooksClickListener {
        void onBooksClick(String id);
    }
}

/*
 * Recycler adapter for a list of strings shown as book conversion rows. createVH inflates the row
 * layout and wraps it in a ViewHolder whose annotated fields name the views to bind by id; bindVH
 * receives each holder and position.
 */
package com.elrenor.xxdd.module.mine.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRvAdapter;

import java.util.List;

public class BooksConversionAdapter extends BaseRvAdapter<BooksConversionAdapter.ViewHolder,String> {
    public BooksConversionAdapter(List<String> list) {
        super(list);
    }

    @Override
    public BooksConversionAdapter.ViewHolder createVH(@NonNull ViewGroup parent, int viewType) {
        // The layout must contain every id bound in ViewHolder, or binding the row fails.
        return new BooksConversionAdapter.ViewHolder(getViewInflate(R.layout.item_books_conversion, parent));
    }

    @Override
    public void bindVH(BooksConversionAdapter.ViewHolder holder, int position) {

    }

    /**
     * Fields are package-private, not private, so the binding class in this package can assign
     * them directly.
     */
    public static class ViewHolder extends BaseRvAdapter.BaseViewHolder{
        @BindView(R.id.tv_order_number)
        TextView mTvOrderNumber;
        @BindView(R.id.tv_create_time)
        TextView mTvCreateTime;
        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.tv_recipients)
        TextView mTvrecipients;
        @BindView(R.id.tv_phone)
        TextView mTvPhone;
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.tv_shipments_state)
        TextView mTvShipmentsState;
        @BindView(R.id.tv_shipments_time)
        TextView mTvshipmentsTime;

        public ViewHolder(View view) {
            super(view);
        }
    }
}

/*
 * Renders unused gift-conversion coupons in a RecyclerView. BaseRecyclerAdapter holds the list and
 * calls onShowView for each position. onCreateViewHolder inflates the coupon row layout, and
 * InnerViewHolder binds that row's views through ButterKnife. Each row shows a fixed default image
 * and title, plus the item's name and code after localized labels. The count view is not set here,
 * so it shows whatever the layout gives it.
 */
package com.elrenor.xxdd.module.member.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRecyclerAdapter;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.module.member.model.response.OnePageCardCoupon;

import java.util.List;

/**
 * 未使用
 */
public class CardCouponUnusedAdapter extends BaseRecyclerAdapter<CardCouponUnusedAdapter.InnerViewHolder, OnePageCardCoupon.CardCouponItem> {

    /**
     * Built once from the constructor's context and reused for every row.
     */
    LayoutInflater layoutInflater;

    public CardCouponUnusedAdapter(Context context) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
    }

    public CardCouponUnusedAdapter(Context context, List<OnePageCardCoupon.CardCouponItem> data) {
        super(context, data);
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void onShowView(InnerViewHolder holder, int position) {
        OnePageCardCoupon.CardCouponItem item = getData().get(position);

        // The icon and title are identical on every row; only the two description lines depend on
        // the item.
        holder.ivCard.setBackgroundResource(R.mipmap.icon_default_coupons);
        holder.txtTitle.setText(R.string.present_conversion_coupons);
        // Plain concatenation is used, so a null name or code appears as the text "null" after its
        // label.
        holder.txtDesc1.setText(MyApplication.getStrings(R.string.conversion_present_whith_colon) + item.getName());
        holder.txtDesc2.setText(MyApplication.getStrings(R.string.conversion_code_with_colon) + item.getCode());
    }

    @Override
    public InnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params and leaves adding
        // the row to RecyclerView.
        InnerViewHolder holder = new InnerViewHolder(layoutInflater.inflate(R.layout.item_card_coupon_unused_list, parent, false));
        return holder;
    }

    class InnerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_card)
        ImageView ivCard;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_desc_1)
        TextView txtDesc1;
        @BindView(R.id.txt_desc_2)
        TextView txtDesc2;
        @BindView(R.id.txt_count)
        TextView txtCount;

        public InnerViewHolder(View itemView) {
            super(itemView);
            // Populates the @BindView fields that onShowView reads. Without this call they stay
            // null.
            ButterKnife.bind(this, itemView);
        }
    }
}

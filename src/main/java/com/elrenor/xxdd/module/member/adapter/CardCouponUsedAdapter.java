/*
 * Renders used gift-conversion coupons in a RecyclerView. BaseRecyclerAdapter holds the list and
 * calls onShowView for each position. onCreateViewHolder inflates the coupon row layout, and
 * InnerViewHolder binds six views through ButterKnife. Rows show a fixed image and title and the
 * item's name and code after labels. They also show a fixed used label in the count view and the
 * item's time, formatted as a calendar day.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 已使用
 */
public class CardCouponUsedAdapter extends BaseRecyclerAdapter<CardCouponUsedAdapter.InnerViewHolder, OnePageCardCoupon.CardCouponItem> {

    LayoutInflater layoutInflater;
    /**
     * Formats a four-digit year, then a two-digit month and a two-digit day, each followed by a
     * literal unit character. It uses the default locale and time zone. One instance is shared by
     * all rows of this adapter.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");

    public CardCouponUsedAdapter(Context context) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
    }

    public CardCouponUsedAdapter(Context context, List<OnePageCardCoupon.CardCouponItem> data) {
        super(context, data);
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void onShowView(InnerViewHolder holder, int position) {
        OnePageCardCoupon.CardCouponItem item = getData().get(position);

        holder.ivCard.setBackgroundResource(R.mipmap.icon_default_coupons);
        holder.txtTitle.setText(R.string.present_conversion_coupons);
        holder.txtDesc1.setText(MyApplication.getStrings(R.string.conversion_present_whith_colon) + item.getName());
        holder.txtDesc2.setText(MyApplication.getStrings(R.string.conversion_code_with_colon) + item.getCode());
        // The count view carries a fixed already-used label rather than a number.
        holder.txtCount.setText(R.string.already_used);
        // getTime goes straight into new Date, so it is read as milliseconds since the epoch. Only
        // the day part is shown, in the device's time zone.
        holder.txtTime.setText(sdf.format(new Date(item.getTime())));
    }

    @Override
    public InnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The layout must contain
        // txt_time1, or binding the holder throws.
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
        @BindView(R.id.txt_time1)
        TextView txtTime;

        public InnerViewHolder(View itemView) {
            super(itemView);
            // Fills the six @BindView fields, including txtTime, before onShowView uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}

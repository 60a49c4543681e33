/*
 * Renders expired gift-conversion coupons in a RecyclerView. BaseRecyclerAdapter holds the item
 * list and calls onShowView for each position. onCreateViewHolder inflates the shared coupon row
 * layout, and InnerViewHolder binds that row's views through ButterKnife. Every row shows the same
 * default image and title, the item's name and code after localized labels, and a fixed past-due
 * label in the count view.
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
 * 已过期
 */
public class CardCouponExpireAdapter extends BaseRecyclerAdapter<CardCouponExpireAdapter.InnerViewHolder, OnePageCardCoupon.CardCouponItem> {

    /**
     * Created from the constructor's context and reused for every row inflation.
     */
    LayoutInflater layoutInflater;

    public CardCouponExpireAdapter(Context context) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
    }

    public CardCouponExpireAdapter(Context context, List<OnePageCardCoupon.CardCouponItem> data) {
        super(context, data);
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void onShowView(InnerViewHolder holder, int position) {
        OnePageCardCoupon.CardCouponItem item = getData().get(position);

        // The icon and title are the same on every row; only the name and code come from the item.
        holder.ivCard.setBackgroundResource(R.mipmap.icon_default_coupons);
        holder.txtTitle.setText(R.string.present_conversion_coupons);
        // The label and value are joined by plain string concatenation, so a null name appears as
        // the text "null".
        holder.txtDesc1.setText(MyApplication.getStrings(R.string.conversion_present_whith_colon) + item.getName());
        holder.txtDesc2.setText(MyApplication.getStrings(R.string.conversion_code_with_colon) + item.getCode());
        holder.txtCount.setText(MyApplication.getStrings(R.string.already_past_due));
    }

    @Override
    public InnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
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
            // Fills the @BindView fields through the matching _ViewBinding class. This must happen
            // before onShowView touches those fields.
            ButterKnife.bind(this, itemView);
        }
    }
}

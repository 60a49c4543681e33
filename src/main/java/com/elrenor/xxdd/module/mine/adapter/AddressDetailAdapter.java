/*
 * Turns a list of AddressDetail objects into rows. onCreateViewHolder inflates item_address_detail
 * without attaching it, the holder binds its text views through ButterKnife, and onShowView copies
 * the entry at the row's position into them.
 */
package com.elrenor.xxdd.module.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRecyclerAdapter;
import com.elrenor.xxdd.module.member.model.response.AddressDetail;

/**
 * Shipping addresses: receiver, phone and address. Taps and long presses go to the listeners set
 * on the base adapter.
 */
public class AddressDetailAdapter extends BaseRecyclerAdapter<AddressDetailAdapter.InnerViewHolder, AddressDetail> {

    public AddressDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public void onShowView(InnerViewHolder holder, int position) {
        // Reads from the base adapter's list, so position must lie within it. All three values are
        // set on every bind because rows are recycled.
        AddressDetail data = getData().get(position);
        holder.txtName.setText(data.getName());
        holder.txtPhone.setText(data.getPhone());
        holder.txtAddress.setText(data.getAddress());
    }

    @Override
    public InnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attach false gives the row the RecyclerView's layout params without
        // adding it, because RecyclerView adds the row itself.
        return new InnerViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_address_detail, parent, false));
    }

    static class InnerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_phone)
        TextView txtPhone;
        @BindView(R.id.txt_address)
        TextView txtAddress;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

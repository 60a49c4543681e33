/*
 * Lists bank cards in a RecyclerView for picking a withdrawal card. BaseRecyclerAdapter holds the
 * card list, and onCreateViewHolder inflates one row and binds its views. onShowView fills that
 * row for a position and shows the mark on the card whose id matches curBankcardId.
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
import com.elrenor.xxdd.module.member.model.response.BankCard;

/**
 * The user's bank cards, shown as bank name and the last four digits, e.g. "Bank(1234)". The card
 * whose id equals curBankcardId, the one chosen before, carries the check mark.
 */
public class WithdrawBankCardAdapter extends BaseRecyclerAdapter<WithdrawBankCardAdapter.InnerViewHolder, BankCard> {

    /**
     * Null until setCurBankcardId is called, and in that case equals never matches, so no row
     * shows the mark.
     */
    private String curBankcardId;

    public WithdrawBankCardAdapter(Context context) {
        super(context);
    }

    /**
     * Only the stored id changes; rows already on screen keep their mark until they are bound
     * again.
     */
    public void setCurBankcardId(String curBankcardId) {
        this.curBankcardId = curBankcardId;
    }

    @Override
    public void onShowView(InnerViewHolder holder, int position) {
        BankCard card = getData().get(position);
        String cardNum = card.getCardNum();
        // Needs a card number of at least four characters: "6222021234" has length 10, so
        // substring(6) gives "1234"; a shorter number makes substring throw
        // StringIndexOutOfBoundsException.
        holder.txtCard.setText(card.getBankName().concat("(")
                .concat(cardNum.substring(cardNum.length() - 4)).concat(")"));
        // INVISIBLE keeps the mark's space, so the row layout does not shift between checked and
        // unchecked.
        holder.ivCheck.setVisibility(card.getId().equals(curBankcardId) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public InnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attach false gives the row the RecyclerView's layout params without
        // adding it to the parent here.
        return new InnerViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_withdraw_bank_card, parent, false));
    }

    static class InnerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_card)
        TextView txtCard;
        @BindView(R.id.iv_check)
        ImageView ivCheck;

        public InnerViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills txtCard and ivCheck once per holder, so onShowView can use
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}

package com.elrenor.xxdd.module.mine.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseRecyclerAdapter;
import com.elrenor.xxdd.module.member.activity.WithdrawChooseBankCardActivity;
import com.elrenor.xxdd.module.member.model.response.BankCard;

/**
 * The profile page's bank cards: the same list as for withdrawal (with adding a card), but a tap
 * opens the card's unbind screen instead of returning it.
 */
public class BankCardActivity extends WithdrawChooseBankCardActivity {

    @Override
    public void onItemClick(View itemView, int position) {
        RecyclerView list = findViewById(R.id.rv_list);
        BankCard bankCard = (BankCard) ((BaseRecyclerAdapter) list.getAdapter()).getData().get(position);
        Intent intent = new Intent(this, BankCardManagerActivity.class);
        intent.putExtra(BankCardManagerActivity.EXTRA_OBJ_BANK_CARD, bankCard);
        startActivity(intent);
    }
}

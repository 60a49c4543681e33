/*
 * Shows the user's bank cards in a pull-to-refresh list and returns the card the user taps to the
 * activity that started this one. onCreate builds the list and adapter in initView, then loads
 * cards through TradingManager. The same requestData call serves pull-to-refresh and the reload on
 * later resumes, such as coming back from the add-card screen. Every load, on success or error,
 * ends the refresh animation and hides both loading indicators. The chosen card goes back as a
 * result extra, and the activity then finishes.
 */
package com.elrenor.xxdd.module.member.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.base.page.BaseRecyclerAdapter;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.manager.TradingManager;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.module.member.adapter.WithdrawBankCardAdapter;
import com.elrenor.xxdd.module.member.model.response.BankCard;
import com.elrenor.xxdd.module.mine.activity.BankCardAddActivity;

import java.util.List;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class WithdrawChooseBankCardActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, SmoothRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;

    /**
     * Intent extra holding the id of the card currently selected. It is passed to the adapter
     * unchanged, so it is null when the caller leaves it out.
     */
    public final static String EXTRA_STRING_CUR_BANKCARD_ID = "bankcard_id";
    /**
     * Result extra under which onItemClick returns the BankCard the user tapped.
     */
    public final static String EXTRA_OBJ_BANKCARD = "bankcard";

    public final static int GET_BANKCARD = 100;
    /**
     * Stays false until the first onResume, which follows onCreate. This lets that first resume
     * skip a reload, because onCreate has already asked for one.
     */
    boolean isCreate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_choose_bank_card);
        showPageLoading();
        // initView must run before requestData, because onSuccess reads the adapter that initView
        // attaches to rvList.
        initView();
        requestData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Later resumes, such as returning from BankCardAddActivity, start a refresh. Its
        // onRefreshBegin callback reloads the list, so a newly added card appears.
        if (isCreate) refreshLayout.autoRefresh();
        else isCreate = true;
    }

    @OnClick(R.id.layout_add_card)
    public void onClickAddCard(View view) {
        ActivityUtils.startActivity(this, BankCardAddActivity.class);
    }

    public void requestData() {
        TradingManager.getInstance(getApplicationContext())
                .requestBankCardList(new MyCallback<List<BankCard>>() {
                    @Override
                    public void onSuccess(List<BankCard> response) {
                        // Replaces the adapter's whole data set with the server's list instead of
                        // appending to it.
                        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) rvList.getAdapter();
                        adapter.setData(response);
                        adapter.notifyDataSetChanged();
                        refreshLayout.refreshComplete();
                        hideLoadingDialog();
                        hidePageLoading();
                    }

                    @Override
                    public void onError(MyException e) {
                        // The toast is chosen in order. With no connection it shows the fixed
                        // network message; otherwise it shows the exception's message. With a
                        // connection and a null exception, nothing is shown.
                        if (!NetworkUtils.isConnected()) {
                            ToastUtils.showShort(R.string.network_connect_fail);
                        } else if (e != null) {
                            ToastUtils.showShort(e.getMessage());
                        }
                        // Runs on every error path, so the refresh indicator and the page loading
                        // view do not stay on screen.
                        refreshLayout.refreshComplete();
                        hideLoadingDialog();
                        hidePageLoading();
                    }
                });
    }

    @Override
    public void initView() {
        super.initView();

        String curBankcardId = getIntent().getStringExtra(EXTRA_STRING_CUR_BANKCARD_ID);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        WithdrawBankCardAdapter adapter = new WithdrawBankCardAdapter(getApplicationContext());
        adapter.setCurBankcardId(curBankcardId);
        adapter.setOnItemClickListener(this);
        rvList.setAdapter(adapter);

        refreshLayout.setMode(1);
        refreshLayout.setEnablePinContentView(true);
        refreshLayout.setEnableKeepRefreshView(true);
        refreshLayout.setEnablePinRefreshViewWhileLoading(true);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) rvList.getAdapter();
        // Looks up the card in the adapter's current list by the tapped position.
        BankCard bankCard = (BankCard) adapter.getData().get(position);

        Intent intent = new Intent();
        intent.putExtra(EXTRA_OBJ_BANKCARD, bankCard);
        // RESULT_OK with the card extra tells the caller a choice was made. Leaving the screen
        // without tapping a card keeps the default cancelled result.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        requestData();
    }

    @Override
    public void onRefreshComplete() {

    }
}

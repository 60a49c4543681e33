/*
 * Shows a paged list of card coupons requested from CardCouponManager with status 1 in a
 * pull-to-refresh RecyclerView. onViewCreated sets up views through initView, then creates a
 * single request object and loads page 1. Later gestures arrive in onRefreshBegin, which changes
 * that object's page before calling requestData. The response callback either replaces or appends
 * the adapter's items, sets the refresh layout's mode from the total page count, and on error
 * shows a retry placeholder for an empty list and steps the page back.
 */
package com.elrenor.xxdd.module.member.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.BaseFragment;
import com.elrenor.xxdd.app.base.page.BaseRecyclerAdapter;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.manager.CardCouponManager;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.module.member.adapter.CardCouponUnusedAdapter;
import com.elrenor.xxdd.module.member.model.request.CardCouponStatusListReqData;
import com.elrenor.xxdd.module.member.model.response.OnePageCardCoupon;

import java.util.List;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class CardCouponUnusedFragment extends BaseFragment implements
        BaseRecyclerAdapter.OnItemClickListener, SmoothRefreshLayout.OnRefreshListener{
    /**
     * Page number of the first page; it is compared with the request's page to choose between
     * replacing and appending.
     */
    int initPageIndex = 1;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_no_data)
    View layoutNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_refresh)
    TextView btnRefresh;
    @BindView(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;
    CardCouponManager manager;
    /**
     * Shared request whose page field acts as the paging cursor for every call.
     */
    CardCouponStatusListReqData data;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_coupon_unused, container, false);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Has to come first, because the callbacks cast rvList's adapter and change refreshLayout.
        initView(view);
        manager = CardCouponManager.getInstance(getContext());
        data = new CardCouponStatusListReqData();
        data.setStatus(1);
        data.setPage(initPageIndex);
        // The dialog appears only if the fragment is visible to the user at this point.
        if (getUserVisibleHint()){
            showLoadingDialog();
        }
        requestData(data);
    }

    /**
     * Because the shared field is passed in, the callback sees the page the object holds when the
     * response arrives.
     */
    private void requestData(final CardCouponStatusListReqData data){
        manager.requestCardCouponList(data, new MyCallback<OnePageCardCoupon>() {
            @Override
            public void onSuccess(OnePageCardCoupon response) {
                // Skips all view work when the fragment is no longer added.
                if (!isAdded()) {
                    return;
                }
                // Only an empty first page hides the list and shows the no-data image without a
                // retry button; an empty later page leaves the list as it is.
                if (response.getCurPage() == initPageIndex && response.getItems().size() == 0) {   //空布局
                    rvList.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                    ivNoData.setBackgroundResource(R.mipmap.no_data);
                    btnRefresh.setVisibility(View.GONE);
                } else {
                    rvList.setVisibility(View.VISIBLE);
                    layoutNoData.setVisibility(View.GONE);
                }
                // A first-page response replaces the items, and a later page appends, so two
                // load-mores after page 1 give pages 1, 2 and 3 in order.
                if (data.getPage() == initPageIndex) {
                    refreshList(response.getItems());
                } else {
                    appendList(response.getItems());
                }
                // more pages left: allow loading more, otherwise refresh only
                if (response.getTotalPage() > data.getPage()) {
                    refreshLayout.setMode(4);
                } else {
                    refreshLayout.setMode(1);
                }
                // Stops the pull or load-more animation that started this request.
                refreshLayout.refreshComplete();
                hideLoadingDialog();
            }

            @Override
            public void onError(MyException ex) {
                if (!isAdded()) {
                    return;
                }
                // When offline, the fixed no-network text wins over the exception message; a null
                // exception while online shows nothing.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.no_net);
                } else if (ex != null) {
                    ToastUtils.showShort(ex.getMessage());
                }
                // Either branch shows the no-network image and retry button only when the adapter
                // is empty; otherwise the current items stay.
                int size = getItemSize();
                if (!NetworkUtils.isConnected() && size == 0) {
                    rvList.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                    ivNoData.setBackgroundResource(R.mipmap.no_net);
                    btnRefresh.setVisibility(View.VISIBLE);
                } else {
                    if (size == 0) {
                        rvList.setVisibility(View.GONE);
                        layoutNoData.setVisibility(View.VISIBLE);
                        ivNoData.setBackgroundResource(R.mipmap.no_net);
                        btnRefresh.setVisibility(View.VISIBLE);
                    }
                }
                // Reverts the increment from onRefreshBegin, so a failed request for page 2 leaves
                // page 1 and the next load-more asks for page 2 again.
                if (data.getPage() > initPageIndex) {
                    data.setPage(data.getPage() - 1);
                }
                refreshLayout.refreshComplete();
                hideLoadingDialog();
            }
        });

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Vertical, non-reversed list.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(manager);
        CardCouponUnusedAdapter adapter = new CardCouponUnusedAdapter(getContext());
        adapter.setOnItemClickListener(this);
        rvList.setAdapter(adapter);
        // Starts in the mode used when no further pages remain, until a response shows more.
        refreshLayout.setMode(1);
        refreshLayout.setEnablePinContentView(true);
        refreshLayout.setEnableKeepRefreshView(true);
        refreshLayout.setEnablePinRefreshViewWhileLoading(true);
        // Pulls and load-more gestures are delivered to onRefreshBegin.
        refreshLayout.setOnRefreshListener(this);
    }

    @OnClick(R.id.tv_refresh)
    public void onClickRefersh(View view){
        // The retry goes through the refresh layout, so it reaches requestData via onRefreshBegin
        // like a user pull.
        refreshLayout.autoRefresh();
    }

    /**
     * Discards the previous items and shows only the given page.
     */
    private void refreshList(List<OnePageCardCoupon.CardCouponItem> items){
        CardCouponUnusedAdapter adapter = (CardCouponUnusedAdapter) rvList.getAdapter();
        adapter.setData(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds the given page after the current items.
     */
    private void appendList(List<OnePageCardCoupon.CardCouponItem> items){
        CardCouponUnusedAdapter adapter = (CardCouponUnusedAdapter) rvList.getAdapter();
        adapter.appendData(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * onError uses this count to decide whether to show the empty placeholder.
     */
    private int getItemSize(){
        CardCouponUnusedAdapter adapter = (CardCouponUnusedAdapter) rvList.getAdapter();
        return adapter.getItemCount();
    }

    /**
     * The position has to be within the adapter's data list.
     */
    private OnePageCardCoupon.CardCouponItem getItem(int position){
        CardCouponUnusedAdapter adapter = (CardCouponUnusedAdapter) rvList.getAdapter();
        return (OnePageCardCoupon.CardCouponItem) adapter.getData().get(position);
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        if (isRefresh) {
            data.setPage(initPageIndex);
            requestData(data);
        } else {
            data.setPage(data.getPage() + 1);
            requestData(data);
        }
    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void onItemClick(View view, int position) {

    }
}

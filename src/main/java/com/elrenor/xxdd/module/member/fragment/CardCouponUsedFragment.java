/*
 * Shows a paged list of card coupons, requested with status 2, in a RecyclerView, with
 * pull-to-refresh and load-more on a SmoothRefreshLayout. onViewCreated sets up the list and
 * refresh widget, builds one shared request object and sends the first-page request. After that,
 * onRefreshBegin moves that same request's page back to the first page for a refresh, or up by one
 * for load-more, before calling requestData again. The callback replaces or appends rows, switches
 * between the list and an empty or no-network placeholder, and sets the refresh mode from the
 * total page count.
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
import com.elrenor.xxdd.module.member.adapter.CardCouponUsedAdapter;
import com.elrenor.xxdd.module.member.model.request.CardCouponStatusListReqData;
import com.elrenor.xxdd.module.member.model.response.OnePageCardCoupon;

import java.util.List;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class CardCouponUsedFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, SmoothRefreshLayout.OnRefreshListener {

    /**
     * Page numbers start at 1. First-page detection in the callback, the refresh reset and the
     * error rollback all compare against this value.
     */
    int initPageIndex = 1;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmoothRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    View layoutNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_refresh)
    TextView btnRefresh;

    CardCouponManager manager;
    /**
     * One request object is shared by every call. Its page field is the only paging state, so
     * onRefreshBegin and onError change it in place, and the callback reads it when the response
     * arrives.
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

        initView(view);

        // The manager and request must exist before requestData, which uses both, so they are
        // created here ahead of the first request.
        manager = CardCouponManager.getInstance(getContext());
        data = new CardCouponStatusListReqData();
        data.setStatus(2);
        data.setPage(initPageIndex);
        // The loading dialog appears only when the fragment is visible to the user; the request is
        // sent either way.
        if (getUserVisibleHint()) {
            showLoadingDialog();
        }
        requestData(data);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // This local LinearLayoutManager shadows the manager field inside this method only.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(manager);
        final CardCouponUsedAdapter adapter = new CardCouponUsedAdapter(getContext());
        adapter.setOnItemClickListener(this);
        rvList.setAdapter(adapter);

        // mode 1: pull to refresh only
        refreshLayout.setMode(1);
        refreshLayout.setEnablePinContentView(true);
        refreshLayout.setEnableKeepRefreshView(true);
        refreshLayout.setEnablePinRefreshViewWhileLoading(true);
        refreshLayout.setOnRefreshListener(this);
    }

    @OnClick(R.id.tv_refresh)
    public void onClickRefersh(View v) {
        // Starts a refresh on the layout, which reaches onRefreshBegin and reloads from the first
        // page.
        refreshLayout.autoRefresh();
    }

    private void requestData(final CardCouponStatusListReqData data) {

        manager.requestCardCouponList(data, new MyCallback<OnePageCardCoupon>() {
            @Override
            public void onSuccess(OnePageCardCoupon response) {
                // The response can arrive after the fragment is detached, when its views may
                // already be unbound, so it is dropped.
                if (!isAdded()) {
                    return;
                }

                // The empty placeholder is shown only when the first page itself comes back empty.
                // An empty later page keeps the rows already shown.
                if (response.getCurPage() == initPageIndex && response.getItems().size() == 0) {
                    rvList.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                    ivNoData.setBackgroundResource(R.mipmap.no_data);
                    btnRefresh.setVisibility(View.GONE);
                } else {
                    rvList.setVisibility(View.VISIBLE);
                    layoutNoData.setVisibility(View.GONE);
                }

                // A first-page request replaces the adapter contents, and any later page is
                // appended. For example, page 3 adds its items below pages 1 and 2.
                if (data.getPage() == initPageIndex) {
                    refreshList(response.getItems());
                } else {
                    appendList(response.getItems());
                }

                // more pages left: allow refresh and load more, otherwise refresh only
                if (response.getTotalPage() > data.getPage()) {
                    // Example: with totalPage 3 and page 2 the mode is 4, so one more load-more
                    // can fetch page 3; at page 3 the mode drops back to 1.
                    refreshLayout.setMode(4);
                } else {
                    refreshLayout.setMode(1);
                }

                // The success and error paths both end the refresh indicator and hide the dialog,
                // so neither outcome leaves the pull view pinned.
                refreshLayout.refreshComplete();
                hideLoadingDialog();
            }

            @Override
            public void onError(MyException error) {
                // A failed later page is asked for again by the next load-more.
                if (data.getPage() > initPageIndex) {
                    data.setPage(data.getPage() - 1);
                }
                // The page rollback runs before this check, so the request's page is restored even
                // when the fragment is gone.
                if (!isAdded()) {
                    return;
                }

                // With no connection a fixed no-network message is shown. Otherwise the error's
                // own message is shown, if an error object was passed.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.no_net);
                } else {
                    if (error != null) {
                        ToastUtils.showShort(error.getMessage());
                    }
                }

                // The placeholder with its retry button replaces the list only when nothing has
                // been loaded yet. A failed load-more leaves the items already shown in place.
                int size = getItemSize();
                if (!NetworkUtils.isConnected() && (size == 0)) {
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

                refreshLayout.refreshComplete();
                hideLoadingDialog();
            }
        });
    }

    private void refreshList(List<OnePageCardCoupon.CardCouponItem> dataList) {
        // These helpers cast the adapter set in initView, so they rely on it still being a
        // CardCouponUsedAdapter.
        CardCouponUsedAdapter adapter = (CardCouponUsedAdapter) rvList.getAdapter();
        adapter.setData(dataList);
        adapter.notifyDataSetChanged();
    }

    private void appendList(List<OnePageCardCoupon.CardCouponItem> dataList) {
        CardCouponUsedAdapter adapter = (CardCouponUsedAdapter) rvList.getAdapter();
        adapter.appendData(dataList);
        adapter.notifyDataSetChanged();
    }

    private int getItemSize() {
        CardCouponUsedAdapter adapter = (CardCouponUsedAdapter) rvList.getAdapter();
        return adapter.getItemCount();
    }

    /**
     * Reads directly from the adapter's backing list, so an out-of-range position throws from
     * List.get.
     */
    private OnePageCardCoupon.CardCouponItem getItem(int position) {
        CardCouponUsedAdapter adapter = (CardCouponUsedAdapter) rvList.getAdapter();
        List<OnePageCardCoupon.CardCouponItem> datalist = adapter.getData();

        return datalist.get(position);
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // isRefresh is true for a pull-down refresh and false for load-more. Load-more raises the
        // page first, for example from 2 to 3, and onError lowers it again if that request fails.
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
}

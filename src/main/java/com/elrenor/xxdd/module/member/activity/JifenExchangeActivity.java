/*
 * Shows a three-column grid of points-exchange goods, fetched page by page from TradingManager,
 * with pull-down refresh and pull-up loading through MyRefreshLayout. The request object data
 * carries the current page number. onCreate starts it at page 1, and onRefreshBegin either resets
 * it or advances it. requestData sends it, replacing the list for page 1 and appending for later
 * pages. On success the refresh mode allows or stops further loading depending on the total page
 * count. On error the page number is rolled back so the next pull retries it. Tapping an item
 * opens BookGoodsActivity with the goods id, and an empty-state panel with a retry label covers
 * the no-data and failure cases.
 */
package com.elrenor.xxdd.module.member.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.base.page.BaseRecyclerAdapter;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.manager.TradingManager;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.module.member.adapter.JifenGoodsListAdapter;
import com.elrenor.xxdd.module.member.model.request.JifenExchangeListReqData;
import com.elrenor.xxdd.module.member.model.response.JifenGoods;
import com.elrenor.xxdd.module.member.model.response.OnePageJifenGoods;

import java.util.List;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class JifenExchangeActivity extends BaseActivity implements
        BaseRecyclerAdapter.OnItemClickListener, SmoothRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_books)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_refresh)
    TextView btnRefresh;

    /**
     * One request object is reused for every call; its page is the page last asked for, and
     * refresh, load-more and error rollback all change it.
     */
    JifenExchangeListReqData data;

    /**
     * Number of the first page, compared against both the requested page and the page reported in
     * the response.
     */
    int initPageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jifen_exchange);
        initView();
        data = new JifenExchangeListReqData();
        data.setPage(initPageIndex);
        showLoadingDialog();
        requestData(data);
    }

    /**
     * Adds spacing around each grid cell; it takes the column count so it can tell which items sit
     * in the first row.
     */
    class GridItemDecoration extends RecyclerView.ItemDecoration {

        private int smallSpacing;
        private int largeSpacing;
        private int span;

        public GridItemDecoration(int span) {
            this.span = span;
            smallSpacing = SizeUtils.dp2px(4);
            largeSpacing = SizeUtils.dp2px(16);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            // Positions below span form the first row; with span 3, positions 0 to 2 get a 16dp
            // top gap and position 3 onward gets 4dp.
            if (childAdapterPosition < span) {
                outRect.top = largeSpacing;
            } else {
                outRect.top = smallSpacing;
            }
            // 4dp on both sides of every cell gives 8dp between neighbouring columns and 4dp at
            // the screen edges.
            outRect.left = smallSpacing;
            outRect.right = smallSpacing;
            outRect.bottom = smallSpacing;
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Three columns; this must match the span given to GridItemDecoration, or the first-row
        // spacing covers the wrong items.
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 3, RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(manager);
        JifenGoodsListAdapter adapter = new JifenGoodsListAdapter(getApplicationContext());
        adapter.setOnItemClickListener(this);
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new GridItemDecoration(3));

        // mode 4 allows pull-up loading of further pages, mode 1 only pull-down refresh
        refreshLayout.setMode(4);
        refreshLayout.setEnablePinContentView(true);
        refreshLayout.setEnableKeepRefreshView(true);
        refreshLayout.setEnablePinRefreshViewWhileLoading(true);
        refreshLayout.setOnRefreshListener(this);
    }

    private void requestData(JifenExchangeListReqData data) {
        TradingManager.getInstance(this.getApplicationContext()).requestJifenExchangeList(data, new MyCallback<OnePageJifenGoods>() {
            @Override
            public void onSuccess(OnePageJifenGoods onePageJifenGoods) {
                // The empty panel shows only when the first page comes back empty; an empty later
                // page keeps the existing items visible.
                if (onePageJifenGoods.getCurPage() == initPageIndex && onePageJifenGoods.getGoodses().size() == 0) {
                    rvList.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                    ivNoData.setBackgroundResource(R.mipmap.no_data);
                    btnRefresh.setVisibility(View.GONE);
                } else {
                    rvList.setVisibility(View.VISIBLE);
                    layoutNoData.setVisibility(View.GONE);
                }
                // Replace or append is decided by the page that was requested, not the page in the
                // response.
                if (data.getPage() == initPageIndex) {
                    refreshList(onePageJifenGoods.getGoodses());
                } else {
                    appendList(onePageJifenGoods.getGoodses());
                }
                // Example: with totalPage 3, finishing page 2 keeps mode 4 so the next pull-up
                // asks for page 3, and finishing page 3 switches to mode 1, which ends load-more.
                if (onePageJifenGoods.getTotalPage() > data.getPage()) {
                    refreshLayout.setMode(4);
                } else {
                    refreshLayout.setMode(1);
                }
                // This ends the refresh or load animation on either path, and hideLoadingDialog
                // closes the dialog opened in onCreate.
                refreshLayout.refreshComplete();
                hideLoadingDialog();
            }

            @Override
            public void onError(MyException e) {
                // When offline a fixed no-network message is shown; otherwise the exception's own
                // message is shown, if there is one.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.no_net);
                } else {
                    if (e != null) {
                        ToastUtils.showShort(e.getMessage());
                    }
                }
                int size = getItemSize();
                // Both branches show the same panel with the retry label, and only when the list
                // is empty; if items are already shown, only the toast appears.
                if (!NetworkUtils.isConnected() && size == 0) {
                    // 没有网络且显示列表为空时候
                    rvList.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                    ivNoData.setBackgroundResource(R.mipmap.no_net);
                    btnRefresh.setVisibility(View.VISIBLE);
                } else if (size == 0) {
                    rvList.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                    ivNoData.setBackgroundResource(R.mipmap.no_net);
                    btnRefresh.setVisibility(View.VISIBLE);
                }
                // This undoes the increment from onRefreshBegin, so a failed page 3 puts data back
                // to page 2 and the next pull-up asks for page 3 again; page 1 is never lowered.
                if (data.getPage() > initPageIndex) {
                    data.setPage(data.getPage() - 1);
                }
                refreshLayout.refreshComplete();
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        JifenGoodsListAdapter adapter = (JifenGoodsListAdapter) rvList.getAdapter();
        List<JifenGoods> list = adapter.getData();
        // The click position is used directly as an index into the adapter's data list.
        final JifenGoods jifenGoods = list.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("goods.id", jifenGoods.getId());
        ActivityUtils.startActivity(bundle, this, BookGoodsActivity.class);
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // true means pull-down refresh from page 1; false means pull-up load-more, which the
        // layout offers only while in mode 4.
        if (isRefresh) {
            data.setPage(initPageIndex);
            requestData(data);
        } else {
            // The page is raised before the request, and onError lowers it again if the request
            // fails.
            data.setPage(data.getPage() + 1);
            requestData(data);
        }
    }

    @Override
    public void onRefreshComplete() {

    }

    private void refreshList(List<JifenGoods> list) {
        JifenGoodsListAdapter adapter = (JifenGoodsListAdapter) rvList.getAdapter();
        adapter.setData(list);
        // notifyDataSetChanged rebinds every item, both here and when appending.
        adapter.notifyDataSetChanged();
    }

    private void appendList(List<JifenGoods> list) {
        JifenGoodsListAdapter adapter = (JifenGoodsListAdapter) rvList.getAdapter();
        adapter.appendData(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Current number of items in the list, used by onError to decide whether to show the empty
     * panel.
     */
    private int getItemSize() {
        JifenGoodsListAdapter adapter = (JifenGoodsListAdapter) rvList.getAdapter();
        return adapter.getItemCount();
    }

    @OnClick(R.id.tv_refresh)
    public void onClickRefersh(View view) {
        // Starts a pull-down refresh from code, which comes back through onRefreshBegin with
        // isRefresh true and reloads page 1.
        refreshLayout.autoRefresh();
    }
}

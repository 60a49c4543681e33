/*
 * Shows a paged list of goods fetched through TradingManager inside a pull-to-refresh layout, and
 * opens a detail screen when a row is tapped. One request object, data, holds the page number that
 * onCreate, onRefreshBegin and the callbacks in requestData all share. A refresh resets it to
 * initPageIndex, a load-more raises it by one, and a failed load-more steps it back. On success,
 * the first page replaces the adapter's contents, later pages are appended, and the total page
 * count sets the refresh layout's mode. Empty and failed loads swap the list for a placeholder
 * view.
 */
package com.elrenor.xxdd.module.member.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.base.page.BaseRecyclerAdapter;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.manager.TradingManager;
import com.elrenor.xxdd.module.member.adapter.ZhihuidouGoodListAdapter;
import com.elrenor.xxdd.module.member.model.request.ZhihuidouGoodListReqData;
import com.elrenor.xxdd.module.member.model.response.OnePageZhihuidouGoods;

import java.util.List;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class WisdomBeanGoodListActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, SmoothRefreshLayout.OnRefreshListener {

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

    // 请求参数
    ZhihuidouGoodListReqData data;

    /**
     * 起始页码
     */
    int initPageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wisdom_bean_good_list);
        showPageLoading();
        // The request object is created before initView registers this activity as the refresh
        // listener, so onRefreshBegin always finds data set.
        data = new ZhihuidouGoodListReqData();
        data.setPage(initPageIndex);
        initView();
        // Both the page loader and the loading dialog stay up until a callback in requestData
        // hides them, on success or on failure.
        showLoadingDialog();
        requestData(data);

    }


    @Override
    public void initView() {
        super.initView();

        // 初始化RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);

        // refreshList, appendList, getItemSize, getItem and onItemClick all cast
        // rvList.getAdapter() back to ZhihuidouGoodListAdapter, so the adapter installed here must
        // keep that type.
        ZhihuidouGoodListAdapter adapter = new ZhihuidouGoodListAdapter(this);
        adapter.setOnItemClickListener(this);
        rvList.setAdapter(adapter);

        // 初始化刷新控件
        refreshLayout.setMode(1);
        refreshLayout.setEnablePinContentView(true);
        refreshLayout.setEnableKeepRefreshView(true);
        refreshLayout.setEnablePinRefreshViewWhileLoading(true);

        // The refresh layout calls onRefreshBegin on this activity, which is the only place that
        // changes the page number before a request.
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * 请求智慧豆商品列表数据
     * @param data  请求参数
     */
    private void requestData(ZhihuidouGoodListReqData data) {
        TradingManager.getInstance(getApplicationContext()).requestZhihuidouGoodList(data, new MyCallback<OnePageZhihuidouGoods>() {
            @Override
            public void onSuccess(OnePageZhihuidouGoods result) {
                // The empty state needs the response itself to report the first page with no
                // goods. For example, curPage 1 with 0 goods shows the no_data image and hides the
                // retry button. An empty later page keeps the list visible.
                if (result.getCurPage() == initPageIndex && result.getGoods().size() == 0) {
                    rvList.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                    ivNoData.setBackgroundResource(R.mipmap.no_data);
                    btnRefresh.setVisibility(View.GONE);
                } else {
                    rvList.setVisibility(View.VISIBLE);
                    layoutNoData.setVisibility(View.GONE);
                }

                // Replace or append is chosen from the page that was requested, not from
                // result.getCurPage(). Page 1 replaces the list and page 3 is appended.
                if (data.getPage() == initPageIndex) {
                    refreshList(result.getGoods());
                } else {
                    appendList(result.getGoods());
                }

                // 还有下一页时允许加载更多
                int totalPage = result.getTotalPage();
                // Example: totalPage 5 with page 2 requested sets mode 4, while page 5 of 5, or a
                // totalPage of 0, sets mode 1.
                if (totalPage > data.getPage()) {
                    refreshLayout.setMode(4);
                } else {
                    refreshLayout.setMode(1);
                }

                // Both callbacks end the same way, so the refresh indicator and both loaders are
                // always stopped whatever the outcome.
                refreshLayout.refreshComplete();
                hideLoadingDialog();
                hidePageLoading();
            }

            @Override
            public void onError(MyException e) {
                // Without a network a fixed message is shown. Otherwise the exception's message is
                // shown, and a null exception shows nothing.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.no_net);
                } else if (e != null) {
                    ToastUtils.showShort(e.getMessage());
                }

                // The placeholder appears only while the adapter holds no items. A failed
                // load-more keeps the rows already shown. Both branches set the same views, so an
                // empty list looks the same whether or not the network is up.
                int size = getItemSize();
                if (!NetworkUtils.isConnected() && size == 0) {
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
                // 加载更多失败时恢复页码，下次重新请求该页
                if (data.getPage() > initPageIndex) {
                    // Example: a failed request for page 3 sets the page back to 2, so the next
                    // load-more asks for page 3 again. A failed first page is left at
                    // initPageIndex.
                    data.setPage(data.getPage() - 1);
                }
                refreshLayout.refreshComplete();
                hideLoadingDialog();
                hidePageLoading();
            }
        });
    }

    /**
     * 点击重新加载数据
     * @param view
     */
    @OnClick(R.id.tv_refresh)
    public void onClickRefersh(View view) {
        // The retry button starts a refresh through the layout rather than calling requestData
        // itself.
        refreshLayout.autoRefresh();
    }

    /**
     * 更新列表数据
     * @param datalist  要显示的数据对象列表
     */
    private void refreshList(List<OnePageZhihuidouGoods.ZhuihuidouGood> datalist) {
        ZhihuidouGoodListAdapter adapter = (ZhihuidouGoodListAdapter) rvList.getAdapter();
        // setData replaces the whole list, and notifyDataSetChanged then redraws every row.
        adapter.setData(datalist);
        adapter.notifyDataSetChanged();
    }

    /**
     * 追加数据
     * @param datalist  要显示的数据对象列表
     */
    private void appendList(List<OnePageZhihuidouGoods.ZhuihuidouGood> datalist) {
        ZhihuidouGoodListAdapter adapter = (ZhihuidouGoodListAdapter) rvList.getAdapter();
        // appendData adds the new page after the existing items, so rows loaded earlier keep their
        // positions.
        adapter.appendData(datalist);
        adapter.notifyDataSetChanged();
    }

    private int getItemSize() {
        ZhihuidouGoodListAdapter adapter = (ZhihuidouGoodListAdapter) rvList.getAdapter();
        return adapter.getItemCount();
    }

    private OnePageZhihuidouGoods.ZhuihuidouGood getItem(int position) {
        ZhihuidouGoodListAdapter adapter = (ZhihuidouGoodListAdapter) rvList.getAdapter();
        // position indexes the adapter's data list directly and must be below its size.
        return (OnePageZhihuidouGoods.ZhuihuidouGood) adapter.getData().get(position);
    }

    @Override
    public void onItemClick(View view, int position) {
        ZhihuidouGoodListAdapter adapter = (ZhihuidouGoodListAdapter) rvList.getAdapter();
        // The tapped item's id goes to WisdomBeanGoodDetailActivity under the key "good_id".
        OnePageZhihuidouGoods.ZhuihuidouGood wisdomBeanGood = (OnePageZhihuidouGoods.ZhuihuidouGood) adapter.getData().get(position);
        String goodID = wisdomBeanGood.getId();
        Bundle bundle = new Bundle();
        bundle.putString("good_id", goodID);
        mStartActivity(WisdomBeanGoodDetailActivity.class, bundle, false);
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // true means pull-to-refresh and restarts at page 1. false means load-more and asks for
        // the next page, for example 2 becomes 3.
        if (isRefresh) {
            data.setPage(initPageIndex);
            requestData(data);
        } else {
            data.setPage(data.getPage() + 1);
            requestData(data);
        }
    }

    /**
     * Nothing happens here, because the request callbacks already hide the loaders and stop the
     * refresh.
     */
    @Override
    public void onRefreshComplete() {

    }
}

/*
 * Lists practice items in a two-column staggered grid and pages through them with pull-to-refresh
 * and load-more. onCreate sets up the list and refresh layout, then loads the first page. A shared
 * request object carries the page number between loads: it is reset to page on refresh and
 * incremented on load-more. loadData replaces the list when the request asks for the first page
 * and appends otherwise, then sets the refresh layout's mode by whether more pages remain. Tapping
 * an item opens BookGoodsActivity with that item's id.
 */
package com.elrenor.xxdd.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.adapter.BaseRecyclerAdapter;
import com.elrenor.xxdd.adapter.PracticeAdapter;
import com.elrenor.xxdd.manager.PracticeRepository;
import com.elrenor.xxdd.api.PracticeItem;
import com.elrenor.xxdd.api.PracticeRequest;
import com.elrenor.xxdd.api.PracticeResponse;
import com.elrenor.xxdd.ui.SpaceItemDecoration;
import com.elrenor.xxdd.util.callback.ResultCallback;

import java.util.List;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class PracticeActivity extends BaseActivity {
    @BindView(R.id.rv_practice)
    RecyclerView mRvPractice;
    @BindView(R.id.practice_activity)
    LinearLayoutCompat mActivity;
    @BindView(R.id.refresh_layout)
    SmoothRefreshLayout mSmoothRefreshLayout;
    RecyclerView.LayoutManager layoutManager;
    private final String TAG = "PracticeActivity";
    PracticeAdapter adapter;

    /**
     * Shared by loadFirstPage, the refresh listener and loadData's callbacks. It is created in
     * loadFirstPage, so the refresh listener depends on onCreate having run that first.
     */
    PracticeRequest request;

    /**
     * Number of the first page, used both to reset on refresh and to decide between replacing and
     * appending.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice);
        ButterKnife.bind(this);

        setupRecycler();

        loadFirstPage();
    }


    private void setupRecycler() {
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRvPractice.setLayoutManager(layoutManager);
        adapter = new PracticeAdapter(getApplicationContext());
        adapter.setOnItemClickListener(itemClickListener);
        mRvPractice.setAdapter(adapter);

        SpaceItemDecoration space = new SpaceItemDecoration(30);
        mRvPractice.addItemDecoration(space);

        // Pinning and keeping the refresh view hold it in place while a load runs; mode 4 is the
        // same value loadData sets when more pages remain.
        mSmoothRefreshLayout.setMode(4);
        mSmoothRefreshLayout.setEnablePinContentView(true);
        mSmoothRefreshLayout.setEnableKeepRefreshView(true);
        mSmoothRefreshLayout.setEnablePinRefreshViewWhileLoading(true);

        mSmoothRefreshLayout.setOnRefreshListener(refreshListener);
    }


    BaseRecyclerAdapter.OnItemClickListener itemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // The id comes from the adapter's current list at the clicked position and is passed
            // under the key "goods.id".
            String goodsId = ((PracticeAdapter) mRvPractice.getAdapter()).getItems().get(position).getId();
            LogUtils.d(TAG, "id：" + goodsId);
            Bundle bundle = new Bundle();
            bundle.putString("goods.id", goodsId);
            ActivityUtils.startActivity(bundle, PracticeActivity.this, BookGoodsActivity.class);
        }
    };


    SmoothRefreshLayout.OnRefreshListener refreshListener = new SmoothRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefreshComplete() {
        }

        @Override
        public void onRefreshBegin(final boolean isRefresh) {
            // A pull-down refresh resets to the first page; a load-more asks for the page after
            // the last one requested.
            if (isRefresh) {//刷新
                request.setPage(page);
                loadData(request);

            } else {//加载
                // The increment is written into the shared request before loading, so onFailure
                // can step it back.
                request.setPage(request.getPage() + 1);
                loadData(request);
            }

        }
    };

    private void loadFirstPage() {
        request= new PracticeRequest();
        request.setPage(page);
        showLoading();
        loadData(request);
    }

    private void loadData(final PracticeRequest request) {
        PracticeRepository.getInstance(getApplicationContext())
                .requestPractice(request, new ResultCallback<PracticeResponse>() {
                    @Override
                    public void onSuccess(PracticeResponse data) {
                        LogUtils.d("", data.toString());
                        // An empty first page shows a notice, and the line below still replaces
                        // the list with the empty one.
                        if (data.getPage() == page && data.getList().size() == 0) {
                            SnackbarUtils.showShort(mActivity, "暂无数据"
                                    , ContextCompat.getColor(getApplicationContext(), R.color.white)
                                    , ContextCompat.getColor(getApplicationContext(), R.color.blue));
                        }
                        // For example, after pages 1 and 2 have loaded, a refresh sets page 1 and
                        // the list is replaced; a load-more sets page 3 and its items are
                        // appended.
                        if (request.getPage() == page) {
                            setItems(data.getList());
                        } else {
                            appendItems(data.getList());
                        }

                        // With a pageCount of 3, a response to page 2 keeps mode 4 so more can
                        // load, while page 3 switches to mode 1.
                        if (data.getPageCount() > request.getPage()) {
                            mSmoothRefreshLayout.setMode(4);
                        } else {
                            mSmoothRefreshLayout.setMode(1);
                        }

                        mSmoothRefreshLayout.refreshComplete();
                        hideLoading();
                    }

                    @Override
                    public void onFailure(String code, Throwable error) {
                        // A "disconnect" code shows the server-error string; otherwise the error's
                        // message is shown when an error is present.
                        if ("disconnect".equals(code)) {
                            SnackbarUtils.showShort(mActivity, getApplicationContext().getString(R.string.err_txt_server_err)
                                    , ContextCompat.getColor(getApplicationContext(), R.color.white)
                                    , ContextCompat.getColor(getApplicationContext(), R.color.red));
                        } else if (error != null) {
                            SnackbarUtils.showShort(mActivity, error.getMessage()
                                    , ContextCompat.getColor(getApplicationContext(), R.color.white)
                                    , ContextCompat.getColor(getApplicationContext(), R.color.red));

                        }
                        // While the list is still empty, a second notice follows, worded either
                        // for no connection or for no data.
                        if ("disconnect".equals(code) && adapter.getItemCount() == 0) {
                            SnackbarUtils.showShort(mActivity, "网络未连接"
                                    , ContextCompat.getColor(getApplicationContext(), R.color.white)
                                    , ContextCompat.getColor(getApplicationContext(), R.color.yellow));
                        } else if (adapter.getItemCount() == 0) {
                            SnackbarUtils.showShort(mActivity, "无数据"
                                    , ContextCompat.getColor(getApplicationContext(), R.color.white)
                                    , ContextCompat.getColor(getApplicationContext(), R.color.yellow));
                        }
                        // Undoes a failed load-more: if page 3 failed, the request goes back to 2,
                        // so the next load-more asks for 3 again.
                        if (request.getPage() > page) {
                            request.setPage(request.getPage() - 1);
                        }
                        // Both the success and failure paths end the refresh animation and hide
                        // the loading view, so neither stays on after a failure.
                        mSmoothRefreshLayout.refreshComplete();
                        hideLoading();

                    }
                });
    }


    private void setItems(List<PracticeItem> practiceItems) {
        adapter.setData(practiceItems);
        // notifyDataSetChanged redraws every item after the adapter's list is replaced or
        // extended.
        adapter.notifyDataSetChanged();
    }


    private void appendItems(List<PracticeItem> practiceItems) {
        adapter.addData(practiceItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}

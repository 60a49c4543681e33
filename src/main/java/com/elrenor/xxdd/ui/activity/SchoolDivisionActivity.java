/*
 * Shows a paged list of division articles. onCreate sets up the RecyclerView and the refresh
 * layout, then requests page 1 of type 4. The loadData callback replaces the list for the first
 * page, appends for later pages, sets the layout mode by whether more pages remain, and shows an
 * empty or no-network placeholder. One shared request object carries the page number between
 * calls: a() resets or advances it, and a failed load-more steps it back. Tapping a row opens
 * MyWebViewActivity with the article's sharing extras.
 */
package com.elrenor.xxdd.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.adapter.BaseRecyclerAdapter;
import com.elrenor.xxdd.adapter.SchoolDivisionAdapter;
import com.elrenor.xxdd.api.ApiClient2;
import com.elrenor.xxdd.model.school.ArticleItem;
import com.elrenor.xxdd.model.school.DivisionPageResponse;
import com.elrenor.xxdd.request.school.DivisionListRequest;
import com.elrenor.xxdd.util.callback.ResultCallback;
import com.elrenor.xxdd.util.extra.ToastUtil;

import java.util.List;

import me.dkzwm.smoothrefreshlayout.e_2;

public class SchoolDivisionActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, e_2.g {

    @BindView(R.id.rv_list)
    android.support.v7.widget.RecyclerView rvList;

    @BindView(R.id.refreshLayout)
    e_2 refreshLayout;

    @BindView(R.id.layout_no_data)
    View layoutNoData;

    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    @BindView(R.id.btn_refresh)
    Button btnRefresh;

    /**
     * Shared by every load. Its page number is the only record of how far paging has gone.
     */
    DivisionListRequest request;
    /**
     * Never changed in this class, so it always means the first page. Comparing against it tells a
     * reload apart from a load-more.
     */
    int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_division);
        ButterKnife.bind(this);
        initViews();
        request = new DivisionListRequest();
        request.setType(4);
        request.setPage(currentPage);
        loadData(request);
        // Whichever callback runs calls hideLoading, whether it succeeds or fails.
        showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds all rows on each resume, including the first one after onCreate. This relies on
        // initViews having set the adapter.
        rvList.getAdapter().notifyDataSetChanged();
    }

    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        SchoolDivisionAdapter adapter = new SchoolDivisionAdapter(this);
        adapter.setOnItemClickListener(this);
        rvList.setAdapter(adapter);

        // The same mode that loadData sets when more pages remain.
        refreshLayout.setMode(4);
        refreshLayout.setEnablePinContentView(true);
        refreshLayout.setEnableKeepRefreshView(true);
        refreshLayout.setEnablePinRefreshViewWhileLoading(true);
        refreshLayout.setOnRefreshListener(this);

    }

    private void loadData(final DivisionListRequest request) {
        ApiClient2 dataManager = ApiClient2.getInstance(getApplicationContext());
        dataManager.getDivisionList(request, new ResultCallback<DivisionPageResponse>() {
            @Override
            public void onSuccess(DivisionPageResponse data) {
                // The empty placeholder appears only for an empty first page. An empty page 3, for
                // example, keeps the list visible and appends nothing.
                if (data.getPage() == currentPage && data.getList().size() == 0) {
                    rvList.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                    ivNoData.setBackgroundResource(R.mipmap.img_bg_no_data);
                    btnRefresh.setVisibility(View.GONE);
                } else {
                    rvList.setVisibility(View.VISIBLE);
                    layoutNoData.setVisibility(View.GONE);
                }
                // The decision uses the page that was requested, not the page in the response. A
                // request for page 2 appends.
                if (request.getPage() == currentPage) {
                    setListData(data.getList());
                } else {
                    appendListData(data.getList());
                }
                // More pages left: keep load more enabled
                if (data.getTotalPage() > request.getPage()) {
                    // For example, with totalPage 5: page 4 keeps mode 4, and page 5 switches to
                    // mode 1.
                    refreshLayout.setMode(4);
                } else {
                    refreshLayout.setMode(1);
                }
                refreshLayout.g();
                hideLoading();
            }

            @Override
            public void onError(String errorCode, Throwable errorBody) {
                if ("disconnect".equals(errorCode)) {
                    ToastUtil.show(SchoolDivisionActivity.this, R.string.err_txt_no_net);
                } else if (errorBody != null) {
                    ToastUtil.show(SchoolDivisionActivity.this, errorBody.getMessage());
                }

                // Both branches below show the same placeholder. If rows are already shown, an
                // error only shows a toast.
                int dataCount = getListItemCount();
                if ("disconnect".equals(errorCode) && dataCount == 0) {
                    rvList.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                    ivNoData.setBackgroundResource(R.mipmap.img_bg_no_net);
                    btnRefresh.setVisibility(View.VISIBLE);
                } else if (dataCount == 0) {
                    rvList.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                    ivNoData.setBackgroundResource(R.mipmap.img_bg_no_net);
                    btnRefresh.setVisibility(View.VISIBLE);
                }
                // A failed load more gives its page back so the next attempt asks for it again.
                if (request.getPage() != currentPage) {
                    // For example, a failed page 3 sets the request back to 2, so the next
                    // a(false) asks for page 3 again.
                    request.setPage(request.getPage() - 1);
                }
                refreshLayout.g();
                hideLoading();
            }
        });
    }

    /**
     * Replaces the adapter data. appendListData below adds to it instead, and both redraw the
     * whole list.
     */
    private void setListData(List<ArticleItem> items) {
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) rvList.getAdapter();
        adapter.setData(items);
        adapter.notifyDataSetChanged();
    }

    private void appendListData(List<ArticleItem> items) {
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) rvList.getAdapter();
        adapter.addData(items);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_refresh)
    public void onClickRefresh(View view) {
        // Retry goes through refreshLayout.h() and does not call loadData directly.
        refreshLayout.h();
    }

    private int getListItemCount() {
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) rvList.getAdapter();
        return adapter.getItemCount();
    }

    private ArticleItem getItem(int position) {
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) rvList.getAdapter();
        // The position must lie within the adapter data, and each element is cast to ArticleItem.
        return (ArticleItem) adapter.getData().get(position);
    }

    // Refresh listener: true reloads the first page, false loads the next page
    @Override
    public void a(boolean isRefresh) {
        // true sets the page back to 1. false moves it forward, for example from 2 to 3, before
        // loading.
        if (isRefresh) {
            request.setPage(currentPage);
            loadData(request);
        } else {
            request.setPage(request.getPage() + 1);
            loadData(request);
        }
    }

    @Override
    public void b() {

    }

    @Override
    public void onItemClick(View view, int position) {
        ArticleItem item = getItem(position);
        // The web page gets the article URL, a fixed title with auto_title set to false, and
        // sharing enabled with the article's title, content and image URL.
        Bundle extras = new Bundle();
        extras.putSerializable("url", item.getUrl());
        extras.putSerializable("title", getString(R.string.activity_web_division_title));
        extras.putSerializable("auto_title", false);
        extras.putBoolean("share_isOpen", true);
        extras.putString("share_title", item.getTitle());
        extras.putString("share_content", item.getContent());
        extras.putString("share_img_url", item.getImageUrl());

        ActivityUtils.startActivity(extras, SchoolDivisionActivity.this,
                MyWebViewActivity.class);

    }
}

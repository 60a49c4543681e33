/*
 * Lists campus sports articles (category 1) page by page with pull-to-refresh and load-more, and
 * opens a tapped article in MyWebViewActivity. onCreate binds the views and sets up the list and
 * refresh layout, then requests page 1. Every load goes through the single pageRequest object.
 * onRefreshBegin sets its page, loadData sends it, and the callbacks read that page again to
 * replace or append rows, decrementing it when a later page fails. Those callbacks also decide
 * whether the list, the empty picture or the offline picture with a retry button is shown.
 */
package com.elrenor.xxdd.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.model.division.ArticleItem;
import com.elrenor.xxdd.model.division.DivisionPageResponse;
import com.elrenor.xxdd.adapter.BaseRecyclerAdapter;
import com.elrenor.xxdd.adapter.SchoolSportAdapter;
import com.elrenor.xxdd.manager.ApiClient2;
import com.elrenor.xxdd.request.division.DivisionListRequest;
import com.elrenor.xxdd.util.callback.ResultCallback;
import com.elrenor.xxdd.util.extra.ToastUtil;

import java.util.List;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

/*
校园体育
 */
public class SchoolSportsActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, SmoothRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.refreshLayout)
    SmoothRefreshLayout refreshLayout;

    /**
     * Holds the placeholder shown when the list is hidden; ivNoData and btnRefresh inside it are
     * reconfigured per case by loadData's callbacks.
     */
    @BindView(R.id.layout_no_data)
    View layoutNoData;

    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    @BindView(R.id.btn_refresh)
    Button btnRefresh;

    /**
     * One request for every page; its page is read by the callbacks at response time, so it
     * reflects the latest onRefreshBegin call.
     */
    DivisionListRequest pageRequest;
    /**
     * The page treated as a full reload, which replaces rows instead of appending them.
     */
    int firstPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_sports);
        ButterKnife.bind(this);

        initViews();

        pageRequest = new DivisionListRequest();
        // Category 1 selects sports articles; the news screen uses category 2 with the same
        // request type.
        pageRequest.setCategory(1);
        pageRequest.setPage(firstPage);

        loadData(pageRequest);
        // Both loadData callbacks call hideLoading, so the indicator closes whatever the outcome.
        showLoading();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws all visible rows whenever the screen comes back to the front, such as after
        // returning from an opened article.
        rvList.getAdapter().notifyDataSetChanged();
    }

    private void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);
        SchoolSportAdapter adapter = new SchoolSportAdapter(this);
        adapter.setOnItemClickListener(this);
        rvList.setAdapter(adapter);

        // Matches the mode onSuccess picks when more pages remain, so load-more works before the
        // page count is known.
        refreshLayout.setMode(4);
        refreshLayout.setEnablePinContentView(true);
        refreshLayout.setEnableKeepRefreshView(true);
        refreshLayout.setEnablePinRefreshViewWhileLoading(true);
        // Both gesture kinds report to onRefreshBegin.
        refreshLayout.setOnRefreshListener(this);
    }


    private void loadData(DivisionListRequest request) {

        ApiClient2.getInstance(getApplicationContext()).fetchDivisions(request, new ResultCallback<DivisionPageResponse>() {
            @Override
            public void onSuccess(DivisionPageResponse result) {

                // Only an empty first page shows the no-data picture, without a retry button; an
                // empty later page leaves the list as it is.
                if (result.getPage() == firstPage && result.getItems().size() == 0) {
                    rvList.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                    ivNoData.setBackgroundResource(R.mipmap.img_bg_no_data);
                    btnRefresh.setVisibility(View.GONE);
                } else {
                    rvList.setVisibility(View.VISIBLE);
                    layoutNoData.setVisibility(View.GONE);
                }

                // Page 1 replaces everything, and any higher page is appended to the rows already
                // shown.
                if (request.getPage() == firstPage) {
                    showItems(result.getItems());
                } else {
                    appendItems(result.getItems());
                }

                // more pages left: allow loading more, else refresh only
                if (result.getPageCount() > request.getPage()) {
                    refreshLayout.setMode(4);
                } else {
                    refreshLayout.setMode(1);
                }
                // Stops the animation of the gesture that started this load.
                refreshLayout.refreshComplete();
                hideLoading();

            }

            @Override
            public void onFailure(String error, Throwable throwable) {
                if ("disconnect".equals(error)) {
                    ToastUtil.show(SchoolSportsActivity.this, R.string.err_txt_no_net);
                } else if (throwable != null) {
                    ToastUtil.show(SchoolSportsActivity.this, throwable.getMessage());
                }

                // Undoes the increment made by onRefreshBegin so the failed page is requested
                // again next time. For example, page 2 fails, the page goes back to 1, and the
                // next load-more asks for 2.
                if (request.getPage() > firstPage) {
                    request.setPage(request.getPage() - 1);
                }

                // After a failure, existing rows are kept; only an empty adapter brings up the
                // offline picture with the retry button.
                int loadedCount = getLoadedItemCount();

                if ("disconnect".equals(error) && loadedCount == 0) {
                    rvList.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                    ivNoData.setBackgroundResource(R.mipmap.img_bg_no_net);
                    btnRefresh.setVisibility(View.VISIBLE);
                } else {
                    if (loadedCount == 0) {
                        rvList.setVisibility(View.GONE);
                        layoutNoData.setVisibility(View.VISIBLE);
                        ivNoData.setBackgroundResource(R.mipmap.img_bg_no_net);
                        btnRefresh.setVisibility(View.VISIBLE);
                    }
                }


                refreshLayout.refreshComplete();
                hideLoading();
            }
        });
    }

    /**
     * Swaps in a new list and redraws every row.
     */
    private void showItems(List<ArticleItem> items) {
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) rvList.getAdapter();
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends to the current list and redraws every row.
     */
    private void appendItems(List<ArticleItem> items) {
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) rvList.getAdapter();
        adapter.addItems(items);
        adapter.notifyDataSetChanged();
    }


    @OnClick(R.id.btn_refresh)
    public void onClickRefresh(View view) {
        // Asks the refresh layout to refresh on its own, which leads back to onRefreshBegin.
        refreshLayout.autoRefresh();
    }

    private int getLoadedItemCount() {
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) rvList.getAdapter();
        return adapter.getItemCount();
    }


    /**
     * Indexes the adapter's list with the clicked position and casts the entry to ArticleItem.
     */
    private ArticleItem getItem(int location) {
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) rvList.getAdapter();
        return (ArticleItem) adapter.getItems().get(location);
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // Pull-down reloads from page 1; load-more asks for the page after the last one loaded.
        if (isRefresh) {
            pageRequest.setPage(firstPage);
            loadData(pageRequest);

        } else {
            pageRequest.setPage(pageRequest.getPage() + 1);
            loadData(pageRequest);
        }
    }

    @Override
    public void onRefreshComplete() {

    }

    /**
     * Passes MyWebViewActivity the article URL, the sports title from resources with auto_title
     * off, and the article's title, content and image URL for sharing with share_isOpen set.
     */
    @Override
    public void onItemClick(View view, int position) {
        ArticleItem articleItem = getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("url", articleItem.getUrl());
        bundle.putSerializable("title", getString(R.string.activity_web_sport_title));
        bundle.putSerializable("auto_title", false);

        bundle.putBoolean("share_isOpen", true);
        bundle.putString("share_title", articleItem.getTitle());
        bundle.putString("share_content", articleItem.getContent());
        bundle.putString("share_img_url", articleItem.getImgUrl());
        ActivityUtils.startActivity(bundle, this, MyWebViewActivity.class);

    }
}

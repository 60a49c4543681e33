/*
 * Shows the user's collected courses in a paged list with pull-to-refresh and load-more. Users can
 * open a course, or remove one after confirming. One CollectCourseListReqData object, the field
 * data, holds the current page number. onRefreshBegin sets it to 1 or moves it up by one, and
 * requestData sends it. On success, page 1 replaces the list and later pages are added to it; the
 * refresh mode is then set by whether more pages remain. On failure, a load-more page is moved
 * back and an empty list shows a retry state. The empty and error states reuse the same no-data
 * layout, with a different image and refresh-button visibility.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.elrenor.xxdd.app.net.manager.SchoolManager;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;
import com.elrenor.xxdd.module.main.activity.BaseVideoDetailActivity;
import com.elrenor.xxdd.module.mine.adapter.CollectCourseAdapter;
import com.elrenor.xxdd.module.mine.model.request.CollectCourseListReqData;
import com.elrenor.xxdd.module.mine.model.response.OnePageCollectCourse;

import java.util.List;

import me.dkzwm.smoothrefreshlayout.RefreshingListenerAdapter;
import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class CollectCourseListActivity extends BaseActivity implements SmoothRefreshLayout.OnRefreshListener{

    @BindView(R.id.tool_bar)
    MyToolBar toolBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    MyRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_no_data)
    View layoutNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_refresh)
    TextView btnRefresh;

    /**
     * Number of the first page; the page counter is never moved below it.
     */
    int initPageIndex = 1;
    /**
     * Shared request whose page field is changed by onRefreshBegin and by the rollback in
     * requestData's error path.
     */
    CollectCourseListReqData data;
    /**
     * Built on the first removal and reused; only its positive button is replaced each time.
     */
    AlertDialog.Builder mBuilder;
    /**
     * Handles only pull-to-refresh, which reloads page 1. The activity itself is given to
     * initRefreshLayout, so pulling up loads the next page.
     */
    SmoothRefreshLayout.OnRefreshListener mOnRefreshListener = new RefreshingListenerAdapter() {
        @Override
        public void onRefreshBegin(boolean isRefresh) {
            if (isRefresh) {
                data.setPage(initPageIndex);

                requestData(data);
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_course_list);

        // The page loader shown here is hidden in both of requestData's callbacks.
        showPageLoading();
        initView();

        // onRefreshBegin reads this field, so it is created before the first request is sent.
        data = new CollectCourseListReqData();
        data.setPage(initPageIndex);
        requestData(data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        super.initView();
        // The activity is the listener, so its own onRefreshBegin handles both pull-down and
        // pull-up.
        initRefreshLayout(mRefreshLayout,this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);

        final CollectCourseAdapter adapter = new CollectCourseAdapter(this);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                OnePageCollectCourse.CollectCourse data = (OnePageCollectCourse.CollectCourse) adapter.getData().get(position);
                // An item with isDel 1 only shows a toast and does not open the detail page.
                if(data.getIsDel() == 1){
                    ToastUtils.showShort("该课程已经下架");
                    return;
                }

                Bundle bundle = new Bundle();
                // The detail page receives the course id under the key "course_id".
                bundle.putString("course_id",data.getId());
                mStartActivity(BaseVideoDetailActivity.class,bundle,false);
            }
        });

        // The Integer given to onSuccess is used as the adapter position of the course to remove.
        adapter.setCollectCallback(new MyCallback<Integer>() {
            @Override
            public void onSuccess(final Integer data) {
                if(mBuilder == null){
                    mBuilder = new AlertDialog.Builder(CollectCourseListActivity.this);
                    mBuilder.setTitle("提示");
                    mBuilder.setMessage("您确认要取消收藏该课程吗？");
                    mBuilder.setNegativeButton(R.string.cancel,null);
                }
                // Rebound on every show so the listener removes the current position
                mBuilder.setPositiveButton(R.string.confirm,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // intValue() makes this call List.remove(int index); passing the Integer
                        // itself would call remove(Object) and look for a matching element.
                        adapter.getData().remove(data.intValue());
                        adapter.notifyItemRemoved(data.intValue());
                        // After removing position 2 of 5, the item that moved up into position 2
                        // is rebound as well.
                        adapter.notifyItemRangeChanged(data.intValue(),1);
                        ToastUtils.showShort("取消收藏成功");

                        // Removing the last item switches to the no-data state; tapping the image
                        // starts a refresh, which reloads page 1.
                        if(adapter.getData().size() == 0){
                            rvList.setVisibility(View.GONE);
                            layoutNoData.setVisibility(View.VISIBLE);
                            ivNoData.setBackgroundResource(R.mipmap.no_data);
                            ivNoData.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mRefreshLayout.autoRefresh();
                                }
                            });
                            btnRefresh.setVisibility(View.GONE);
                        }
                    }

                });

                mBuilder.show();
            }

            @Override
            public void onError(MyException error) {
                if(!NetworkUtils.isConnected()){
                    ToastUtils.showShort(R.string.no_net);
                }else{
                    ToastUtils.showShort(error.getMessage());
                }
            }
        });
        rvList.setAdapter(adapter);
    }

    /**
     * The parameter shadows the field; callers pass the field, so the page rollback below changes
     * shared state.
     */
    private void requestData(final CollectCourseListReqData data) {
        SchoolManager.getInstance(getApplicationContext()).requestCollectCourseList(data, new MyCallback<OnePageCollectCourse>() {
            @Override
            public void onSuccess(OnePageCollectCourse result) {
                // The empty state is shown only when the first page comes back empty; an empty
                // later page keeps the list visible.
                if(result.getCurPage() == initPageIndex && result.getItems().size() == 0){
                    rvList.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                    ivNoData.setBackgroundResource(R.mipmap.no_data);
                    ivNoData.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mRefreshLayout.autoRefresh();
                        }
                    });
                    btnRefresh.setVisibility(View.GONE);
                }else{
                    rvList.setVisibility(View.VISIBLE);
                    layoutNoData.setVisibility(View.GONE);
                }
                // The requested page, not the response's curPage, decides whether to replace or
                // add: page 1 replaces the list, page 2 or later adds to it.
                if(data.getPage() == initPageIndex){
                    refreshList(result.getItems());
                }else{
                    appendList(result.getItems());
                }

                // With totalPage 3, a request for page 2 sets mode 4 and a request for page 3 sets
                // mode 1.
                if(result.getTotalPage() > data.getPage()){
                    mRefreshLayout.setMode(4);
                }else{
                    mRefreshLayout.setMode(1);
                }

                // Stops the refresh indicator only if one is running.
                if(mRefreshLayout.isRefreshing()){
                    mRefreshLayout.refreshComplete();
                }

                CollectCourseListActivity.this.hideLoadingDialog();
                CollectCourseListActivity.this.hidePageLoading();
            }

            @Override
            public void onError(MyException error) {
                if(!NetworkUtils.isConnected()){
                    ToastUtils.showShort(R.string.no_net);
                }else if(error != null){
                    ToastUtils.showShort(error.getMessage());
                }

                // With an empty list, both branches show the no_net image and the refresh button;
                // a non-empty list keeps its contents.
                int size = getItemSize();
                if(!NetworkUtils.isConnected() && size == 0){
                    rvList.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                    ivNoData.setBackgroundResource(R.mipmap.no_net);
                    btnRefresh.setVisibility(View.VISIBLE);
                }else if(size == 0){
                    rvList.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                    ivNoData.setBackgroundResource(R.mipmap.no_net);
                    btnRefresh.setVisibility(View.VISIBLE);
                }
                // After any failure, tapping the image calls the same handler as the refresh
                // button.
                ivNoData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickRefresh(v);
                    }
                });

                // Moves back the page added by load-more, so the next pull-up asks for the same
                // page again: a failed page 3 goes back to 2.
                if(data.getPage() > initPageIndex){
                    data.setPage(data.getPage() - 1);
                }
                // Unlike the success path, this runs without checking isRefreshing.
                mRefreshLayout.refreshComplete();
                CollectCourseListActivity.this.hideLoadingDialog();
                CollectCourseListActivity.this.hidePageLoading();
            }
        });
    }

    private int getItemSize(){
        // Counts the rows the adapter currently holds, not the server total.
        return ((BaseRecyclerAdapter)rvList.getAdapter()).getItemCount();
    }

    /**
     * Replaces the adapter's contents with one page and redraws the whole list.
     */
    private void refreshList(List<OnePageCollectCourse.CollectCourse> data){
        CollectCourseAdapter adapter = (CollectCourseAdapter) rvList.getAdapter();
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds a page after the existing items; the whole list is still redrawn.
     */
    private void appendList(List<OnePageCollectCourse.CollectCourse> data){
        CollectCourseAdapter adapter = (CollectCourseAdapter) rvList.getAdapter();
        adapter.appendData(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * Pull-down resets to page 1; pull-up moves up one page, for example from 2 to 3, before
     * requesting.
     */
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

    /**
     * Connected by the binding class to tv_refresh and also called from the error image's
     * listener.
     */
    @OnClick(R.id.tv_refresh)
    public void onClickRefresh(View v){
        mRefreshLayout.autoRefresh();
    }
}

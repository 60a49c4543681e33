/*
 * Shows the user's diary list page by page, with pull-to-refresh and load-more, and opens the
 * editor or detail screen from it. One shared request object holds the current page number:
 * onRefreshBegin sets or advances it, requestData sends it, and a failed load-more steps it back.
 * Each response either replaces the adapter's data for the first page or appends to it for later
 * pages. The response also decides between the list, the empty picture and the no-network picture.
 * onCreate must run initView before the first request, because the callbacks read the adapter set
 * there.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.elrenor.xxdd.app.net.manager.NoteManager;
import com.elrenor.xxdd.app.weidgt.dialog.CustomBottomSheetDialog;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;
import com.elrenor.xxdd.app.weidgt.view.SelectDiaryTypeView;
import com.elrenor.xxdd.module.mine.adapter.DiaryListAdapter;
import com.elrenor.xxdd.module.mine.model.request.DiaryListReqData;
import com.elrenor.xxdd.module.mine.model.response.Diary;
import com.elrenor.xxdd.module.mine.model.response.OnePageDiary;

import java.util.List;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

//日记列表
public class DiaryListActivity extends BaseActivity implements SmoothRefreshLayout.OnRefreshListener {

    @BindView(R.id.tool_bar)
    MyToolBar toolBar;

    @BindView(R.id.rv_list)
    RecyclerView rvList; //日记列表

    @BindView(R.id.refresh_layout)
    SmoothRefreshLayout refreshLayout;

    @BindView(R.id.ll_no_data)
    LinearLayout layoutNoData;

    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    @BindView(R.id.tv_refresh)
    TextView btnRefresh;

    /**
     * Stays false through the first onResume so the page onCreate already requested is not fetched
     * a second time.
     */
    boolean isCreate; // activity是否创建了

    /**
     * Shared, mutable request whose page is changed in place by onRefreshBegin and onError.
     */
    DiaryListReqData data;
    NoteManager manager;
    CustomBottomSheetDialog sheetDialog; // 选择日记类型弹窗


    /**
     * First page number; a response is treated as a fresh list only when its page equals this.
     */
    int initPageIndex = 1; //列表刷新初始页数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_list);
        // The page loader stays up until the first response, success or error, hides it.
        showPageLoading();
        manager = NoteManager.getInstance(getApplicationContext());
        data = new DiaryListReqData();
        data.setPage(initPageIndex);
        initView();
        requestData(data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新日记
        if (isCreate) {
            // Later resumes, such as returning from the editor or detail screen, reload from the
            // first page so new or changed diaries appear.
            refreshLayout.autoRefresh();
        } else {
            isCreate = true;
        }
    }

    //显示选择日记类型弹窗
    private void showDiaryTypeDialog() {
        // A new dialog is built on each call and kept in the field so the listener below can
        // dismiss it.
        sheetDialog = new CustomBottomSheetDialog(this);
        SelectDiaryTypeView view = new SelectDiaryTypeView(this);
        view.setOnSelectTypeListener(new SelectDiaryTypeView.OnSelectType() {
            @Override
            public void onSelect(int type) {
                Bundle bundle = new Bundle();
                // The chosen diary type goes to the editor under the key "type".
                bundle.putInt("type", type);
                ActivityUtils.startActivity(bundle, DiaryListActivity.this,
                        DiaryEditorActivity.class);
                sheetDialog.dismiss();
            }

            @Override
            public void onClose() {
                sheetDialog.dismiss();
            }
        });
        sheetDialog.setContentView(view);
        sheetDialog.show();
    }

    @Override
    public void initView() {
        super.initView();
        toolBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDiaryTypeDialog();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false);
        rvList.setLayoutManager(manager);
        final DiaryListAdapter adapter = new DiaryListAdapter(this);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position indexes the adapter's current data, so it matches whatever the last
                // refresh or append put there.
                Diary item = adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("diary", item);
                ActivityUtils.startActivity(bundle, DiaryListActivity.this,
                        DiaryDetailActivity.class);
            }
        });
        rvList.setAdapter(adapter);

        // The numeric mode is switched again after each response, depending on whether more pages
        // remain.
        refreshLayout.setMode(1);
        refreshLayout.setEnablePinContentView(true);
        refreshLayout.setEnableKeepRefreshView(true);
        refreshLayout.setEnablePinRefreshViewWhileLoading(true);
        refreshLayout.setOnRefreshListener(this);
    }

    private void requestData(final DiaryListReqData data) {
        manager.requestOnePageDiary(data, new MyCallback<OnePageDiary>() {
            @Override
            public void onSuccess(OnePageDiary diary) {
                // Only an empty first page counts as no data; an empty later page keeps the list
                // shown. On empty, tapping the picture opens the diary type dialog instead of
                // retrying.
                if (diary.getCurPage() == initPageIndex && diary.getDiaries().size() == 0) {
                    rvList.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                    ivNoData.setBackgroundResource(R.mipmap.no_data);
                    ivNoData.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDiaryTypeDialog();
                        }
                    });
                    btnRefresh.setVisibility(View.GONE);
                } else {
                    rvList.setVisibility(View.VISIBLE);
                    layoutNoData.setVisibility(View.GONE);
                }
                // Decided by the requested page, not the returned one: page 1 replaces the list,
                // page 2 or later appends.
                if (data.getPage() == initPageIndex) {
                    refreshList(diary.getDiaries());
                } else {
                    appendList(diary.getDiaries());
                }
                // Example: with 3 total pages, page 2 gives 3 > 2 and picks mode 4, while page 3
                // picks mode 1.
                if (diary.getTotalPage() > data.getPage()) {
                    refreshLayout.setMode(4);
                } else {
                    refreshLayout.setMode(1);
                }
                // Ends the refresh or load-more animation in both branches of the result.
                refreshLayout.refreshComplete();
                hideLoadingDialog();
                hidePageLoading();
            }

            @Override
            public void onError(MyException e) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.no_net);
                } else if (e != null) {
                    ToastUtils.showShort(e.getMessage());
                }
                // Items already shown are left in place on failure; the placeholder only covers an
                // empty list.
                int itemCount = getItemSize();
                if (!NetworkUtils.isConnected() && itemCount == 0) {
                    rvList.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                    ivNoData.setBackgroundResource(R.mipmap.no_net);
                    btnRefresh.setVisibility(View.VISIBLE);
                } else if (itemCount == 0) {
                    rvList.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                    ivNoData.setBackgroundResource(R.mipmap.no_data);
                    btnRefresh.setVisibility(View.VISIBLE);
                }
                // 联网失败重试
                ivNoData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickRefresh(v);
                    }
                });
                // A failed load-more steps the page back so the same page is requested again.
                if (data.getPage() > initPageIndex) {
                    // Example: loading page 3 fails, the page returns to 2, and the next load-more
                    // asks for 3 again.
                    data.setPage(data.getPage() - 1);
                }
                refreshLayout.refreshComplete();

                hideLoadingDialog();
                hidePageLoading();
            }
        });
    }

    private int getItemSize() {
        // Relies on the adapter installed in initView; before that it would have no adapter to
        // cast.
        return ((BaseRecyclerAdapter) rvList.getAdapter()).getItemCount();
    }

    //刷新列表
    private void refreshList(List<Diary> data) {
        DiaryListAdapter adapter = (DiaryListAdapter) rvList.getAdapter();
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    //添加列表
    private void appendList(List<Diary> data) {
        DiaryListAdapter adapter = (DiaryListAdapter) rvList.getAdapter();
        adapter.appendData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // A pull resets to the first page; a load-more advances by one, e.g. from 2 to 3, before
        // sending.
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

    //点击重试
    @OnClick(R.id.tv_refresh)
    public void onClickRefresh(View view) {
        // Starts a refresh through the layout, so a retry takes the same path as a pull from the
        // top.
        refreshLayout.autoRefresh();
    }
}

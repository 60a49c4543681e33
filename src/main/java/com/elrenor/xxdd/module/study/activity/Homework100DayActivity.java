/*
 * Shows a list of homework items from HomeworkManager and opens a different screen for each item
 * type. The list reloads on every onResume and on pull-to-refresh. Results flow from requestData's
 * callback into the RecyclerView adapter, and the other methods read rows back from that adapter.
 * The refresh layout's mode is set to 1 in initView and to 0 after a successful load; the retry
 * button only triggers a refresh while the mode is not 0. A child screen that returns a finished
 * result causes a reward image dialog.
 */
package com.elrenor.xxdd.module.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.elrenor.xxdd.app.net.manager.HomeworkManager;
import com.elrenor.xxdd.module.study.adapter.HomeworkItemAdapter;
import com.elrenor.xxdd.module.study.model.repuest.HomeworkContentReqData;
import com.elrenor.xxdd.module.study.model.response.HomeworkItem;

import java.util.List;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

/**
 * 作业100天
 */

public class Homework100DayActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener,SmoothRefreshLayout.OnRefreshListener {


    /**
     * Uses the HomeworkItemAdapter set in initView; getItemSize and onItemClick cast the adapter
     * back to that type.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * 实体集合
     */
    List<HomeworkItem> homeworkItems;

    @BindView(R.id.refreshLayout)
    SmoothRefreshLayout refreshLayout;

    @BindView(R.id.ll_no_data)
    LinearLayout layoutNoData;

    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    @BindView(R.id.tv_refresh)
    TextView btnRefresh;

    /**
     * Retry goes through autoRefresh, so the load runs via onRefreshBegin and then requestData
     * rather than calling the request directly.
     */
    @OnClick(R.id.tv_refresh)
    public void onClickRefresh(){
        //模式为0时不再触发刷新
        if(refreshLayout.getMode()!=0){
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_100day);
        showPageLoading();
        // No request is sent here, because onResume always follows onCreate and sends the first
        // one.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so state changed by a child screen shows up in
        // the list.
        requestData();
    }

    @Override
    public void initView() {
        super.initView();

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(manager);
        HomeworkItemAdapter adapter = new HomeworkItemAdapter(this);
        adapter.setOnItemClickListener(this);
        rvList.setAdapter(adapter);
        // Mode 1 lets retry taps work until the first successful load sets it to 0.
        refreshLayout.setMode(1);
        //使用刷新视图钉住内容视图
        refreshLayout.setEnablePinContentView(true);
        //刷新时保持刷新视图不隐藏
        refreshLayout.setEnableKeepRefreshView(true);
        //刷新时保持刷新视图不被移动
        refreshLayout.setEnablePinRefreshViewWhileLoading(true);

        refreshLayout.setOnRefreshListener(this);
    }

    private void refreshViewByData(List<HomeworkItem> items){
        // A null list leaves the current rows unchanged, while an empty list clears them.
        if(items!=null){
            BaseRecyclerAdapter adapter = (BaseRecyclerAdapter)rvList.getAdapter();
            adapter.setData(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        requestData();

    }

    @Override
    public void onRefreshComplete() {

    }

    /**
     *  请求数据
     */
    private void requestData(){
        HomeworkManager.getInstance(getApplicationContext()).getHomework100Day(new HomeworkContentReqData(1), new MyCallback<List<HomeworkItem>>() {
            @Override
            public void onSuccess(List<HomeworkItem> data) {
                rvList.setVisibility(View.VISIBLE);
                layoutNoData.setVisibility(View.GONE);
                homeworkItems = data;
                // From here on, retry taps are ignored by onClickRefresh; pull-to-refresh still
                // calls requestData through onRefreshBegin.
                refreshLayout.setMode(0);
                refreshViewByData(data);
                refreshLayout.refreshComplete();
                hideLoadingDialog();
                hidePageLoading();
            }

            @Override
            public void onError(MyException e) {
                // The toast is shown on every failure: a no-network text when offline, otherwise
                // the error's own message.
                if(!NetworkUtils.isConnected()){
                    ToastUtils.showShort(R.string.no_net);
                }else{
                    ToastUtils.showShort(e.getMessage());
                }
                // The empty panel appears only when the list has no rows. Offline it shows the
                // no-network image; otherwise it shows the no-data image. Rows already on screen
                // stay visible.
                int nCount = getItemSize();
                if(!NetworkUtils.isConnected() && nCount==0){
                    rvList.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                    ivNoData.setBackgroundResource(R.mipmap.no_net);
                    btnRefresh.setVisibility(View.VISIBLE);
                }else if(nCount==0){
                    rvList.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                    ivNoData.setBackgroundResource(R.mipmap.no_data);
                    btnRefresh.setVisibility(View.VISIBLE);
                }
                // Both callbacks end the refresh and hide both loaders, so the spinner stops
                // whatever the outcome.
                refreshLayout.refreshComplete();
                hideLoadingDialog();
                hidePageLoading();
            }
        });
    }

    /**
     * 获取列表项数量
     */
    private int getItemSize(){
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter)rvList.getAdapter();
        return adapter.getItemCount();
    }
    /**
     * 列表项目点击事件
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(View view, int position) {
        HomeworkItemAdapter adapter = (HomeworkItemAdapter)rvList.getAdapter();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The position indexes the adapter's current data, which is the list from the last
        // successful load.
        HomeworkItem item = adapter.getData().get(position);
        // Locked items only show their own message and open nothing.
        if (item.isCanClick()) {//是否可点击
            // Type 1 passes the book id and title. Types 2 and 3 pass submit as the opposite of
            // the item's finished flag. Any other type opens nothing.
            if(item.getType()==1){
                intent.setClass(this, HomeworkReadBookStyleOneActivity.class);
                bundle.putString("id",item.getBookId());
                bundle.putString("name",item.getTitle());
                intent.putExtras(bundle);
                // The row position is used as the request code; onActivityResult does not read it.
                startActivityForResult(intent, position);
            }else if(item.getType()==2){
                intent.setClass(this, HomeworkIdiomActivity.class);
                bundle.putBoolean("submit",!item.isFinish());
                intent.putExtras(bundle);
                startActivityForResult(intent, position);
            }else if(item.getType()==3){
                intent.setClass(this, HomeworkPoetryActivity.class);
                bundle.putBoolean("submit",!item.isFinish());
                intent.putExtras(bundle);
                startActivityForResult(intent, position);
            }
        } else {
            ToastUtils.showShort(item.getNotClickMsg());
        }
    }

    /**
     * targetActivity返回时调用
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog shows only when the child returned RESULT_OK with isFinish true; a missing
        // extra counts as false.
        if(resultCode==Activity.RESULT_OK && data!=null && data.getBooleanExtra("isFinish",false)){
            AppCompatDialog imgDialog = new AppCompatDialog(this, R.style.IntegralRuleDialog);
            ImageView getInImageView = new ImageView(this);
            getInImageView.setBackgroundResource(R.mipmap.img_homework_get_zhihuidou_bg);
            imgDialog.setContentView(getInImageView);
            imgDialog.show();
        }
    }
}

/*
 * Shows the user's homework items in a pull-to-refresh list and opens the matching exercise screen
 * when an available item is tapped. onCreate binds the views, sets up the list and adapter, and
 * shows the loading indicator. onResume then calls loadData, so the list reloads each time the
 * screen returns to the foreground, including after an exercise screen closes. loadData's
 * callbacks either fill the adapter or, if nothing has been shown yet, swap in the no-data layout
 * with a refresh button. Callback a, registered through setOnRefreshListener, also calls loadData,
 * and onActivityResult reads the exercise screens' results.
 */
package com.elrenor.xxdd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.model.homework.HomeworkItem;
import com.elrenor.xxdd.adapter.BaseRecyclerAdapter;
import com.elrenor.xxdd.adapter.HomeworkItemAdapter;
import com.elrenor.xxdd.manager.ApiClient;
import com.elrenor.xxdd.request.homework.HomeworkListRequest;
import com.elrenor.xxdd.util.net.ResultCallback;
import com.elrenor.xxdd.util.extra.ToastUtil;

import java.util.List;

import me.dkzwm.smoothrefreshlayout.e_2;

public class Homework100DayActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, e_2.g{

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.refreshLayout)
    e_2 refreshLayout;

    @BindView(R.id.layout_no_data)
    View layoutNoData;


    @BindView(R.id.iv_no_data)
    ImageView ivNoData;


    @BindView(R.id.btn_refresh)
    Button btnRefresh;


    /**
     * Set to the last successful result, but the rows that are shown and clicked are read back
     * from the adapter, not from this field.
     */
    List<HomeworkItem> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_100day);
        ButterKnife.bind(this);
        initViews();
        showLoading();
    }

    /**
     * Calls h only when the layout's mode is not 0; initViews sets mode 1 and a successful load
     * sets mode 0.
     */
    @OnClick(R.id.btn_refresh)
    public void onClickRefresh(){
        if(refreshLayout.getMode() != 0){
            refreshLayout.h();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * The adapter is created here only once; updateList, getItemCount2 and onItemClick later fetch
     * it back from rvList and cast it, so rvList must keep a HomeworkItemAdapter.
     */
    private void initViews(){
        LinearLayoutManager layoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rvList.setLayoutManager(layoutManager);

        HomeworkItemAdapter adapter=new HomeworkItemAdapter(this);
        adapter.setOnItemClickListener(this);
        rvList.setAdapter(adapter);



        // 设置刷新模式
        refreshLayout.setMode(1);
        refreshLayout.setEnablePinContentView(true);
        refreshLayout.setEnableKeepRefreshView(true);
        refreshLayout.setEnablePinRefreshViewWhileLoading(true);

        // The activity is its own listener: a triggers loadData and b has an empty body.
        refreshLayout.setOnRefreshListener(this);
    }





    /**
     * A null result leaves the current rows in place; otherwise the adapter's whole data set is
     * replaced and fully redrawn.
     */
    private void updateList(List<HomeworkItem> items){
        if(items != null){
            BaseRecyclerAdapter adapter=(BaseRecyclerAdapter) rvList.getAdapter();
            adapter.setData(items);
            adapter.notifyDataSetChanged();
        }
    }


    private void loadData(){
        // Both callbacks end with g on the refresh layout and hideLoading, so the indicator shown
        // in onCreate is cleared whether the request succeeds or fails.
        ApiClient.getInstance(getApplicationContext()).execute(new HomeworkListRequest(1), new ResultCallback<List<HomeworkItem>>() {
            @Override
            public void onSuccess(List<HomeworkItem> result) {
                rvList.setVisibility(View.VISIBLE);
                layoutNoData.setVisibility(View.GONE);
                items=result;
                refreshLayout.setMode(0);
                updateList(result);
                refreshLayout.g();
                hideLoading();
            }

            @Override
            public void onFailure(String code, Throwable t) {
                // A "disconnect" code shows the fixed no-network text; for any other code the
                // throwable's message is shown, so t is read for every code except "disconnect".
                if("disconnect".equals(code)){
                    ToastUtil.show(Homework100DayActivity.this,getResources().getString(R.string.err_txt_no_net));
                }else {
                    ToastUtil.show(Homework100DayActivity.this,t.getMessage());
                }

                // The empty-state layout replaces the list only when the adapter holds no rows, so
                // a failed reload after a successful one keeps the old rows visible.
                int count=getItemCount2();
                if("disconnect".equals(code) && count==0){
                    rvList.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                    ivNoData.setBackgroundResource(R.mipmap.img_bg_no_net);
                    btnRefresh.setVisibility(View.VISIBLE);
                }else if(count==0){
                    rvList.setVisibility(View.GONE);
                    layoutNoData.setVisibility(View.VISIBLE);
                    ivNoData.setBackgroundResource(R.mipmap.img_bg_no_net);
                    btnRefresh.setVisibility(View.VISIBLE);

                }
                refreshLayout.g();
                hideLoading();
            }
        });

    }


    /**
     * Reports what the adapter currently holds: the rows from the last non-null successful result,
     * or 0 before any.
     */
    private int getItemCount2(){
        BaseRecyclerAdapter adapter=(BaseRecyclerAdapter) rvList.getAdapter();
        return adapter.getItemCount();
    }

    /**
     * The tapped position indexes the adapter's data and is also used as the request code, so
     * onActivityResult receives the row index; for example, tapping the third row starts the
     * exercise with request code 2.
     */
    @Override
    public void onItemClick(View v, int position) {
        HomeworkItemAdapter adapter=(HomeworkItemAdapter) rvList.getAdapter();
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        List<HomeworkItem> items=adapter.getData();
        HomeworkItem item=items.get(position);
        // An unavailable item only shows its tip and opens nothing.
        if(!item.isAvailable()){
            showToast(item.getTip());
        }else {
            // 1: 读书, 2: 成语, 3: 古诗
            if(item.getType()==1){
                // The reading screen receives the item's id and name under the extras "id" and
                // "name".
                intent.setClass(Homework100DayActivity.this,HomeworkReadBookStyleOneActivity.class);
                bundle.putString("id",item.getId());
                bundle.putString("name",item.getName());
                intent.putExtras(bundle);
                startActivityForResult(intent,position);

            }else if(item.getType()==2){
                intent.setClass(this,HomeworkIdiomActivity.class);
                // "submit" is the inverse of isSubmitted, so an idiom item that was already
                // submitted opens with submit=false.
                bundle.putBoolean("submit",!item.isSubmitted());
                intent.putExtras(bundle);
                startActivityForResult(intent,position);

            }else if(item.getType()==3){
                // The poetry screen gets the same submit flag; any type other than 1, 2 or 3 falls
                // through, and nothing opens.
                intent.setClass(this,HomeworkPoetryActivity.class);
                bundle.putBoolean("submit",!item.isSubmitted());
                intent.putExtras(bundle);
                startActivityForResult(intent,position);

            }

        }



    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reward dialog appears only for RESULT_OK with isFinish=true, and the request code is
        // ignored; the list itself is refreshed separately by onResume, which runs after this.
        if(resultCode==Activity.RESULT_OK && data!=null){
            if(data.getBooleanExtra("isFinish",false)){
                AppCompatDialog dialog=new AppCompatDialog(this, R.style.jifen_rule_dialog);
                ImageView imageView=new ImageView(this);
                imageView.setBackgroundResource(R.mipmap.img_homework_get_zhihuidou_bg);
                dialog.setContentView(imageView);
                dialog.show();
            }

        }
    }

    /**
     * fromTop is ignored; every call reloads the whole list.
     */
    @Override
    public void a(boolean fromTop) {
        loadData();
    }


    @Override
    public void b() {
    }


}

/*
 * Shows the user's shipping addresses in a pull-to-refresh list and lets them be added, edited or
 * deleted, or, in select mode, returned to the caller. requestData loads the list from UserManager
 * and serves the first load, each pull refresh and each successful delete; both of its callbacks
 * end the refresh and hide the loading indicators. What a tap does depends on curMode: in normal
 * mode it opens MyAddressAddAndModifyActivity for editing, and in select mode it finishes with the
 * tapped AddressDetail as the result. Each resume after the first triggers a refresh, so changes
 * made in the editor appear.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.base.page.BaseRecyclerAdapter;
import com.elrenor.xxdd.app.constant.Constant;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.manager.UserManager;
import com.elrenor.xxdd.app.weidgt.dialog.CustomBottomSheetDialog;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.app.weidgt.view.OperateAddressView;
import com.elrenor.xxdd.module.member.model.response.AddressDetail;
import com.elrenor.xxdd.module.mine.adapter.AddressDetailAdapter;
import com.elrenor.xxdd.module.mine.model.request.ShippingAddressDelReqData;
import com.elrenor.xxdd.module.mine.model.request.ShippingAddressReqData;

import java.util.List;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

/**
 * @desc 地址管理
 */

public class MyAddressActivity extends BaseActivity implements
        SmoothRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnItemClickListener,
        BaseRecyclerAdapter.OnLongItemClickListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;

    /**
     * Stays false until the first onResume, so the resume that follows onCreate does not reload
     * what onCreate has already requested.
     */
    boolean isCreate;
    CustomBottomSheetDialog longPressDialog;

    /**
     * Intent extra read in onCreate; MODE_NOR is used when the extra is absent.
     */
    public static final String EXTRA_INT_MODE = "mode";
    /**
     * Result extra that holds the chosen AddressDetail in select mode.
     */
    public static final String EXTRA_OBJ_ADDRESS = "address";
    private int curMode;  //当前模式，默认normal模式

    public static final int MODE_NOR = 0x00000000;
    public static final int MODE_SELECT = 0x00000001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address);
        // The page loader stays visible until requestData reports success or an error.
        showPageLoading();
        curMode = getIntent().getIntExtra(EXTRA_INT_MODE, MODE_NOR);
        initView();
        requestData();
    }

    @Override
    public void initView() {
        super.initView();
        refreshLayout.setMode(1);
        refreshLayout.setEnablePinContentView(true);
        refreshLayout.setEnableKeepRefreshView(true);
        refreshLayout.setEnablePinRefreshViewWhileLoading(true);
        refreshLayout.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager
                (getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        // The adapter starts without data; requestData fills it.
        AddressDetailAdapter adapter = new AddressDetailAdapter(getApplicationContext());
        adapter.setOnItemClickListener(this);
        adapter.setOnLongItemClickListener(this);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isCreate) {
            // Reloads on every later resume, for example after returning from the add or edit
            // screen.
            refreshLayout.autoRefresh();
        } else {
            isCreate = true;
        }
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // Each pull refresh reloads the whole list.
        requestData();

    }

    @Override
    public void onRefreshComplete() {

    }

    public void requestData() {
        UserManager.getInstance(getApplicationContext()).requestShippingAddress(new
                        ShippingAddressReqData(),
                new MyCallback<List<AddressDetail>>() {
                    @Override
                    public void onSuccess(List<AddressDetail> list) {
                        // Replaces the adapter's data with the fetched list and redraws all rows.
                        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) rvList.getAdapter();
                        adapter.setData(list);
                        adapter.notifyDataSetChanged();
                        refreshLayout.refreshComplete();
                        hideLoadingDialog();
                        hidePageLoading();
                    }

                    @Override
                    public void onError(MyException e) {
                        if (!NetworkUtils.isConnected()) {
                            ToastUtils.showShort(R.string.no_net);
                        } else {
                            ToastUtils.showShort(e.getMessage());
                        }
                        // The refresh and the loaders are also ended on errors, so the list is not
                        // left loading.
                        refreshLayout.refreshComplete();
                        hideLoadingDialog();
                        hidePageLoading();
                    }
                });
    }

    @OnClick(R.id.txt_add_address)
    public void onClickAddAddress(View view) {
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) rvList.getAdapter();
        // Allows at most five addresses: with five or more loaded, a toast is shown instead.
        // Before any data has loaded, the editor opens.
        if (adapter.getData() != null && adapter.getData().size() >= 5) {
            ToastUtils.showShort(R.string.add_address_limit);
        } else {
            Bundle bundle = new Bundle();
            // mode.type 1 opens the editor for adding; editing uses 2, with the address passed
            // under address.detail.
            bundle.putInt("mode.type", 1);
            ActivityUtils.startActivity(bundle, this, MyAddressAddAndModifyActivity.class);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // 正常模式默认点击编辑,选择模式默认选择
        if (curMode == MODE_NOR) {
            BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) rvList.getAdapter();
            AddressDetail adaptTo = (AddressDetail)
                    adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("mode.type", 2);
            bundle.putSerializable("address.detail", adaptTo);
            ActivityUtils.startActivity(bundle, this, MyAddressAddAndModifyActivity.class);
        }
        if (curMode == MODE_SELECT) {
            BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) rvList.getAdapter();
            AddressDetail adaptTo = (AddressDetail) adapter.getData().get(position);
            Intent intent = new Intent();
            intent.putExtra(EXTRA_OBJ_ADDRESS, adaptTo);
            // Sends the tapped address back to the caller and closes the screen.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public boolean onLongItemClick(View view, int position) {
        longPressDialog = new CustomBottomSheetDialog(this);
        OperateAddressView operateAddressView = new OperateAddressView(this);
        operateAddressView.setOnOperateAddressListener(new OperateAddressView.onOperateAddressListener() {
            @Override
            public void onSelect(Constant.OperateAddress select) {
                if (select == Constant.OperateAddress.Modify) {
                    // Modify goes through onItemClick, so what it does follows curMode.
                    onItemClick(view, position);
                } else if (select == Constant.OperateAddress.Delete) {
                    BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) rvList.getAdapter();
                    AddressDetail addressDetail = (AddressDetail) adapter.getData().get(position);
                    ShippingAddressDelReqData reqData = new ShippingAddressDelReqData();
                    // Deletes by the address id, then reloads the list on success.
                    reqData.setId(addressDetail.getId());
                    showLoadingDialog();
                    UserManager.getInstance(getApplicationContext())
                            .delShippingAddress(reqData, new MyCallback<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    requestData();
                                    hideLoadingDialog();
                                }

                                @Override
                                public void onError(MyException e) {
                                    if (!NetworkUtils.isConnected()) {
                                        ToastUtils.showShort(R.string.no_net);
                                    } else {
                                        ToastUtils.showShort(e.getMessage());
                                    }
                                    hideLoadingDialog();
                                }
                            });
                }
                // The sheet closes right after a choice is made, while a delete request may still
                // be running.
                longPressDialog.dismiss();
            }
        });
        longPressDialog.setContentView(operateAddressView);
        longPressDialog.show();
        // Returns true to report the long press as handled.
        return true;
    }
}

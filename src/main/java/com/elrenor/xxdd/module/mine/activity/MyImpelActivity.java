/*
 * Shows the user's impel list, loaded through an injected presenter, with pull-to-refresh, a
 * placeholder for the empty and offline states, and a share bottom sheet. onCreate shows the page
 * loader, injects the presenter, wires the refresh and toolbar listeners and then asks for the
 * list. The presenter answers through onMyImpelRequestFinish, which decides whether the list or
 * the placeholder is visible and ends any refresh and page loading. The placeholder's tv_refresh
 * works as a retry or a share button depending on the text last written to it. The share callbacks
 * drive the loading dialog through showDialog, and onActivityResult passes results on to
 * UMShareAPI.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.manager.ShareManager;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.weidgt.dialog.CustomBottomSheetDialog;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;
import com.elrenor.xxdd.app.weidgt.view.MainShareView;
import com.elrenor.xxdd.module.mine.adapter.MyImpelAdapter;
import com.elrenor.xxdd.module.mine.injector.moduel.MyImpelModule;
import com.elrenor.xxdd.module.mine.model.response.MyImpelListResponse;
import com.elrenor.xxdd.module.mine.presenter.impl.MyImpelPresenterImpl;
import com.elrenor.xxdd.module.mine.view.MyImpelView;

import io.reactivex.ObservableTransformer;

import java.util.List;

import javax.inject.Inject;

import me.dkzwm.smoothrefreshlayout.RefreshingListenerAdapter;
import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class MyImpelActivity extends BaseActivity implements MyImpelView {

    @BindView(R.id.tool_bar)
    MyToolBar mToolBar;

    @BindView(R.id.refresh_layout)
    MyRefreshLayout mRefreshLayout;

    @BindView(R.id.rv_impel)
    RecyclerView mRvImpel;
    /**
     * Set only when the first non-empty list arrives, together with the adapter.
     */
    RecyclerView.LayoutManager mLayoutManager;

    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;

    @BindView(R.id.iv_no_data)
    ImageView mIvNoData;

    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    @BindView(R.id.tv_refresh)
    TextView mTvRefresh;

    @Inject
    MyImpelPresenterImpl mPresenter;

    /**
     * Stays null until the first successful non-empty result. Its nullness decides whether an
     * adapter is built or refreshData is called.
     */
    MyImpelAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_impel);
        // The matching hidePageLoading is in onMyImpelRequestFinish, on every path.
        showPageLoading();
        // Must run before initData, because initData calls mPresenter, which is null until
        // injected.
        initActivityComponent();
        initView();
        initData();
    }

    @Override
    public void initActivityComponent() {
        super.initActivityComponent();
        MyApplication.getAppComponent()
                .myImpelStub(new MyImpelModule(this))
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any loading dialog left open when the activity returns to the front, such as one
        // shown by a share's onStart.
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        super.initView();
        // Field initializers run before onCreate, so mOnRefreshListener is already set here. A
        // pull calls initData again.
        initRefreshLayout(mRefreshLayout,mOnRefreshListener);
        // The toolbar's right icon is set or cleared in onMyImpelRequestFinish, but the listener
        // stays attached in both states.
        mToolBar.setRightListener(mOnShareClickListener);
    }

    @Override
    public void initData() {
        super.initData();
        // The outcome comes back through onMyImpelRequestFinish.
        mPresenter.requestMyImpelListByNet();
    }

    @Override
    public void onMyImpelRequestFinish(boolean isSuccess, List<MyImpelListResponse> list) {
        if(isSuccess){
            // On success the list is expected to be non-null. This branch returns early, so it
            // ends the refresh and the page loading itself.
            if(list.size() == 0){
                mRvImpel.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                // 0 passes no resource, while the non-empty branch sets icon_share.
                mToolBar.setRightBg(0);
                mIvNoData.setImageResource(R.mipmap.icon_no_impel);
                mTvNoData.setText(R.string.you_have_not_impel_your_partner);
                // onRefreshNoDataClick reads this text: any text other than go_to_refresh makes
                // tv_refresh open the share sheet.
                mTvRefresh.setText(R.string.imple_now);
                if(mRefreshLayout.isRefreshing()){
                    mRefreshLayout.refreshComplete();
                }
                hidePageLoading();
                return;
            }
            mRvImpel.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            mToolBar.setRightBg(R.mipmap.icon_share);
            // The first load builds the manager and adapter. Later loads from a pull or a retry go
            // through refreshData on the same adapter.
            if(mAdapter == null){
                mLayoutManager = new LinearLayoutManager(this);
                mRvImpel.setLayoutManager(mLayoutManager);
                mRvImpel.setHasFixedSize(true);
                mAdapter = new MyImpelAdapter(list);
                mRvImpel.setAdapter(mAdapter);
            }else{
                mAdapter.refreshData(list);
            }
        }else{
            if(!NetworkUtils.isConnected()){
                mRvImpel.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                mIvNoData.setImageResource(R.mipmap.no_net);
                mTvNoData.setText(R.string.network_connect_fail);
                // This text turns tv_refresh into a retry button, through the check in
                // onRefreshNoDataClick.
                mTvRefresh.setText(R.string.go_to_refresh);
            }
        }
        // The first load comes from onCreate, not from a pull, so refreshComplete is called only
        // when a refresh is actually running.
        if(mRefreshLayout.isRefreshing()){
            mRefreshLayout.refreshComplete();
        }
        hidePageLoading();
    }

    @OnClick(R.id.iv_no_data)
    public void onIvNoDataClick() {
        // Shows the loading dialog, not the page loader, before asking for the list again.
        showDialog(true);
        initData();
    }

    /**
     * Opens the share bottom sheet, the same flow as the toolbar button. The text of this view
     * changes between the empty and no-network states; in the no-network state it retries.
     */
    @OnClick(R.id.tv_refresh)
    public void onRefreshNoDataClick() {
        // contentEquals compares the characters of any CharSequence, so the check works whether
        // the TextView holds a String or a Spanned value.
        if (getString(R.string.go_to_refresh).contentEquals(mTvRefresh.getText())) {
            onIvNoDataClick();
            return;
        }
        // A new sheet and share view are built on every click. The listeners capture this local
        // dialog so they can dismiss it.
        CustomBottomSheetDialog mDialog = new CustomBottomSheetDialog(this);
        MainShareView mView = new MainShareView(this);
        mView.setShareListener(new MainShareView.OnShareListener() {
            @Override
            public void onCancel() {
                hideLoadingDialog();
                mDialog.dismiss();
            }

            @Override
            public void onPreShare(SHARE_MEDIA shareMedia) {
                hideLoadingDialog();
                // onStart shows the loading dialog. onResult, onError and onCancel hide it, and
                // only onResult shows a toast.
                ShareManager.getInstance().shareCommon(MyImpelActivity.this, shareMedia, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        showDialog(true);
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        showDialog(false);
                        showToast("分享成功！");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        showDialog(false);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        showDialog(false);
                    }
                });
                // The sheet is dismissed right after the share is handed off, before any share
                // callback arrives.
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(mView);
        mDialog.show();
    }

    /**
     * 下拉刷新
     */
    SmoothRefreshLayout.OnRefreshListener mOnRefreshListener = new RefreshingListenerAdapter() {
        @Override
        public void onRefreshBegin(boolean isRefresh) {
            initData();
        }
    };

    /**
     * 右上角点击分享事件
     */
    View.OnClickListener mOnShareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CustomBottomSheetDialog mDialog = new CustomBottomSheetDialog(MyImpelActivity.this);
            MainShareView mView = new MainShareView(MyImpelActivity.this);
            mView.setShareListener(new MainShareView.OnShareListener() {
                @Override
                public void onCancel() {
                    hideLoadingDialog();
                    mDialog.dismiss();
                }

                @Override
                public void onPreShare(SHARE_MEDIA shareMedia) {
                    hideLoadingDialog();
                    ShareManager.getInstance().shareCommon(MyImpelActivity.this, shareMedia, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            showDialog(true);
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            showDialog(false);
                            showToast("分享成功！");
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            showDialog(false);
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            showDialog(false);
                        }
                    });
                    mDialog.dismiss();
                }
            });
            mDialog.setContentView(mView);
            mDialog.show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the share SDK, which expects them for share flows that return
        // through another activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void loginResult(boolean isLogin) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Gives the presenter BaseActivity's transformer from getRxLifeCycle to apply to its
        // streams.
        return getRxLifeCycle();
    }

    @Override
    public void showDialog(boolean isShow) {
        if(isShow){
            showLoadingDialog();
        }else{
            hideLoadingDialog();
        }
    }

    @Override
    public void showToast(String tips) {
        ToastUtils.showShort(tips);
    }
}

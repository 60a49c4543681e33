/*
 * Base for the app's fragments on top of RxFragment. onCreate captures the context and host
 * activity once and builds a loading dialog on that activity. The show and hide helpers toggle
 * that dialog only while the fragment is added, and onDestroy dismisses it if it is still showing.
 * Subclasses override the empty init hooks; the other helpers set up refresh layouts, launch
 * activities and can close the host, and give an Rx lifecycle transformer. Page-view analytics are
 * reported on resume and pause.
 */
package com.elrenor.xxdd.app.base.page;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.umeng.analytics.MobclickAgent;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.module.main.weidgt.LoadingDialog;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class BaseFragment extends RxFragment {

    public Context mContext;
    public Activity mActivity;
    private Dialog mLoadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        mActivity = getActivity();
        // Built on the host activity rather than the fragment, so the dialog belongs to the
        // activity's window.
        mLoadingDialog = LoadingDialog.create(mActivity);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    /**
     * 初始化View
     */
    public void initView(View view) {
        ButterKnife.bind(this, view);
    }


    public void initData() {
    }


    /**
     * 给View控件添加事件监听器
     */
    public void initListener() {

    }


    /**
     * 新的 RefreshLayout 初始化 默认下拉刷新
     */
    public void initRefreshLayout(MyRefreshLayout refreshLayout, SmoothRefreshLayout.OnRefreshListener onRefreshListener) {
        // Mode 1 by default, with the same flags as the activity helper.
        initRefreshLayout(refreshLayout, 1, onRefreshListener);
    }

    /**
     * 新的 RefreshLayout 初始化
     */
    public void initRefreshLayout(MyRefreshLayout refreshLayout, int mode, SmoothRefreshLayout.OnRefreshListener onRefreshListener) {
        refreshLayout.setMode(mode);
        refreshLayout.setEnablePinContentView(true);
        refreshLayout.setEnableKeepRefreshView(true);
        refreshLayout.setEnablePinRefreshViewWhileLoading(true);
        if (onRefreshListener != null) {
            refreshLayout.setOnRefreshListener(onRefreshListener);
        }
    }

    public void mStartActivity(Class<?> intentClass, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(mActivity, intentClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Closes the host activity, not just this fragment.
        if (isFinish)
            mActivity.finish();
    }

    public <T> LifecycleTransformer<T> getRxLifeCycle() {
        bindUntilEvent(FragmentEvent.STOP);
        // Returns bindToLifecycle's transformer, which ends a stream at the fragment event that
        // pairs with the one where it was subscribed, such as onStop for onStart.
        return bindToLifecycle();
    }

    /**
     * 显示加载对话框
     */
    protected void showLoadingDialog() {
        // isAdded keeps the dialog from showing after the fragment has left its activity.
        if (isAdded()) {
            if (mLoadingDialog != null) {
                mLoadingDialog.show();
            }
        }
    }

    /**
     * 隐藏加载对话框
     */
    protected void hideLoadingDialog() {
        if (isAdded()) {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
        }
    }


    public void initFragmentComponent() {
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only page start and end are sent here, with no session onResume or onPause call of the
        // kind the activity base makes.
        MobclickAgent.onPageStart(getClass().getName()); // 统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checking isShowing skips dismissing a dialog that is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }

    }


    public void loadMore() {

    }
}

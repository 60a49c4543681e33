/*
 * Shows a list area with pull-to-refresh, an empty-state panel and a loading dialog, and gets its
 * presenter through a dependency-injection subcomponent. onCreate injects dependencies before any
 * view exists. onViewCreated then sets up the refresh layout and starts a load. The pull gesture,
 * a tap on the empty-state image and a tap on the refresh text all lead to initData, which hides
 * the loading dialog, shows mLlNoData and hides mRvPresent. The view fields are filled by
 * PresentConversionFragment_ViewBinding and cleared again by its unbind.
 */
package com.elrenor.xxdd.module.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseFragment;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.module.mine.injector.moduel.PresentConversionModule;
import com.elrenor.xxdd.module.mine.presenter.impl.PresentConversionPresenterImpl;
import com.elrenor.xxdd.module.mine.view.PresentConversionView;

import io.reactivex.ObservableTransformer;

import javax.inject.Inject;

import me.dkzwm.smoothrefreshlayout.RefreshingListenerAdapter;
import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class PresentConversionFragment extends BaseFragment implements PresentConversionView{

    @Inject
    PresentConversionPresenterImpl mPresenter;

    @BindView(R.id.refresh_layout)
    MyRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_present)
    RecyclerView mRvPresent;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.iv_no_data)
    ImageView mIvNoData;
    @BindView(R.id.tv_refresh)
    TextView mTvRefresh;


    RecyclerView.LayoutManager mLayoutManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onCreateView, so mPresenter is already set when any view
        // callback runs.
        initFragmentComponent();
    }

    @Override
    public void initFragmentComponent() {
        super.initFragmentComponent();
        // Builds the subcomponent through presentConversionStub, passing a PresentConversionModule
        // that offers this fragment as the PresentConversionView, then fills this fragment's
        // @Inject fields.
        MyApplication.getAppComponent().presentConversionStub(new PresentConversionModule(this)).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_present_conversion,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are set up first, then the loading dialog is shown and the first load starts.
        initView(view);
        showDialog(true);
        initData();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // mOnRefreshListener is set by a field initializer, so it is non-null by the time this
        // runs.
        initRefreshLayout(mRefreshLayout,mOnRefreshListener);
    }

    @OnClick(R.id.iv_no_data)
    public void onNoDataClick(){
        showDialog(true);
        initData();
    }

    @OnClick(R.id.tv_refresh)
    public void onRefreshClick(){

        showDialog(true);
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        showDialog(false);
        mLlNoData.setVisibility(View.VISIBLE);
        mRvPresent.setVisibility(View.GONE);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return getRxLifeCycle();
    }

    @Override
    public void showDialog(boolean bool) {
        if(bool)
            showLoadingDialog();
        else
            hideLoadingDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void loginResult(boolean bool) {

    }

    /**
     * The adapter lets only onRefreshBegin be overridden. isRefresh is not checked, so both values
     * lead to the same initData call.
     */
    SmoothRefreshLayout.OnRefreshListener mOnRefreshListener = new RefreshingListenerAdapter() {
        @Override
        public void onRefreshBegin(boolean isRefresh) {
            initData();
        }
    };
}

/*
 * Shows a pull-to-refresh list of public benefit projects fetched by the injected presenter, and
 * routes taps on them to other screens. onCreate shows a loading page, injects the presenter
 * through the app component, sets up the refresh layout and asks the presenter for the list. The
 * presenter answers through onRequestDonationStatusFinish, which builds or refreshes the adapter
 * and clears the loading and refreshing state. A pull gesture reruns initData, so the first load
 * and every refresh end in the same callback.
 */
package com.elrenor.xxdd.module.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.module.home.adapter.PublicBenefitAdapter;
import com.elrenor.xxdd.module.home.injector.module.PublicBenefitModule;
import com.elrenor.xxdd.module.home.model.response.PublicBenefitResponse;
import com.elrenor.xxdd.module.home.presenter.impl.PublicBenefitPresenterImpl;
import com.elrenor.xxdd.module.home.view.PublicBenefitView;

import io.reactivex.ObservableTransformer;

import java.util.List;

import javax.inject.Inject;

import me.dkzwm.smoothrefreshlayout.RefreshingListenerAdapter;
import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

/**
 * 公益项目的Activity
 */
public class PublicBenefitActivity extends BaseActivity implements PublicBenefitView {
    @BindView(R.id.refresh_layout)
    MyRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_public_benefit)
    RecyclerView mRvPublicBenefit;

    @Inject
    PublicBenefitPresenterImpl mPresenter;

    PublicBenefitAdapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_benefit);

        // The loading page is hidden only in onRequestDonationStatusFinish, so it stays up until
        // the presenter delivers a list.
        showPageLoading();

        // Injection must come before initData, which dereferences mPresenter.
        initActivityComponent();
        initView();
        initData();
    }

    @Override
    public void initActivityComponent() {
        super.initActivityComponent();
        MyApplication.getAppComponent()
                .publicBenefitStub(new PublicBenefitModule(this))
                .inject(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Registers mOnRefreshListener, so a pull calls onRefreshBegin and reloads through
        // initData.
        initRefreshLayout(mRefreshLayout, 1, mOnRefreshListener);
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.requestPublicBenefitListByNet();
    }

    @Override
    public void onRequestDonationStatusFinish(List<PublicBenefitResponse> publicBenefitList) {
        // The first result sets up the RecyclerView and adapter once; later results from pull
        // refreshes reuse that adapter and only hand it the new list.
        if (mAdapter == null) {
            mLayoutManager = new LinearLayoutManager(this);
            mRvPublicBenefit.setLayoutManager(mLayoutManager);
            mRvPublicBenefit.setHasFixedSize(true);
            mAdapter = new PublicBenefitAdapter(publicBenefitList);
            mAdapter.setOnPublicBenefitClickListener(mOnPublicBenefitClickListener);
            mRvPublicBenefit.setAdapter(mAdapter);
        } else {
            mAdapter.refreshData(publicBenefitList);
        }

        hidePageLoading();
        // The first load starts from onCreate rather than a pull, so refreshComplete is called
        // only when a refresh is actually running.
        if (mRefreshLayout.isRefreshing())
            mRefreshLayout.refreshComplete();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return getRxLifeCycle();
    }

    @Override
    public void showToast(String info) {
        ToastUtils.showShort(info);
    }

    @Override
    public void loginResult(boolean loginFlag) {

    }

    @Override
    public void showDialog(boolean show) {

    }


    /**
     * Initialized when the activity is constructed, before onCreate, so it is ready when initView
     * passes it to initRefreshLayout.
     */
    SmoothRefreshLayout.OnRefreshListener mOnRefreshListener = new RefreshingListenerAdapter() {
        @Override
        public void onRefreshBegin(boolean isRefresh) {
            initData();
        }
    };

    PublicBenefitAdapter.OnPublicBenefitClickListener mOnPublicBenefitClickListener
            = new PublicBenefitAdapter.OnPublicBenefitClickListener() {
        @Override
        public void onPublicBenefitClick(int position, PublicBenefitResponse publicBenefit) {
            // Routing depends on both position and status: position 0 opens DonationFinishActivity
            // only for status 2, and position 1 opens PublicBenefitDetailActivity only for status
            // 1. Any other position shows the raised hint. For example, a tap at position 1 on an
            // item with status 2 does nothing.
            if (position == 0) {
                //已经完结的公益事业
                if (publicBenefit.getStatus() == 2) {
                    Bundle bundle = new Bundle();
                    // The literal key has the same text as
                    // PublicBenefitDetailActivity.PUBLIC_BENEFIT.
                    bundle.putSerializable("public_benefit", publicBenefit);
                    mStartActivity(DonationFinishActivity.class, bundle, false);
                }
            } else if (position == 1) {
                if (publicBenefit.getStatus() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(PublicBenefitDetailActivity.PUBLIC_BENEFIT, publicBenefit);
                    mStartActivity(PublicBenefitDetailActivity.class, bundle, false);
                }
            } else {
                showToast(MyApplication.getStrings(R.string.public_benefit_raised_hint));
            }
        }
    };
}

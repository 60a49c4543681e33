/*
 * Shows the user's learning-coin balance, a membership header and a paged list of coin
 * transactions, with buttons that lead to the recharge, withdraw and exchange screens. Requests go
 * out through the injected presenter (requestUserInfo and requestLearningCoinDetailByNet), and
 * results come back through the VipView callbacks onUserInfoRequestFinish and
 * onLearningCoinDetailRequestFinish, which update the bound views. initData restarts from page 1
 * and is triggered by view creation, each resume, pull-to-refresh, a login broadcast and the retry
 * taps. A scroll to the bottom calls loadMore for the next page. mPage, mTotalPage and
 * mIsLoadingMore are shared by the request and response sides to keep paging in step.
 */
package com.elrenor.xxdd.module.member.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseFragment;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.module.login.activity.LoginActivity;
import com.elrenor.xxdd.module.main.model.response.UserInfo;
import com.elrenor.xxdd.module.member.activity.JifenExchangeActivity;
import com.elrenor.xxdd.module.member.activity.PayActivity;
import com.elrenor.xxdd.module.member.activity.WithdrawActivity;
import com.elrenor.xxdd.module.member.adapter.MoneyDetailAdapter;
import com.elrenor.xxdd.module.member.injector.module.VipModule;
import com.elrenor.xxdd.module.member.model.response.LearningCoinDetailResponse;
import com.elrenor.xxdd.module.member.presenter.impl.VipPresenterImpl;
import com.elrenor.xxdd.module.member.view.VipView;
import com.elrenor.xxdd.module.mine.model.response.UserJifen;

import io.reactivex.ObservableTransformer;

import javax.inject.Inject;

import me.dkzwm.smoothrefreshlayout.RefreshingListenerAdapter;
import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class VipFragment extends BaseFragment implements VipView {

    /**
     * Set by initFragmentComponent inside onCreate; every request goes through it, so it must be
     * injected before initData runs.
     */
    @Inject
    VipPresenterImpl mPresenter;//关联的V层mPresenter层

    @BindView(R.id.ll_head)
    LinearLayout mLlHead;
    @BindView(R.id.tv_learning_coin)
    TextView mTvLearningCoin;
    @BindView(R.id.btn_e_book_shop)
    Button mBtnEBookShop;
    @BindView(R.id.btn_withdraw)
    Button mBtnWithdraw;

    @BindView(R.id.refresh_layout)
    MyRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_money_detail)
    RecyclerView mRvMoneyDetail;

    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.iv_no_data)
    ImageView mIvNoData;

    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    @BindView(R.id.tv_refresh)
    TextView mTvRefresh;

    /**
     * Set in onCreate; initData does nothing until it is true, so a call that arrives before
     * onCreate sends no request.
     */
    boolean mIsCreate = false;//Fragment是否已执行onCreate
    View mRootView;

    /**
     * Starts at 1; initData resets it to 1 and loadMore raises it by one for each request.
     */
    int mPage = 1;//显示第几页的数据
    /**
     * Taken from the response's getTotal(); it stays 0 until the first non-empty page arrives,
     * which keeps loadMore idle until then.
     */
    int mTotalPage;//总页数
    /**
     * Set by loadMore and cleared when any coin-detail response arrives, so scrolling cannot queue
     * a second page request while one is pending.
     */
    boolean mIsLoadingMore = false;

    /**
     * Its jifen is copied from the stored user's integral on each successful list response, and
     * the object is handed to WithdrawActivity.
     */
    UserJifen mUserIntegral = new UserJifen();

    RecyclerView.LayoutManager mLayoutManager;
    MoneyDetailAdapter mAdapter;

    /**
     * Created and registered in the first onResume; the null check stops later resumes from
     * registering it again, and onDestroy unregisters it.
     */
    BroadcastReceiver mBroadcastReceiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsCreate = true;
        initFragmentComponent();
    }

    @Override
    public void initFragmentComponent() {
        super.initFragmentComponent();
        MyApplication.getAppComponent().vipStub(new VipModule(this)).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vip, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A login broadcast reloads the balance and the list, while a silent-login
                    // broadcast only blanks the balance to "--".
                    if (intent.getAction().equals("user.login.success"))
                        initData();
                    if (intent.getAction().equals("intent.silence.login"))
                        mTvLearningCoin.setText("--");
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("token.timeout");
            intentFilter.addAction("user.logout.success");
            intentFilter.addAction("user.login.success");
            intentFilter.addAction("intent.silence.login");
            getContext().registerReceiver(mBroadcastReceiver, intentFilter);
        }
        // Reloads user info and page 1 each time the fragment resumes.
        initData();
    }

    @Override
    public void onDestroy() {
        if (mBroadcastReceiver != null) {
            getContext().unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * 下拉刷新监听
     */
    SmoothRefreshLayout.OnRefreshListener mOnRefreshListener = new RefreshingListenerAdapter() {
        @Override
        public void onRefreshBegin(boolean isRefresh) {
            // A pull-down restarts from page 1; the spinner is stopped in
            // onLearningCoinDetailRequestFinish, not here.
            initData();
        }
    };

    /**
     * 列表滑动到底部时加载更多
     */
    RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Every scroll event at the bottom calls loadMore, which relies on mIsLoadingMore and
            // on mPage < mTotalPage to avoid duplicate or out-of-range requests.
            boolean isSlidingDown = AppExtraUtils.isSlideToBottom(mRvMoneyDetail);
            if (isSlidingDown) {
                loadMore();
            }
        }
    };

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        initRefreshLayout(mRefreshLayout, mOnRefreshListener);
        mRvMoneyDetail.addOnScrollListener(mOnScrollListener);
        // The balance shows "--" until onUserInfoRequestFinish sets the real value.
        mTvLearningCoin.setText("--");
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Example: after page 1 with a total of 3, a bottom scroll sets mPage to 2 and requests
        // it. Further scrolls are ignored until the response clears mIsLoadingMore, and once mPage
        // reaches 3 nothing more is requested.
        if (!mIsLoadingMore && mPage < mTotalPage) {
            mIsLoadingMore = true;
            mPage++;
            mPresenter.requestLearningCoinDetailByNet(mPage);
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (mIsCreate) {
            // Resetting to 1 makes the response handler build a fresh adapter instead of appending
            // to the old one.
            mPage = 1;
            mPresenter.requestUserInfo();
            mPresenter.requestLearningCoinDetailByNet(mPage);
        }
    }

    @Override
    public void loginResult(final boolean success) {

    }

    /**
     * 用户基本信息请求完毕
     */
    @Override
    public void onUserInfoRequestFinish(boolean success, UserInfo userInfo) {
        if (success) {
            if (userInfo != null) {
                // A null or empty VIP level leaves the buttons and header as they were; only the
                // coin balance below is updated.
                if (userInfo.getVipLevel() != null && !StringUtils.isEmpty(userInfo.getVipLevel())) {
                    // Level "3" or league "1" swaps the e-book shop button for withdraw. For
                    // example, level "2" with league "0" shows the shop button and the SVIP
                    // header.
                    if (StringUtils.equals("3", userInfo.getVipLevel()) || StringUtils.equals("1", userInfo.getLeague())) {
                        mBtnEBookShop.setVisibility(View.GONE);
                        mBtnWithdraw.setVisibility(View.VISIBLE);
                    } else {
                        mBtnEBookShop.setVisibility(View.VISIBLE);
                        mBtnWithdraw.setVisibility(View.GONE);
                    }
                    // A level outside "0" to "3" leaves the header background unchanged.
                    if (StringUtils.equals("0", userInfo.getVipLevel())) {
                        mLlHead.setBackgroundResource(R.mipmap.icon_free_member);
                    } else if (StringUtils.equals("1", userInfo.getVipLevel())) {
                        mLlHead.setBackgroundResource(R.mipmap.icon_head_vip);
                    } else if (StringUtils.equals("2", userInfo.getVipLevel())) {
                        mLlHead.setBackgroundResource(R.mipmap.icon_head_svip);
                    } else if (StringUtils.equals("3", userInfo.getVipLevel())) {
                        mLlHead.setBackgroundResource(R.mipmap.bg_exclusive_vip);
                    }
                }
                mTvLearningCoin.setText(userInfo.getLearningCoin());
            } else {
                // Missing user info or a failed request falls back to the free-member header.
                mLlHead.setBackgroundResource(R.mipmap.icon_free_member);
            }
        } else {
            mLlHead.setBackgroundResource(R.mipmap.icon_free_member);
        }
    }

    /**
     * 学习币明细请求完毕
     */
    @Override
    public void onLearningCoinDetailRequestFinish(boolean success, LearningCoinDetailResponse learningCoinDetailResponse) {
        // Cleared first so that any response, success or failure, lets loadMore run again.
        mIsLoadingMore = false;
        if (success) {
            // An empty first page shows the no-data view and returns early, so the refresh spinner
            // has to be stopped here, because the shared completion at the end is skipped.
            if (learningCoinDetailResponse.getPage() == 1 && learningCoinDetailResponse.getDataList().size() == 0) {
                mRvMoneyDetail.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                mTvRefresh.setVisibility(View.GONE);
                mIvNoData.setImageResource(R.mipmap.no_data);
                mTvNoData.setVisibility(View.VISIBLE);
                mTvNoData.setText(R.string.there_is_no_data_yet);
                if (mRefreshLayout.isRefreshing())
                    mRefreshLayout.refreshComplete();
                return;
            }
            mRvMoneyDetail.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);

            // Stored for loadMore's mPage < mTotalPage check.
            mTotalPage = learningCoinDetailResponse.getTotal();//设置总页数
            mUserIntegral.setJifen(UserUtils.getUser().getIntegral());
            // Page 1 replaces the layout manager and adapter, so a refresh drops the earlier rows.
            // Later pages append to the existing adapter, which therefore must already exist from
            // a page-1 response.
            if (learningCoinDetailResponse.getPage() == 1) {//第一页设置适配器
                mLayoutManager = new LinearLayoutManager(mContext);
                mRvMoneyDetail.setLayoutManager(mLayoutManager);
                mRvMoneyDetail.setHasFixedSize(true);
                mAdapter = new MoneyDetailAdapter(learningCoinDetailResponse.getDataList());
                mRvMoneyDetail.setAdapter(mAdapter);
            } else {
                mAdapter.appendData(learningCoinDetailResponse.getDataList());//非第一页时追加数据
            }
        } else {
            // On failure with no stored user, the not-logged-in image is shown and tapping it
            // opens login; otherwise the image and text depend on whether the network is
            // connected.
            if (!UserUtils.isUserExist()) {
                mRvMoneyDetail.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                mIvNoData.setImageResource(R.mipmap.no_login);
                mTvLearningCoin.setText("--");
                mTvNoData.setVisibility(View.GONE);
                mTvRefresh.setVisibility(View.GONE);
            } else {
                mRvMoneyDetail.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                mTvNoData.setVisibility(View.VISIBLE);
                mTvRefresh.setVisibility(View.GONE);
                if (!NetworkUtils.isConnected()) {
                    mIvNoData.setImageResource(R.mipmap.no_net);
                    mTvNoData.setText(R.string.network_connect_fail);
                } else {
                    mIvNoData.setImageResource(R.mipmap.no_data);
                    mTvNoData.setText(R.string.there_is_no_data_yet);
                }
            }
        }
        // Ends a pull-to-refresh on every path except the early return for an empty first page.
        if (mRefreshLayout.isRefreshing())
            mRefreshLayout.refreshComplete();
    }

    @OnClick(R.id.btn_recharge)
    public void onRechargeClick() {
        // Recharge needs a logged-in user; without one, the login screen opens instead.
        if (!UserUtils.isUserExist()) {
            mStartActivity(LoginActivity.class, null, false);
            return;
        }

        mStartActivity(PayActivity.class, null, false);
    }

    @OnClick(R.id.btn_withdraw)
    public void onWithdrawClick() {
        Bundle bundle = new Bundle();
        // Passes the integral captured by the last successful list response, or an empty UserJifen
        // if none has arrived.
        bundle.putSerializable("jifen", mUserIntegral);
        mStartActivity(WithdrawActivity.class, bundle, false);
    }

    @OnClick(R.id.btn_e_book_shop)
    public void onEBookShopClick() {
        mStartActivity(JifenExchangeActivity.class, null, false);
    }

    @OnClick(R.id.iv_no_data)
    public void onIvNoDataClick(){
        // The binding calls onNoDataClick just before this, so a logged-in user gets the loading
        // dialog and then a reload, while a logged-out user goes to login.
        if (!UserUtils.isUserExist()) {
            mStartActivity(LoginActivity.class, null, false);
        }else {
            initData();
        }
    }

    @OnClick(R.id.iv_no_data)
    public void onNoDataClick() {
        if (UserUtils.isUserExist()) {
            showDialog(true);
        }
    }

    @OnClick(R.id.tv_refresh)
    public void onRefreshClick(){
        // Shows the loading dialog before reloading page 1.
        showDialog(true);
        initData();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return getRxLifeCycle();
    }

    @Override
    public void showDialog(boolean show) {
        if (show)
            showLoadingDialog();
        else
            hideLoadingDialog();
    }

    @Override
    public void showToast(String easyToastType) {
        ToastUtils.showShort(easyToastType);
    }
}

/*
 * Shows the signed-in member's level header, wisdom bean balance and a paged list of wisdom bean
 * details, and opens related screens on tap. Dagger fills mPresenter in onCreate, which also sets
 * mIsCreate; initData sends no request while that flag is false, and otherwise resets to page 1
 * and asks for user info and the first detail page. Results return through the YellowVView
 * callbacks onUserInfoRequestFinish and onWisdomDetailRequestFinish, which repaint the header,
 * switch between list and empty panel, and end a pull-to-refresh. Scrolling to the bottom requests
 * one further page at a time, bounded by mTotalPage. A receiver registered on resume and removed
 * in onDestroyView reloads data after a login.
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
import com.elrenor.xxdd.app.weidgt.dialog.UserLvlIntroDialog;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.module.login.activity.LoginActivity;
import com.elrenor.xxdd.module.login.model.response.User;
import com.elrenor.xxdd.module.main.model.response.UserInfo;
import com.elrenor.xxdd.module.member.activity.CardCouponsListActivity;
import com.elrenor.xxdd.module.member.activity.WisdomBeanGoodListActivity;
import com.elrenor.xxdd.module.member.activity.WisdomBeanMoreDetailActivity;
import com.elrenor.xxdd.module.member.adapter.WisdomBeanDetailAdapter;
import com.elrenor.xxdd.module.member.injector.module.YellowVModule;
import com.elrenor.xxdd.module.member.model.response.WisdomBeanDetailResponse;
import com.elrenor.xxdd.module.member.presenter.impl.YellowVPresenterImpl;
import com.elrenor.xxdd.module.member.view.YellowVView;

import io.reactivex.ObservableTransformer;

import javax.inject.Inject;

import me.dkzwm.smoothrefreshlayout.RefreshingListenerAdapter;
import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class YellowVFragment extends BaseFragment implements YellowVView {
    @BindView(R.id.ll_head)
    LinearLayout mLlHead;
    @BindView(R.id.tv_wisdom_bean)
    TextView mTvWisdomBean;
    @BindView(R.id.refresh_layout)
    MyRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_wisdom_bean)
    RecyclerView mRvWisdomBean;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.iv_no_data)
    ImageView mIvNoData;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.tv_refresh)
    TextView mTvRefresh;
    View                    mRootView;
    @Inject
    YellowVPresenterImpl    mPresenter;
    RecyclerView.LayoutManager mLayoutManager;
    WisdomBeanDetailAdapter    mAdapter;
    BroadcastReceiver          mBroadcastReceiver;
    UserLvlIntroDialog         mDialog;
    /**
     * Becomes true in onCreate and never goes back to false; initData checks it before touching
     * mPresenter.
     */
    boolean mIsCreate = false;
    /**
     * mPage is the last page requested, mTotalPage comes from the latest non-empty response and
     * caps loadMore, and mIsLoadingMore blocks a second page request until the detail callback
     * clears it.
     */
    int mPage = 1;
    int mTotalPage = 1;
    boolean mIsLoadingMore = false;

    /**
     * Pull-to-refresh restarts from page 1 through initData rather than reloading the current
     * page.
     */
    SmoothRefreshLayout.OnRefreshListener mOnRefreshListener = new RefreshingListenerAdapter() {
        @Override
        public void onRefreshBegin(boolean isRefresh) {
            initData();
        }
    };

    RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // onScrolled fires many times near the bottom; the flag and page bound in loadMore
            // keep this to one request per page.
            if (AppExtraUtils.isSlideToBottom(mRvWisdomBean)) {
                loadMore();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mIsCreate = true;
        initFragmentComponent();
    }

    @Override
    public void initFragmentComponent() {
        super.initFragmentComponent();

        // Builds the member subcomponent around a YellowVModule holding this view and assigns the
        // @Inject presenter, which must happen before the first initData.
        MyApplication.getAppComponent()
                     .yellowVStub(new YellowVModule(this))
                     .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_yellow_v, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The balance shows "--" and the listeners are attached before the first requests go out.
        initView(view);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check keeps one receiver across repeated resumes; onDestroyView clears the
        // field so a resume after the view is rebuilt registers a new one.
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context,
                                      Intent intent) {
                    // Four actions are registered but only these two change anything: a login
                    // reloads everything and a silent login resets the balance to "--".
                    if (intent.getAction().equals("user.login.success")) {
                        initData();
                    }
                    if (intent.getAction().equals("intent.silence.login")) {
                        mTvWisdomBean.setText("--");
                    }

                }
            };
            IntentFilter mFilter = new IntentFilter();
            mFilter.addAction("token.timeout");
            mFilter.addAction("user.logout.success");
            mFilter.addAction("user.login.success");
            mFilter.addAction("intent.silence.login");
            getContext().registerReceiver(mBroadcastReceiver, mFilter);
        }
        // Every resume reloads the user info and page 1.
        initData();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onResume, and clearing the field lets the next onResume
        // register again.
        if (mBroadcastReceiver != null) {
            getContext().unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        initRefreshLayout(mRefreshLayout, mOnRefreshListener);
        mRvWisdomBean.addOnScrollListener(mOnScrollListener);
        mTvWisdomBean.setText("--");

    }

    @Override
    public void loadMore() {
        //这里判断一下是否到底页了不能无脑加加
        super.loadMore();
        // Example: with mTotalPage 3 and mPage 2, one scroll requests page 3 and sets the flag;
        // later scrolls do nothing, since 3 is not below 3.
        if (!mIsLoadingMore && mPage < mTotalPage) {
            mIsLoadingMore = true;
            mPage++;
            mPresenter.requestWisdomBeanDetailByNet(mPage);
        }
    }

    /**
     * The binding attaches this and onIvNoDataClick to the same image and calls this one first, so
     * a signed-in tap shows the loading dialog and then reloads.
     */
    @OnClick(R.id.iv_no_data)
    public void onNoDataClick() {
        if (UserUtils.isUserExist()) {
            showDialog(true);
        }
    }

    @OnClick(R.id.tv_refresh)
    public void onRefreshClick() {
        // Shows the loading dialog, then restarts from page 1.
        showDialog(true);
        initData();
    }

    @Override
    public void initData() {
        super.initData();

        if (mIsCreate) {
            // Resetting to 1 makes the next detail response rebuild the adapter instead of
            // appending.
            mPage = 1;
            mPresenter.requestUserInfo();
            mPresenter.requestWisdomBeanDetailByNet(mPage);
        }
    }

    @Override
    public void onUserInfoRequestFinish(boolean result,
                                        UserInfo data) {
        if (result) {
            if (data != null) {
                // The header follows getUserLevel only when getVipLevel is non-empty: "0", "1" and
                // "2" pick the three backgrounds, and any other value leaves the background as it
                // was.
                if (data.getVipLevel() != null && !StringUtils.isEmpty(data.getVipLevel())) {
                    if (StringUtils.equals("0", data.getUserLevel())) {
                        mLlHead.setBackgroundResource(R.mipmap.icon_head_common_member);
                    } else if (StringUtils.equals("1", data.getUserLevel())) {
                        mLlHead.setBackgroundResource(R.mipmap.icon_head_bluev);
                    } else if (StringUtils.equals("2", data.getUserLevel())) {
                        mLlHead.setBackgroundResource(R.mipmap.head_yellow_v);
                    }

                }

                // The balance is set whenever data is present, even when the VIP level is empty.
                mTvWisdomBean.setText(data.getWisdomBean());

            } else {
                // A null body or a failed request falls back to the common member background.
                mLlHead.setBackgroundResource(R.mipmap.icon_head_common_member);
            }
        } else {
            mLlHead.setBackgroundResource(R.mipmap.icon_head_common_member);
        }
    }

    @Override
    public void loginResult(boolean result) {

    }

    @Override
    public void onWisdomDetailRequestFinish(boolean result,
                                            WisdomBeanDetailResponse response) {
        // Cleared first so a failed page request does not block later loadMore calls.
        mIsLoadingMore = false;
        if (result) {
            // An empty first page shows the no-data panel and returns early, leaving mTotalPage
            // and the saved user unchanged.
            if (response.getPage() == 1 && response.getDataList().size() == 0) {
                mRvWisdomBean.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                mTvRefresh.setVisibility(View.VISIBLE);
                mIvNoData.setImageResource(R.mipmap.no_data);
                mTvNoData.setVisibility(View.VISIBLE);
                mTvNoData.setText(R.string.there_is_no_data_yet);
                mTvRefresh.setVisibility(View.GONE);
                // The early return skips the shared refresh-complete step at the end, so it is
                // repeated here.
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.refreshComplete();
                }
                return;
            }

            mRvWisdomBean.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);

            // getTotal is used as the page count that bounds loadMore.
            mTotalPage = response.getTotal();

            //更新一下trueWisdomBean
            if (UserUtils.isUserExist()) {
                User temp = UserUtils.getUser();

                temp.setWisdomBean(response.getBalance());
                UserUtils.setUser(temp);

            }

            //页面首次加载
            if (response.getPage() == 1) {
                // Page 1 replaces the layout manager and adapter, dropping rows from earlier
                // pages; later pages append to the adapter built here.
                mLayoutManager = new LinearLayoutManager(mContext);
                mRvWisdomBean.setLayoutManager(mLayoutManager);
                mRvWisdomBean.setHasFixedSize(true);
                mAdapter = new WisdomBeanDetailAdapter(response.getDataList());
                mRvWisdomBean.setAdapter(mAdapter);
            } else {
                //加载更多的
                mAdapter.appendData(response.getDataList());
            }

        } else {
            // On failure the panel differs by case: with no signed-in user it shows the login
            // image with no text, and otherwise the image and text depend on whether the network
            // is connected.
            if (!UserUtils.isUserExist()) {
                mRvWisdomBean.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                mIvNoData.setImageResource(R.mipmap.no_login);
                mTvWisdomBean.setText("--");
                mTvNoData.setVisibility(View.GONE);
                mTvRefresh.setVisibility(View.GONE);
            } else {
                mRvWisdomBean.setVisibility(View.GONE);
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
        // Reached by every path except the empty-first-page return, so a pull-to-refresh ends
        // whatever the outcome.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.refreshComplete();
        }
    }

    @OnClick(R.id.btn_permission_explain)
    public void onPermissionExplainClick() {
        // Created on the first tap and reused afterward.
        if (mDialog == null) {
            mDialog = new UserLvlIntroDialog(getContext(), false);
        }
        mDialog.show();
    }

    @OnClick(R.id.rl_present)
    public void onPresentClick() {
        mStartActivity(WisdomBeanGoodListActivity.class, null, false);
    }

    @OnClick(R.id.rl_coupon)
    public void onCouponClick() {
        // Coupons need a signed-in user; otherwise the login screen opens instead.
        if (UserUtils.isUserExist()) {
            mStartActivity(CardCouponsListActivity.class, null, false);
        } else {
            mStartActivity(LoginActivity.class, null, false);
        }
    }

    @OnClick(R.id.btn_get_more)
    public void onGetMoreClick() {
        mStartActivity(WisdomBeanMoreDetailActivity.class, null, false);
    }

    @OnClick(R.id.iv_no_data)
    public void onIvNoDataClick() {
        if (!UserUtils.isUserExist()) {
            mStartActivity(LoginActivity.class, null, false);
        } else {
            initData();
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return getRxLifeCycle();
    }

    @Override
    public void showDialog(boolean isShow) {
        if (isShow) {
            showLoadingDialog();
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }
}

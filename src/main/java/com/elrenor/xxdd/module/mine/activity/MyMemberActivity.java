/*
 * Shows the member page: an expiry line and a pay or renew button that follow the user's VIP
 * level, a three-column grid of menu items, and a purchase dialog. onCreate shows the page loader
 * and injects the presenter. initView asks for the menu from a local source, and initData asks for
 * member state. onResume also calls initData, so state is fetched again on every return to the
 * front, including after PayActivity or LoginActivity. The first open therefore requests member
 * state from both onCreate and onResume. Results come back through onMenuRequestFinish,
 * onUserInfoRequestFinish and onBuyVipRequestFinish.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.utils.TimeUtil;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.app.weidgt.dialog.PayMemberDialog;
import com.elrenor.xxdd.module.login.activity.LoginActivity;
import com.elrenor.xxdd.module.main.model.response.UserInfo;
import com.elrenor.xxdd.module.member.activity.PayActivity;
import com.elrenor.xxdd.module.mine.adapter.MyMemberMenuAdapter;
import com.elrenor.xxdd.module.mine.injector.moduel.MyMemberModule;
import com.elrenor.xxdd.module.mine.presenter.impl.MyMemberPresenterImpl;
import com.elrenor.xxdd.module.mine.view.MyMemberView;

import io.reactivex.ObservableTransformer;

import java.util.List;

import javax.inject.Inject;

public class MyMemberActivity extends BaseActivity implements MyMemberView {

    @BindView(R.id.tv_expire_date)
    TextView mTvExpireDate;

    @BindView(R.id.btn_pay)
    Button mBtnPay;

    @BindView(R.id.rv_member_menu)
    RecyclerView mRvMemberMenu;

    RecyclerView.LayoutManager mLayoutManager;

    /**
     * Stays null until the first menu result, then is refreshed in place.
     */
    MyMemberMenuAdapter mAdapter;

    @Inject
    MyMemberPresenterImpl mPresenter;

    /**
     * Holds the last successful user info, which is passed to each new PayMemberDialog. It is null
     * before the first success.
     */
    UserInfo mUserInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_member);
        showPageLoading();
        initActivityComponent();
        initView();
        initData();
    }

    @Override
    public void initActivityComponent() {
        super.initActivityComponent();
        MyApplication.getAppComponent()
                .myMemberStub(new MyMemberModule(this))
                .inject(this);
    }

    @Override
    public void initView() {
        super.initView();
        mPresenter.requestMenuByLocal();
    }

    @Override
    public void onMenuRequestFinish(List<Integer> list) {
        if(mAdapter == null){
            // Uses three columns, so for example 7 items lay out as rows of 3, 3 and 1.
            mLayoutManager = new GridLayoutManager(this,3);
            mRvMemberMenu.setLayoutManager(mLayoutManager);
            mRvMemberMenu.setHasFixedSize(true);
            mAdapter = new MyMemberMenuAdapter(list);
            mRvMemberMenu.setAdapter(mAdapter);
        }else{
            mAdapter.refreshData(list);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The loading dialog shown here is hidden at the end of onUserInfoRequestFinish.
        showDialog(true);
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.requestMemberState();
    }

    @Override
    public void onUserInfoRequestFinish(boolean isSuccess, UserInfo userInfo) {
        if(isSuccess){
            mUserInfo = userInfo;
            if(StringUtils.equals("0",mUserInfo.getVipLevel())){
                // INVISIBLE keeps the view's space in the layout, unlike GONE.
                mTvExpireDate.setVisibility(View.INVISIBLE);
                mBtnPay.setText(R.string.conversion_at_soon);
            }else if(StringUtils.equals("1",mUserInfo.getVipLevel()) || StringUtils.equals("2",mUserInfo.getVipLevel()) || StringUtils.equals("3"
                    ,mUserInfo.getVipLevel())){
                mTvExpireDate.setVisibility(View.VISIBLE);
                // The end time is parsed with "yyyy-MM-dd HH:mm:ss" into a timestamp, then
                // formatted again as "yyyy-MM-dd". This drops the time of day before the date is
                // added after the expire_date label.
                mTvExpireDate.setText(MyApplication.getStrings(R.string.expire_date) +
                        TimeUtil.timeStamp2Date(TimeUtil.date2TimeStamp(mUserInfo.getEndRegistertime(),"yyyy-MM-dd HH:mm:ss"),
                                "yyyy-MM-dd"));
                mBtnPay.setText(MyApplication.getStrings(R.string.renew_now));
            }
        }else{
            mTvExpireDate.setVisibility(View.INVISIBLE);
            mBtnPay.setText(R.string.conversion_at_soon);
        }
        showDialog(false);
        hidePageLoading();
    }

    /**
     * A user without a login goes to LoginActivity. The dialog is built on each click with the
     * current UserInfo.
     */
    @OnClick(R.id.btn_pay)
    public void onPayClick() {
        if(!UserUtils.isUserExist()){
            mStartActivity(LoginActivity.class,null,false);
            return;
        }
        // Each click builds a new dialog and replaces the stored reference.
        mPayMemberDialog = new PayMemberDialog(this,mUserInfo);
        mPayMemberDialog.setOnBalanceNotEnoughClickListener(mOnBalanceNotEnoughClickListener);
        mPayMemberDialog.setOnBuyClickListener(mOnBuyClickListener);
        mPayMemberDialog.show();
    }

    @Override
    public void onBuyVipRequestFinish(boolean isSuccess) {
        // The purchase dialog is closed on any outcome. On success the member state is fetched
        // again, so the new level and expiry appear.
        mPayMemberDialog.dismiss();
        if(isSuccess){
            showDialog(true);
            initData();
        }
    }

    /**
     * Holds the dialog last opened by onPayClick. onDestroy cancels it if it is still showing.
     */
    PayMemberDialog mPayMemberDialog;

    PayMemberDialog.OnBalanceNotEnoughClickListener mOnBalanceNotEnoughClickListener = new PayMemberDialog.
            OnBalanceNotEnoughClickListener() {
        @Override
        public void onBalanceNotEnoughClick() {
            mStartActivity(PayActivity.class,null,false);
        }
    };

    PayMemberDialog.OnBuyClickListener mOnBuyClickListener = new PayMemberDialog.OnBuyClickListener() {
        @Override
        public void onBuyClick(int banlance) {
            // A balance of 698 shows the toast and opens PayActivity. A balance of 699 or more
            // asks the presenter to buy, and the answer arrives in onBuyVipRequestFinish.
            if(banlance < 699){
                showToast(MyApplication.getStrings(R.string.balance_not_enough_please_pay));
                mStartActivity(PayActivity.class,null,false);
            }else{
                mPresenter.requestBuyVip();
            }
        }
    };

    @Override
    public void loginResult(boolean isLogin) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a dialog that is still showing as the activity goes away, so its window does not
        // outlive the activity.
        if(mPayMemberDialog != null && mPayMemberDialog.isShowing()){
            mPayMemberDialog.cancel();
        }
        mPayMemberDialog = null;
    }
}

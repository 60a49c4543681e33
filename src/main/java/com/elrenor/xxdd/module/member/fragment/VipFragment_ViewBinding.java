/*
 * Connects VipFragment to its layout: the constructor finds each view by ID inside the given root,
 * casts it to the field's type, assigns it to the fragment and attaches debounced click listeners
 * that call the fragment's handlers. Views that carry a listener are also kept in this object so
 * that unbind can detach them. unbind clears the fragment's view fields and those listeners, and
 * it may run only once per binding.
 */
package com.elrenor.xxdd.module.member.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;

public class VipFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, which uses its null value to detect a second call.
     */
    private VipFragment target;

    private View mEBookShopView;
    private View mWithdrawView;

    private View mNoDataView;

    private View mRefreshView;

    private View mRechargeView;

    @UiThread
    public VipFragment_ViewBinding(final VipFragment target, View source) {
        this.target = target;

        target.mLlHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'mLlHead'", LinearLayout.class);
        target.mTvLearningCoin = Utils.findRequiredViewAsType(source, R.id.tv_learning_coin, "field 'mTvLearningCoin'", TextView.class);
        View view;
        // findRequiredView fails with this description if the ID is absent from the layout, so
        // every bound ID must exist in the inflated view.
        view = Utils.findRequiredView(source, R.id.btn_e_book_shop, "field 'mBtnEBookShop' and method 'onEBookShopClick'");
        target.mBtnEBookShop = Utils.castView(view, R.id.btn_e_book_shop, "field 'mBtnEBookShop'", Button.class);
        mEBookShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEBookShopClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'mBtnWithdraw' and method 'onWithdrawClick'");
        target.mBtnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'mBtnWithdraw'", Button.class);
        mWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWithdrawClick();
            }
        });
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", MyRefreshLayout.class);
        target.mRvMoneyDetail = Utils.findRequiredViewAsType(source, R.id.rv_money_detail, "field 'mRvMoneyDetail'", RecyclerView.class);
        target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_no_data, "field 'mIvNoData', method 'onNoDataClick', and method 'onIvNoDataClick'");
        target.mIvNoData = Utils.castView(view, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
        mNoDataView = view;
        // A single tap on the no-data image runs onNoDataClick and then onIvNoDataClick, so for a
        // logged-in user the loading dialog is shown before the reload starts.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNoDataClick();
                target.onIvNoDataClick();
            }
        });
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
        view =  Utils.findRequiredView(source, R.id.tv_refresh, "field 'mTvRefresh' and method 'onRefreshClick'");
        target.mTvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'mTvRefresh'", TextView.class);
        mRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRefreshClick();
            }
        });
        // The recharge button has no field on the fragment; only its click handler is wired, and
        // the view is kept here so unbind can detach it.
        mRechargeView = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onRechargeClick'");
        mRechargeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRechargeClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VipFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlHead = null;
        target.mTvLearningCoin = null;
        target.mBtnEBookShop = null;
        target.mBtnWithdraw = null;
        target.mRefreshLayout = null;
        target.mRvMoneyDetail = null;
        target.mLlNoData = null;
        target.mIvNoData = null;
        target.mTvNoData = null;
        target.mTvRefresh = null;

        // The listeners are detached so these views stop holding the fragment through the
        // anonymous listeners that capture target.
        mEBookShopView.setOnClickListener(null);
        mEBookShopView = null;
        mWithdrawView.setOnClickListener(null);
        mWithdrawView = null;
        mNoDataView.setOnClickListener(null);
        mNoDataView = null;
        mRefreshView.setOnClickListener(null);
        mRefreshView = null;
        mRechargeView.setOnClickListener(null);
        mRechargeView = null;
    }
}

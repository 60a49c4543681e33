/*
 * Shows a points goods item as a web page and lets a logged-in user redeem one unit of it.
 * onCreate reads the goods id and calls requestData, which fetches the item detail. The detail's
 * H5 URL is loaded into the inherited mWebView and the buy button is revealed; a pull to refresh
 * repeats the same request. Buying first asks for login or a confirmation, then submits an order
 * for one unit and reports the outcome with a toast.
 */
package com.elrenor.xxdd.module.member.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.exception.MyException;
import com.elrenor.xxdd.app.base.page.WebViewActivity;
import com.elrenor.xxdd.app.net.MyCallback;
import com.elrenor.xxdd.app.net.manager.TradingManager;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.module.login.activity.LoginActivity;
import com.elrenor.xxdd.module.member.model.request.WisdomGoodOrderReqData;
import com.elrenor.xxdd.module.member.model.response.WisdomGoodDetail;
import com.elrenor.xxdd.module.member.model.response.WisdomGoodDetailReqData;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

/**
 * 智慧豆商品详情页
 */
public class WisdomBeanGoodDetailActivity extends WebViewActivity implements SmoothRefreshLayout.OnRefreshListener {
    /**
     * Intent key for the goods id string, which is sent unchanged in both the detail request and
     * the order request.
     */
    public static final String EXTRA_STRING_GOOD_ID = "good_id";
    @BindView(R.id.btn_buy)
    Button btnBuy;

    private String goodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This page loading state is cleared by either callback of requestData.
        showPageLoading();
        goodsId = getIntent().getStringExtra(EXTRA_STRING_GOOD_ID);
        requestData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wisdom_bean_good_detail;
    }

    /**
     * Fetches the detail for goodsId. Both callbacks hide the loading dialog as well as the page
     * loading indicator, so the same method serves the first load and later refreshes.
     */
    private void requestData() {
        WisdomGoodDetailReqData reqData = new WisdomGoodDetailReqData();
        reqData.setGoodsId(goodsId);
        TradingManager.getInstance(getApplicationContext()).requestZhihuidouGoodDetail(reqData, new MyCallback<WisdomGoodDetail>() {
            @Override
            public void onSuccess(WisdomGoodDetail wisdomGoodDetail) {
                mWebView.loadUrl(wisdomGoodDetail.getH5Url());
                // The buy button is made visible here, so it appears only after a detail has
                // loaded.
                btnBuy.setVisibility(View.VISIBLE);
                hideLoadingDialog();
                hidePageLoading();
            }

            @Override
            public void onError(MyException e) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.no_net);
                } else {
                    // When connected but with no exception object, no message is shown and only
                    // the loading indicators are cleared.
                    if (e != null) {
                        ToastUtils.showShort(e.getMessage());
                    }
                }
                hideLoadingDialog();
                hidePageLoading();
            }
        });
    }

    @Override
    public void onRefreshComplete() {

    }

    /**
     * A pull to refresh requests the detail again, which reloads the web page.
     */
    @Override
    public void onRefreshBegin(boolean isRefresh) {
        requestData();
    }

    @OnClick(R.id.btn_buy)
    public void onClickBuy(View v) {
        // A user with no stored login is sent to the login page, and nothing is ordered.
        if (!UserUtils.isUserExist()) {
            ActivityUtils.startActivity(this, LoginActivity.class);
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage(R.string.is_conversion);
            dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setPositiveButton(R.string.conversion, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    final WisdomGoodOrderReqData reqData = new WisdomGoodOrderReqData();
                    // Each confirmation orders exactly one unit, and the page stays open after
                    // success.
                    reqData.setCount(1);
                    reqData.setId(goodsId);
                    showLoadingDialog();
                    TradingManager.getInstance(getApplicationContext()).submitWisdomGoodOrder(reqData, new MyCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            ToastUtils.showShort(R.string.conversion_success);
                            hideLoadingDialog();
                        }

                        @Override
                        public void onError(MyException e) {
                            if (!NetworkUtils.isConnected()) {
                                ToastUtils.showShort(R.string.no_net);
                            } else {
                                if (e != null) {
                                    ToastUtils.showShort(e.getMessage());
                                }
                            }
                            hideLoadingDialog();
                        }
                    });
                }
            });
            dialog.create().show();
        }
    }

    /**
     * Closes the page directly, without calling the superclass's back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}

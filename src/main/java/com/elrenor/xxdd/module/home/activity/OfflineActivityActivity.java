/*
 * Shows one offline activity's detail as HTML in a WebView, with the toolbar titled from the
 * intent. onCreate injects the presenter, reads the id and optional title from the intent extras,
 * sets up the toolbar and WebView, then asks the presenter for the detail by id. The answer
 * arrives in onOfflineActivityDetailRequestFinish, which loads the HTML or fills the no-data
 * panel, then closes the dialog and page loader. Tapping the no-data image or the refresh text
 * shows the dialog and requests again.
 */
package com.elrenor.xxdd.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;
import com.elrenor.xxdd.module.home.injector.module.OfflineActivityModule;
import com.elrenor.xxdd.module.home.model.response.OfflineActivityDetailResponse;
import com.elrenor.xxdd.module.home.presenter.impl.OfflineActivityPresenterImpl;
import com.elrenor.xxdd.module.home.view.OfflineActivityView;

import io.reactivex.ObservableTransformer;

import javax.inject.Inject;

public class OfflineActivityActivity extends BaseActivity implements OfflineActivityView {
    /**
     * Intent extra keys: the id must be present and non-empty, while the title is optional.
     */
    public static final String ID = "activity_id";
    public static final String TITLE = "title";
    @BindView(R.id.tool_bar)
    MyToolBar mToolBar;
    @BindView(R.id.wv_offline_activity)
    WebView mWvOfflineActivity;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.iv_no_data)
    ImageView mIvNoData;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.tv_refresh)
    TextView mTvRefresh;
    @Inject
    OfflineActivityPresenterImpl mPresenter;
    String mId;
    String mTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_activity);
        showPageLoading();
        initActivityComponent();
        // initIntent runs before initView so mTitle is already set when the toolbar is titled.
        initIntent();
        initView();
        initData();
    }

    @Override
    public void initActivityComponent() {
        super.initActivityComponent();
        MyApplication.getAppComponent()
                .offlineActivityStub(new OfflineActivityModule(this))
                .inject(this);
    }

    @Override
    public void initIntent() {
        super.initIntent();
        Intent intent = getIntent();
        // A missing id, or one that is null or empty, shows an error toast and finishes the
        // activity.
        if (intent.hasExtra(ID)) {
            if (!StringUtils.isEmpty(intent.getStringExtra(ID))) {
                mId = intent.getStringExtra(ID);
                if (intent.hasExtra(TITLE)) {
                    mTitle = intent.getStringExtra(TITLE);
                }
            } else {
                showToast("活动信息有误！");
                finish();
            }
        } else {
            showToast("活动信息有误！");
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Keeps the layout's own toolbar title when the title extra is absent or empty.
        if (!StringUtils.isEmpty(mTitle)) {
            mToolBar.setTitle(mTitle);
        }
        initWebViewSettings(mWvOfflineActivity);
    }

    @Override
    public void initData() {
        super.initData();
        // mId comes from initIntent. The presenter reports back through
        // onOfflineActivityDetailRequestFinish.
        mPresenter.getOfflineActivityDetailById(mId);
    }

    @Override
    public void loginResult(boolean status) {

    }

    @Override
    public void onOfflineActivityDetailRequestFinish(boolean status,
                                                     OfflineActivityDetailResponse response) {
        if (status) {
            if (!StringUtils.isEmpty(response.getContent())) {
                mWvOfflineActivity.setVisibility(View.VISIBLE);
                mLlNoData.setVisibility(View.GONE);
                // Renders the returned HTML string directly as UTF-8 text/html, with no base URL
                // and no history URL.
                mWvOfflineActivity.loadDataWithBaseURL(null,
                        response.getContent(), "text/html",
                        "UTF-8", null);
            } else {
                // When the content is empty, only the panel's image and text are set; the
                // visibility of the WebView and the panel stays as it was.
                mIvNoData.setImageResource(R.mipmap.no_net);
                mTvNoData.setText(R.string.network_connect_fail);
            }
        } else {
            // A failed request hides the WebView and shows the panel, and both branches below set
            // the network-error image and text.
            mWvOfflineActivity.setVisibility(View.GONE);
            mLlNoData.setVisibility(View.VISIBLE);
            if (!NetworkUtils.isConnected()) {
                mIvNoData.setImageResource(R.mipmap.no_net);
                mTvNoData.setText(R.string.network_connect_fail);
            } else {
                mIvNoData.setImageResource(R.mipmap.no_net);
                mTvNoData.setText(R.string.network_connect_fail);
            }
        }
        // Runs after every answer, closing the retry dialog and the page loader started in
        // onCreate.
        showDialog(false);
        hidePageLoading();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return getRxLifeCycle();
    }

    @Override
    public void showDialog(boolean show) {
        if (show) {
            showLoadingDialog();
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @OnClick(R.id.iv_no_data)
    public void onNoDataClick() {
        // The dialog opened here closes when the answer reaches
        // onOfflineActivityDetailRequestFinish.
        showDialog(true);
        initData();
    }

    @OnClick(R.id.tv_refresh)
    public void onRefreshClick() {
        // Same retry as onNoDataClick, through the refresh text.
        showDialog(true);
        initData();
    }
}

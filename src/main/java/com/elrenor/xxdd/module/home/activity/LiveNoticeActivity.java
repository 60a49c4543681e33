/*
 * Loads the live-session notice for the id in the live_id extra and shows its HTML in a WebView,
 * with a no-data panel that retries on tap. onCreate shows the loading state, injects the
 * presenter through the app component, reads the extras, prepares the WebView and asks the
 * presenter for the detail. The presenter answers through onLiveNoticeDetailRequestFinish, which
 * switches between the WebView and the panel and ends both the page loading and the dialog.
 * Injection must come before initData, because mPresenter stays null until then.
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
import com.elrenor.xxdd.module.home.injector.module.LiveNoticeModule;
import com.elrenor.xxdd.module.home.model.response.LiveNoticeDetailResponse;
import com.elrenor.xxdd.module.home.presenter.impl.LiveNoticePresenterImpl;
import com.elrenor.xxdd.module.home.view.LiveNoticeView;

import io.reactivex.ObservableTransformer;

import javax.inject.Inject;

/**
 * @description：直播须知
 */
public class LiveNoticeActivity extends BaseActivity implements LiveNoticeView{

    public static final String ID = "live_id";
    public static final String TITLE = "title";

    @Inject
    LiveNoticePresenterImpl mPresenter;

    @BindView(R.id.tool_bar)
    MyToolBar mToolBar;
    @BindView(R.id.wv_live_notice)
    WebView mWvLiveNotice;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.iv_no_data)
    ImageView mIvNoData;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.tv_refresh)
    TextView mTvRefresh;

    String mId;
    String mTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_notice);
        showPageLoading();
        initActivityComponent();
        initIntent();
        initView();
        initData();
    }

    @Override
    public void initActivityComponent() {
        super.initActivityComponent();
        // Passes this activity into LiveNoticeModule and fills the @Inject field mPresenter. If
        // this ran after initData, initData would call a null presenter.
        MyApplication.getAppComponent().liveNoticeStub(new LiveNoticeModule(this)).inject(this);
    }

    @Override
    public void initIntent() {
        super.initIntent();
        Intent intent = getIntent();
        // The id must be present and non-empty; the title is optional, and when it is missing the
        // toolbar keeps its own title. On failure a toast is shown and the page finishes, though
        // onCreate continues into initView and initData.
        if(intent.hasExtra(ID) && !StringUtils.isEmpty(intent.getStringExtra(ID))){
            mId = intent.getStringExtra(ID);
            if(intent.hasExtra(TITLE)) {
                mTitle = intent.getStringExtra(TITLE);
            }
        }
        else{
            showToast("直播信息有误！");
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        if (!StringUtils.isEmpty(mTitle)) {
            mToolBar.setTitle(mTitle);
        }
        initWebViewSettings(mWvLiveNotice);
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getLiveNoticeDetailById(mId);
    }

    /**
     * Success with content shows the WebView and hides the panel. Success without content and
     * failure both set the network-failure image and text, and only the failure path makes the
     * panel visible. In every case the loading overlay from onCreate and any retry dialog are
     * dismissed.
     */
    @Override
    public void onLiveNoticeDetailRequestFinish(boolean isSuccess, LiveNoticeDetailResponse response) {
        if(isSuccess){
            if(!StringUtils.isEmpty(response.getContent())){
                mWvLiveNotice.setVisibility(View.VISIBLE);
                mLlNoData.setVisibility(View.GONE);
                // The HTML is loaded with a null base URL, so relative links in the content have
                // nothing to resolve against.
                mWvLiveNotice.loadDataWithBaseURL(null, response.getContent(), "text/html", "UTF-8", null);
            }
            else{
                mIvNoData.setImageResource(R.mipmap.no_net);
                mTvNoData.setText(R.string.network_connect_fail);
            }
        }
        else{
            mWvLiveNotice.setVisibility(View.GONE);
            mLlNoData.setVisibility(View.VISIBLE);
            if(NetworkUtils.isConnected()){
                mIvNoData.setImageResource(R.mipmap.no_net);
                mTvNoData.setText(R.string.network_connect_fail);
            }
            else{
                mIvNoData.setImageResource(R.mipmap.no_net);
                mTvNoData.setText(R.string.network_connect_fail);
            }
        }

        hidePageLoading();
        showDialog(false);
    }

    @Override
    public void loginResult(boolean success) {

    }

    /**
     * Both retry targets show the dialog first, because the response handler closes it with
     * showDialog(false).
     */
    @OnClick(R.id.ll_no_data)
    public void onNoDataClick(){
        showDialog(true);
        initData();
    }

    @OnClick(R.id.tv_refresh)
    public void onRefreshClick(){
        showDialog(true);
        initData();
    }

    /**
     * Returns the base activity's lifecycle transformer to callers that use this LiveNoticeView.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return getRxLifeCycle();
    }

    /**
     * Maps the view's dialog flag onto the base activity's loading dialog.
     */
    @Override
    public void showDialog(boolean isShow) {
        if(isShow) {
            showLoadingDialog();
        }
        else{
            hideLoadingDialog();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }
}

/*
 * Hosts a full-screen WebView that loads a URL passed in the launching Intent, with a toolbar
 * title and an optional share button. onCreate runs initIntent, initView, initListener and
 * initData in that order. Extras are read into fields first, the toolbar and WebView settings are
 * built from them, the inner clients are attached, and only then is the page loaded. The chrome
 * client feeds page titles and load progress to the toolbar and progress bar. The view client
 * toggles the progress bar and cancels loads that hit certificate errors, while the share button
 * opens a bottom sheet whose choice starts a share of the page URL through ShareManager.
 */
package com.elrenor.xxdd.app.base.page;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.manager.ShareManager;
import com.elrenor.xxdd.app.net.OSSImageManager;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.app.weidgt.dialog.CustomBottomSheetDialog;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;
import com.elrenor.xxdd.app.weidgt.view.MainShareView;

import java.io.File;

public class WebViewActivity extends BaseActivity {
    /**
     * Intent extra keys; callers put values under these names before starting this activity, and
     * initIntent reads them back.
     */
    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String SHARE_TITLE = "share_title";
    public static final String SHARE_CONTENT = "share_content";
    public static final String SHARE_IMAGE_URL = "share_image_url";
    public static final String NEED_SHARE = "need_share";
    public static final String AUTO_TITLE = "auto_title";
    /**
     * Whether titles reported by the page replace the toolbar title; defaults to true when the
     * AUTO_TITLE extra is absent.
     */
    private boolean mAutoTitle;
    @BindView(R.id.tool_bar)
    MyToolBar mToolBar;
    @BindView(R.id.web_view)
    public WebView mWebView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    //分享参数
    private boolean mNeedShare = false;
    /**
     * Share fields keep their empty defaults unless NEED_SHARE is true, and even then title and
     * content become null when their extras are missing.
     */
    private String mShareTitle = "";
    private String mShareContent = "";
    private String mShareImageUrl = "";
    //网页参数
    private String mTitle = "";
    /**
     * Holds the normalized address after initIntent; it is both loaded by initData and sent as the
     * shared link.
     */
    private String mUrl = "";

    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Order matters: initView reads mTitle and mNeedShare set here, and initListener must
        // attach the clients before initData calls loadUrl, or the first page's title, progress
        // and SSL errors would go to the default clients.
        initIntent();
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears a loading dialog that the share callbacks' onStart may have left showing when the
        // user comes back from another app.
        hideLoadingDialog();
    }

    @Override
    public void initIntent() {
        super.initIntent();
        Intent intent = getIntent();
        mTitle = intent.getStringExtra(TITLE);
        mUrl = intent.getStringExtra(URL);
        if (mUrl == null) {
            mUrl = "";
        } else if (!mUrl.startsWith("http")) {
            mUrl = "http://" + mUrl;
        }
        mAutoTitle=intent.getBooleanExtra(AUTO_TITLE,true);
        mNeedShare = intent.getBooleanExtra(NEED_SHARE, false);
        if (mNeedShare) {
            mShareTitle = intent.getStringExtra(SHARE_TITLE);
            mShareContent = intent.getStringExtra(SHARE_CONTENT);
            // The image URL keeps its empty default when the extra is absent, which makes the
            // share fall back to the launcher icon.
            if (intent.hasExtra(SHARE_IMAGE_URL))
                mShareImageUrl = intent.getStringExtra(SHARE_IMAGE_URL);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // A null title is shown as empty; the chrome client may later replace it with the page
        // title.
        mToolBar.setTitle(mTitle == null ? "" : mTitle);
        if (mNeedShare) {
            mToolBar.setRightBg(R.mipmap.icon_share);
            mToolBar.setRightListener(mOnShareClickListener);
        } else {
            // Passes 0 instead of the share icon when sharing is off, and no click listener is set
            // in that case.
            mToolBar.setRightBg(0);
        }
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        //缓存路径
        webSettings.setAppCachePath(new File(getCacheDir(), "custom_web_cache").toString());
        enableMixedContentMode();
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @TargetApi(21)
    private void enableMixedContentMode() {
        // Mixed-content mode exists only from API 21 (LOLLIPOP); compatibility mode lets an HTTPS
        // page load some HTTP subresources such as images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mWebView.setWebChromeClient(new InnerChromeClient());
        mWebView.setWebViewClient(new InnerWebViewClient());
    }

    @Override
    public void initData() {
        super.initData();
        mWebView.loadUrl(mUrl);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's own history first and closes the activity only when
        // there is no earlier page.
        if (mWebView.canGoBack())
            mWebView.goBack();
        else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView after the activity's own teardown; the view must not be used after
        // this call.
        mWebView.destroy();
    }

    /**
     * Builds the share payload from the share extras at click time, with the current URL as the
     * link, and shows the share picker in a bottom sheet.
     */
    View.OnClickListener mOnShareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final ShareManager.ShareBean shareBean = new ShareManager.ShareBean();
            shareBean.title = mShareTitle;
            shareBean.content = mShareContent;
            // Without an image URL the launcher icon is shared; otherwise the URL is passed
            // through makeCommonImgUrl with the With_150 style.
            if (StringUtils.isEmpty(mShareImageUrl)) {
                shareBean.image = new UMImage(WebViewActivity.this, R.mipmap.ic_launcher);
            } else {
                shareBean.image = new UMImage(WebViewActivity.this, AppExtraUtils.makeCommonImgUrl(mShareImageUrl, OSSImageManager.Style.With_150));
            }
            shareBean.shareUrl = mUrl;
            final CustomBottomSheetDialog dialog = new CustomBottomSheetDialog(WebViewActivity.this);
            MainShareView shareView = new MainShareView(WebViewActivity.this);
            shareView.setShareListener(new MainShareView.OnShareListener() {
                @Override
                public void onCancel() {
                    hideLoadingDialog();
                    dialog.dismiss();
                }

                @Override
                public void onPreShare(SHARE_MEDIA shareMedia) {
                    // The loading dialog is hidden before starting and shown again by onStart;
                    // each outcome callback hides it, and only onResult shows a toast.
                    hideLoadingDialog();
                    ShareManager.getInstance().shareCommon(WebViewActivity.this, shareBean, shareMedia, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            showLoadingDialog();
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            hideLoadingDialog();
                            ToastUtils.showShort("分享成功！");
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            hideLoadingDialog();
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            hideLoadingDialog();
                        }
                    });
                    // The sheet is dismissed right after the share call returns, not when the
                    // share completes.
                    dialog.dismiss();
                }
            });
            dialog.setContentView(shareView);
            dialog.show();
        }
    };

    private class InnerChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Page titles replace the toolbar title only when auto-title is on and the title is
            // non-empty, so a blank title keeps the intent's title.
            if (mAutoTitle && !StringUtils.isEmpty(title))
                mToolBar.setTitle(title);
        }
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100 and is fed straight to the bar.
            mProgressBar.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Returning true marks console messages as handled, so the WebView does not log them
            // itself.
            return true;
        }
    }

    private class InnerWebViewClient extends WebViewClient {
        /**
         * Any SSL error cancels the request rather than proceeding, whatever the error type.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //证书校验失败时中止加载
            handler.cancel();
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The bar is shown on each page start and hidden on finish or error, so it only
            // appears during loads.
            mProgressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mProgressBar.setVisibility(View.GONE);
        }
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This overload is only called on API 23 and above, and also for subresource failures,
            // so the bar can hide before the main page finishes.
            super.onReceivedError(view, request, error);
            mProgressBar.setVisibility(View.GONE);
        }
    }
}

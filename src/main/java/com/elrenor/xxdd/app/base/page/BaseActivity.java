/*
 * Shared base for the app's screens, built on SlidingActivity. onCreate reads the back-to-main
 * flag from the launching intent and builds three loading dialogs. The show and hide helpers
 * toggle those dialogs on the UI thread, and onDestroy dismisses them. Subclasses get empty init
 * hooks, refresh-layout and WebView setup helpers, and an activity launcher. finish is overridden
 * to slide out and, when the flag was set, reopen MainActivity; onResume and onPause report page
 * and session events to two analytics SDKs.
 */
package com.elrenor.xxdd.app.base.page;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.dialog.PageLoadingDialog;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.app.weidgt.view.SlidingActivity;
import com.elrenor.xxdd.module.main.activity.MainActivity;
import com.elrenor.xxdd.module.main.weidgt.LoadingDialog;

import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class BaseActivity extends SlidingActivity {

    /**
     * Boolean intent extra key; a caller that puts true under it makes this activity's finish open
     * MainActivity afterwards.
     */
    public static final String BACK_TO_MAIN = "b2m";


    private boolean mNeedBackToMain = false;
    private Context mContext;
    Dialog mLoadingDialog;
    Dialog mPageLoadingDialog;
    Dialog mShareLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Defaults to false, so activities started without the extra just close.
        mNeedBackToMain = getIntent().getBooleanExtra(BACK_TO_MAIN, false);
        mPageLoadingDialog = PageLoadingDialog.create(this);
        // Only the page-loading dialog gets the key listener, so pressing back while it shows
        // closes the whole activity rather than just the dialog.
        mPageLoadingDialog.setOnKeyListener(mOnKeyListener);
        mLoadingDialog = LoadingDialog.create(this);
        mShareLoadingDialog = LoadingDialog.createShareLoading(this);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 通用方法
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 获取Intent 如果有从上一个Activity跳转过来携带的数据，在这里取出来
     */
    public void initIntent() {
    }

    /**
     * 初始化View
     */
    public void initView() {
        ButterKnife.bind(this);
    }


    /**
     * 新的 RefreshLayout 初始化 默认下拉刷新
     */
    public void initRefreshLayout(MyRefreshLayout refreshLayout, SmoothRefreshLayout.OnRefreshListener onRefreshListener) {
        // Delegates with mode 1; the pin and keep flags in the overload below are applied whatever
        // the mode.
        initRefreshLayout(refreshLayout, 1, onRefreshListener);
    }

    /**
     * 新的 RefreshLayout 初始化
     */
    public void initRefreshLayout(MyRefreshLayout refreshLayout, int mode, SmoothRefreshLayout.OnRefreshListener onRefreshListener) {
        refreshLayout.setMode(mode);
        refreshLayout.setEnablePinContentView(true);
        refreshLayout.setEnableKeepRefreshView(true);
        refreshLayout.setEnablePinRefreshViewWhileLoading(true);
        // A null listener leaves any listener already set on the layout in place.
        if (onRefreshListener != null) {
            refreshLayout.setOnRefreshListener(onRefreshListener);
        }
    }


    public void initWebViewSettings(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // setMixedContentMode exists only from API 21, so older devices skip it; compatibility
        // mode lets an HTTPS page load some HTTP content.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    public void mStartActivity(Class<?> intentClass, Bundle bundle, boolean isFinish) {
        // Uses the context captured in onCreate, so this must not run before onCreate.
        Intent intent = new Intent(mContext, intentClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (isFinish) {
            // Goes through the overridden finish below, so the slide animation and the
            // back-to-main redirect both apply.
            this.finish();
        }
    }


    public <T> LifecycleTransformer<T> getRxLifeCycle() {
        bindUntilEvent(ActivityEvent.STOP);
        // Returns the transformer from bindToLifecycle, which ends a stream at the lifecycle event
        // that pairs with the one where it was subscribed, for example onStop for onStart.
        return bindToLifecycle();
    }


    /**
     * 显示加载对话框
     */
    protected void showLoadingDialog() {
        // Posting through runOnUiThread lets presenters call these helpers from worker threads; on
        // the UI thread the Runnable runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoadingDialog.show();
            }
        });
    }


    protected void showPageLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPageLoadingDialog.show();
            }
        });
    }

    protected void showShareDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mShareLoadingDialog.show();
            }
        });
    }

    /**
     * 隐藏加载对话框
     */
    public void hideLoadingDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoadingDialog.dismiss();
            }
        });
    }

    public void hidePageLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPageLoadingDialog.dismiss();
            }
        });
    }

    protected void hideShareDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mShareLoadingDialog.dismiss();
            }
        });
    }


    @Override
    public void finish() {
        // finishWithAnim calls super.finish directly, so this override is not re-entered.
        finishWithAnim(true);
        if (mNeedBackToMain) {
            // Runs after super.finish has been requested, launching MainActivity as the next
            // screen.
            ActivityUtils.startActivity(this, MainActivity.class);
        }
    }

    /**
     * Subclasses may call this with false to close without the custom transition; doing so also
     * skips the back-to-main redirect in finish.
     */
    protected void finishWithAnim(boolean needAnim) {
        if (needAnim) {
            super.finish();
            doFinishAnim();
        } else {
            super.finish();
        }
    }

    protected void doFinishAnim() {
        // overridePendingTransition must follow finish so that it replaces the default exit
        // transition.
        overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_slide_out);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page start and session resume calls pair with the end and pause calls in onPause;
        // removing either side unbalances the analytics timing.
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a showing dialog from outliving its window; the null checks cover
        // dialogs that were never built.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        if (mPageLoadingDialog != null) {
            mPageLoadingDialog.dismiss();
        }
        if (mShareLoadingDialog != null) {
            mShareLoadingDialog.dismiss();
        }
    }


    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 子类需要做的
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 加载Data
     */
    public void initData() {
    }


    /**
     * 给View控件添加事件监听器
     */
    public void initListener() {
    }


    /**
     * 为Activity注入组件
     */
    public void initActivityComponent() {
    }

    /**
     * Returning false leaves the event to the dialog's own handling; the ACTION_UP and
     * repeat-count checks make one back press finish the activity only once.
     */
    DialogInterface.OnKeyListener mOnKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {

            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_UP
                    && event.getRepeatCount() == 0) {
                finish();
            }
            return false;
        }
    };

    /**
     * Empty hook for subclasses that page in more items.
     */
    public void loadMore() {}

}

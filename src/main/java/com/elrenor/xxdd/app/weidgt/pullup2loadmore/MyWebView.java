/*
 * A WebView that configures itself in both constructors. It turns on JavaScript, DOM storage and
 * app cache, uses a wide viewport with overview mode and a single-column layout, and sets mixed
 * content to compatibility mode on API 21 and above. It also hides scroll bars and overscroll. Its
 * inner clients keep the page from loading link targets, cancel loads whose SSL certificate check
 * fails and swallow console messages. A listener set through setSizeChangeListener is told the new
 * width and height when the view's size actually changes.
 */
package com.elrenor.xxdd.app.weidgt.pullup2loadmore;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebView extends WebView {
    public MyWebView(Context context) {
        super(context);
        init();
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 当View大小改变时调用，尺寸确实变化时通知监听者
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The listener is optional, and the old/new comparison skips calls that report unchanged
        // dimensions, so the listener sees only real changes.
        if(sizeChangeListener!=null && (oldw!=w || oldh!=h)){
            sizeChangeListener.onWebViewSizeChange(this,w,h);
        }
    }

    /**
     * 这里对WebViewSet进行一些初始化设置，将一些常用的设置，例如js脚本的设置，缓存的设置设置为可用并计算好尺寸自适应大小<br/>
     * 然后我们利用内部类的形式实现了一个WebViewClient与一个WebChromeClient<br/>
     */
    private void init() {
        //对webiView进行初始化
        WebSettings webSetting = getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        enableMixedContentMode();
        setVerticalScrollBarEnabled(false);
        setVerticalScrollbarOverlay(false);
        setHorizontalScrollBarEnabled(false);
        setHorizontalScrollbarOverlay(false);
        setWebChromeClient(new InnerChromeClient());
        setWebViewClient(new InnerWebViewClient());

        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Android 5.0及以上将混合内容设置为兼容模式
     */
    @TargetApi(21)
    private void enableMixedContentMode() {
        // The version check guards the API 21 call, so older devices keep their default mixed
        // content behavior.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private class InnerWebViewClient extends WebViewClient {
        /**
         * 请求前的一次回调，这里返回true，WebView不加载任何跳转的链接
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells WebView the host handled the URL; since nothing else happens
            // here, the current page stays as it is.
            return true;
        }


        /**
         * 请求结束的时候的回调,一次请求的完成
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        /**
         * 证书校验失败时取消加载
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // cancel stops the load instead of proceeding, so a page whose certificate check fails
            // is not shown.
            handler.cancel();
        }

    }

    /**
     * 拦截网页内js通过 console.log() 输出的消息
     */
    private class InnerChromeClient extends WebChromeClient {
        /**
         * @param consoleMessage 我们在js中通过 console.log();内输出的内容
         * @return 消息是否被处理完成，这里始终返回true，不再输出
         */
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Returning true marks the message as handled, so WebView does not log it itself.
            return true;
        }
    }



    /**
     * Null until setSizeChangeListener is called; only one listener is held, and a later call
     * replaces it.
     */
    private OnSizeChangeListener sizeChangeListener;

    /**
     * 当View大小改变的时候我们需要通知外界
     */
    public interface OnSizeChangeListener {
        void onWebViewSizeChange(View webView, int newWidth, int newHeight);
    }

    /**
     * 设置我们的尺寸变化监听
     */
    public void setSizeChangeListener(OnSizeChangeListener sizeChangeListener) {
        this.sizeChangeListener = sizeChangeListener;
    }

}

/*
 * Extends the GSY standard video player for use in a list: it starts from the thumbnail, uses its
 * own layout, ignores double taps, and keeps a fullscreen icon in step with the control overlay.
 * The player registers itself as its own VideoAllCallBack and logs each play event. Six events are
 * passed on to an optional MyLivePlayListener: start of loading, prepared, completion, entering
 * and leaving fullscreen, and errors from onError. showWifiDialog is replaced by a check that
 * reports a mobile or wifi link to an OnNetworkListener. Every forward checks its listener for
 * null first, so listeners may be set or left unset at any time.
 */
package com.elrenor.xxdd.module.bilibili;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.module.main.model.response.OnePageOnlineCourse;

public class ListVideoPlayer extends StandardGSYVideoPlayer implements VideoAllCallBack {

    /**
     * Each constructor enables thumbnail play once super returns, so all three ways of building
     * the view behave the same.
     */
    public ListVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        this.setThumbPlay(true);
    }
    public ListVideoPlayer(Context context) {
        super(context);
        this.setThumbPlay(true);
    }

    public ListVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setThumbPlay(true);
    }
    public void setOnNetworkListener(OnNetworkListener onNetworkListener) {
        this.mOnNetworkListener = onNetworkListener;
    }

    public void setMyLivePlayListener(MyLivePlayListener myLivePlayListener) {
        this.mMyLivePlayListener = myLivePlayListener;
    }
    /**
     * Optional receiver of the forwarded play events; while it is null those events are only
     * logged.
     */
    MyLivePlayListener mMyLivePlayListener;

    @Override
    protected void init(Context context) {
        // initView runs only after the base setup in super.init, so the fullscreen view is looked
        // up after the base class has done its own initialisation.
        super.init(context);
        initView();
        // The player is its own VideoAllCallBack, so its play events reach mMyLivePlayListener.
        setVideoAllCallBack(this);
    }
    /**
     * Writes the same value into both the original and the working URL fields; nothing here stops,
     * restarts or re-prepares the player.
     */
    public void updateUrl(String url){
        this.mOriginUrl=url;
        this.mUrl=url;
    }
    @Override
    protected void touchDoubleUp() {
        //不需要双击暂停和播放
    }
    OnNetworkListener mOnNetworkListener;
    /**
     * The base version is never called, so no dialog appears from here. With no network there is a
     * long toast from R.string.no_net. With a listener and a connection, the listener decides what
     * to do. With a listener but no connection there is a short toast. With no listener and a
     * network, nothing happens at all.
     */
    @Override
    protected void showWifiDialog() {
        if (!NetworkUtils.isAvailable(mContext)) {
            Toast.makeText(mContext, getResources().getString(R.string.no_net), Toast.LENGTH_LONG).show();
            return;
        }
        if (mOnNetworkListener != null) {
            if (NetworkUtils.isConnected(mContext)) {
                // is4G is tested first, so a device that reports both 4G and wifi still counts as
                // mobile and the listener gets true.
                if (NetworkUtils.is4G(mContext) || !NetworkUtils.isWifiConnected(mContext)) {
                    mOnNetworkListener.onNetWork(true);//非wifi环境
                } else {
                    mOnNetworkListener.onNetWork(false);//wifi环境
                }
            } else {
                // This branch only runs when isAvailable passed but isConnected failed.
                ToastUtils.showShort("网络未连接！");
            }

        }
    }

    /**
     * The fullscreen icon. It stays null if the layout has no R.id.fullscreen view, which is why
     * onClickUiToggle checks it before reading its visibility.
     */
    ImageView ivFull;

    void initView() {
        ivFull = findViewById(R.id.fullscreen);
    }

    private IStartPrepare startPrepare;
    private IPreStartBtn mIPreStartBtn;

    public void setStartPrepare(IStartPrepare startPrepare) {
        this.startPrepare = startPrepare;
    }

    public void setPreStartBtn(IPreStartBtn iPreStartBtn) {
        this.mIPreStartBtn = iPreStartBtn;
    }

    /**
     * Small holder for a course callback. A subclass implements take, and onSuccess1 runs the
     * Runnable stored by setRun. setRun must be called before onSuccess1, because run starts out
     * null.
     */
    public static abstract class IStartPrepare {
        Runnable run;

        public void setRun(Runnable mRun) {
            this.run = mRun;
        }

        abstract public void take(OnePageOnlineCourse.OnlineCourse course);

        public void onSuccess1() {
            run.run();
        }
    }

    /**
     * Hides the fullscreen icon together with the base widgets, so it never stays on screen alone.
     */
    @Override
    protected void hideAllWidget() {
        super.hideAllWidget();
        setViewShowState(ivFull, INVISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_video_player;
    }


    /**
     * The changeUiTo overrides below follow one rule. The preparing, playing, pause, buffering and
     * complete Show variants make ivFull visible. Normal, Error and the Clear variants overridden
     * here make it invisible. onClickUiToggle later reads that visibility back to tell whether the
     * controls are currently shown.
     */
    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        setViewShowState(ivFull, INVISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        setViewShowState(ivFull, VISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        setViewShowState(ivFull, VISIBLE);
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        setViewShowState(ivFull, VISIBLE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        setViewShowState(ivFull, VISIBLE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        setViewShowState(ivFull, VISIBLE);
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        setViewShowState(ivFull, INVISIBLE);
    }

    @Override
    protected void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        setViewShowState(ivFull, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        setViewShowState(ivFull, INVISIBLE);
    }

    @Override
    protected void changeUiToClear() {
        super.changeUiToClear();
        setViewShowState(ivFull, INVISIBLE);
    }

    @Override
    protected void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        setViewShowState(ivFull, INVISIBLE);
    }
    @Override
    protected void onClickUiToggle() {
        super.onClickUiToggle();
        // The base toggle runs first, then ivFull is brought in line with the state: if it is
        // visible the matching Show variant keeps the controls shown, otherwise the Clear variant
        // keeps them hidden. States not listed here leave ivFull as the base class left it. A null
        // ivFull means the layout has no fullscreen view, and the toggle then does nothing more.
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            if (ivFull != null) {
                if (ivFull.getVisibility() != VISIBLE) {
                    changeUiToPrepareingClear();
                } else {
                    changeUiToPreparingShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            // The Playing and Pause branches call changeUiToPlayingClear and changeUiToPauseClear,
            // which this class does not override, so ivFull keeps whatever visibility it already
            // had there.
            if (ivFull != null) {
                if (ivFull.getVisibility() != VISIBLE) {
                    changeUiToPlayingClear();
                } else {
                    changeUiToPlayingShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (ivFull != null) {
                if (ivFull.getVisibility() != VISIBLE) {
                    changeUiToPauseClear();
                } else {
                    changeUiToPauseShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (ivFull != null) {
                if (ivFull.getVisibility() != VISIBLE) {
                    changeUiToCompleteClear();
                } else {
                    changeUiToCompleteShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            if (ivFull != null) {
                if (ivFull.getVisibility() != VISIBLE) {
                    changeUiToPlayingBufferingClear();
                } else {
                    changeUiToPlayingBufferingShow();
                }
            }
        }
    }

    /**
     * Logs first, then forwards with the same url and objects. onPrepared, onAutoComplete and the
     * two fullscreen callbacks follow the same pattern.
     */
    @Override
    public void onStartPrepared(String url, Object... objects) {
        LogUtils.i("播放直播：开始加载");
        if (mMyLivePlayListener!=null){
            mMyLivePlayListener.onStartPrepared(url,objects);
        }
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        LogUtils.i("播放直播：加载成功");
        if (mMyLivePlayListener!=null){
            mMyLivePlayListener.onPrepared(url,objects);
        }
    }

    /**
     * This callback and the click, seek, small-window, touch and blank-area callbacks after it
     * only log; none of them reaches mMyLivePlayListener.
     */
    @Override
    public void onClickStartIcon(String url, Object... objects) {
        LogUtils.i("播放直播：点击了开始按键播放");
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
        LogUtils.i("播放直播：点击了错误状态下的开始按键");
    }

    @Override
    public void onClickStop(String url, Object... objects) {
        LogUtils.i("播放直播：点击了播放状态下的开始按键--->停止");
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
        LogUtils.i("播放直播：点击了全屏播放状态下的开始按键--->停止");
    }

    @Override
    public void onClickResume(String url, Object... objects) {
        LogUtils.i("播放直播：点击了暂停状态下的开始按键--->播放");
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
        LogUtils.i("播放直播：点击了全屏暂停状态下的开始按键--->播放");
    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
        LogUtils.i("播放直播：点击了空白弹出seekbar");
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
        LogUtils.i("播放直播：点击了全屏的seekbar");
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        LogUtils.i("播放直播：播放完了");
        if (mMyLivePlayListener!=null){
            mMyLivePlayListener.onAutoComplete(url,objects);
        }
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        LogUtils.i("播放直播：进去全屏");
        if (mMyLivePlayListener!=null){
            mMyLivePlayListener.onEnterFullscreen(url,objects);
        }
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        LogUtils.i("播放直播：退出全屏");
        if (mMyLivePlayListener!=null){
            mMyLivePlayListener.onQuitFullscreen(url,objects);
        }
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
        LogUtils.i("播放直播：退出小窗口");
    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {
        LogUtils.i("播放直播：进入小窗口");
    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {
        LogUtils.i("播放直播：触摸调整声音");
    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
        LogUtils.i("播放直播：触摸调整进度");
    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {
        LogUtils.i("播放直播：触摸调整亮度");
    }

    /**
     * Logs only the URL; listeners learn of errors through onError below instead.
     */
    @Override
    public void onPlayError(String url, Object... objects) {
        LogUtils.i("播放直播，播放错误，url："+url);
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
        LogUtils.i("播放直播：点击了空白区域开始播放");

    }

    @Override
    public void onClickBlank(String url, Object... objects) {
        LogUtils.i("播放直播：点击了播放中的空白区域");

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
        LogUtils.i("播放直播：点击了全屏播放中的空白区域");

    }

    /**
     * super runs first, so the base player handles the error before the log line and the listener.
     * what and extra are passed through unchanged.
     */
    @Override
    public void onError(int what, int extra) {
        super.onError(what,extra);
        LogUtils.e("播放直播，what："+what+"，extra："+extra);
        if (mMyLivePlayListener!=null){
            mMyLivePlayListener.onError(what,extra);
        }
    }

    /**
     * An implementer must supply all six methods, even ones it does not need. Apart from onError,
     * each receives the url and objects that the matching callback in the player was given.
     */
    public interface MyLivePlayListener{
        void onStartPrepared(String url, Object... objects);
        void onPrepared(String url, Object... objects);
        void onAutoComplete(String url, Object... objects);
        void onEnterFullscreen(String url, Object... objects);
        void onQuitFullscreen(String url, Object... objects);
        void onError(int what, int extra);
    }

    /**
     * isDialog is true for a 4G or any non-wifi connection and false for wifi, as set in
     * showWifiDialog.
     */
    public interface OnNetworkListener {
        void onNetWork(boolean isDialog);
    }


}

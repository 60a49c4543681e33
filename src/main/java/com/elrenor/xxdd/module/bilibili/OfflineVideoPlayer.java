/*
 * A Bilibili-module video view built on GSY's StandardGSYVideoPlayer that plays a list of quality
 * variants and adds three extras: a screenshot button, a share panel, and a quality-switch dialog.
 * A caller hands in SwitchVideoModel entries through one of the setUp overloads, and the entry at
 * mSourcePosition becomes the URL that is played. When the player goes full screen, the base class
 * creates a second OfflineVideoPlayer. The quality state is copied into that instance on entry and
 * copied back on exit. Every GSY UI-state hook is overridden so that the extra buttons follow the
 * playback state, and five VideoAllCallBack events are relayed to an optional MyVideoPlayListener.
 */
package com.elrenor.xxdd.module.bilibili;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotSaveListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.constant.Constant;
import com.elrenor.xxdd.app.manager.ShareManager;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.utils.SimpleStorage;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

/**
 * VideoPlayer离线播放器
 *
 */
public class OfflineVideoPlayer extends StandardGSYVideoPlayer implements View.OnClickListener, GSYVideoProgressListener, VideoAllCallBack {

    /**
     * Full-screen toggle found under R.id.fullscreen in the custom layout; it is only looked up
     * here and gets no listener of its own in this class.
     */
    private ImageView mIvFullScreen;                                                        //全屏按钮
    /**
     * Activity for the runtime permission request behind the screenshot button. It is assigned
     * only by setUp(Activity, ...) and by startWindowFullscreen copying it across.
     */
    Activity mActivity;                                                                     //所在活动
    /**
     * Quality variants in dialog order. Each setUp overload replaces the whole list and plays the
     * entry at mSourcePosition, so the list must have at least that many entries.
     */
    private List<SwitchVideoModel> mUrlList = new ArrayList<>();                            //视频地址（切换分辨率）
    /**
     * Index into mUrlList of the variant now playing. It starts at 0, so the first setUp plays the
     * first entry, and it changes only after a successful switch or when copied between the inline
     * and full-screen players.
     */
    private int mSourcePosition = 0;                                                        //当前地址对应的数组下标
    /**
     * Label shown on mSwitchSize. It is set to the chosen variant's name on a switch and copied
     * between the inline and full-screen players together with mSourcePosition.
     */
    private String mTypeText = "高清";                                                       //切换分辨率类型的文字
    /**
     * Text button that opens the quality dialog, possibly gated by preStartBtn.
     */
    private TextView mSwitchSize;


    /**
     * Screenshot button. The state hooks below make it VISIBLE only in full screen while playing,
     * paused, buffering or complete.
     */
    private ImageView mIvScreenShoot;                                                       //视频截屏
    private ImageView mIvShare;                                                             //分享
    /**
     * Container holding the three share-target buttons; mIvShare toggles it between VISIBLE and
     * GONE.
     */
    private LinearLayout mLlVideoShare;                                                     //视频分享
    private ImageView mIvWeChat;                                                            //微信分享
    private ImageView mIvFriendCircle;                                                      //朋友圈分享
    private ImageView mIvQQ;                                                                //QQ分享
    /**
     * Optional gate for the quality dialog. When set, the dialog opens only if onPreStartBtn()
     * returns true; when null, it always opens.
     */
    private IPreStartBtn preStartBtn;
    /**
     * Read by the full-screen branches of the state hooks. There it only decides whether the share
     * button is hidden with GONE or with INVISIBLE.
     */
    private boolean mIsFree = true;                                                         //默认视频是免费的
    /**
     * Checked when the user picks the variant named exactly "超清 svip"; picking it while this is
     * false only shows a toast.
     */
    private boolean mIsSVip = false;                                                        //默认不是svip

    /**
     * Told the connection type by showWifiDialog. With no listener set, that method only reports a
     * missing network.
     */
    OnNetworkListener mOnNetworkListener;
    OnShareClickListener mOnShareClickListener;
    /**
     * Receives the start-prepared, prepared, auto-complete, enter-full-screen and quit-full-screen
     * events relayed from the VideoAllCallBack overrides below.
     */
    MyVideoPlayListener mMyVideoPlayListener;

    /**
     * Each constructor enables thumb play, so a tap on the thumbnail can start playback.
     */
    public OfflineVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        this.setThumbPlay(true);
    }

    /**
     * 设置网络监听
     *
     * @param onNetworkListener
     */
    public void setOnNetworkListener(OnNetworkListener onNetworkListener) {
        mOnNetworkListener = onNetworkListener;
    }

    /**
     * 设置分享监听
     *
     * @param onShareClickListener
     */
    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        mOnShareClickListener = onShareClickListener;
    }

    /**
     * 在所有回调中都是一些提示文字，若需要使用可直接添加这些set方法
     *
     * @param myVideoPlayListener
     */
    public void setMyVideoPlayListener(MyVideoPlayListener myVideoPlayListener) {
        this.mMyVideoPlayListener = myVideoPlayListener;
    }

    /**
     * Constructor used when the view is inflated from XML.
     */
    public OfflineVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setThumbPlay(true);
    }

    public OfflineVideoPlayer(Context context) {
        super(context);
        this.setThumbPlay(true);
    }

    /**
     * initView runs after super.init because its findViewById calls look up views in the layout
     * the base class sets up from getLayoutId.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        initView();
    }

    //根据当前网络状态通知网络监听
    @Override
    protected void showWifiDialog() {
        // If no network is available, a long toast is shown and the method returns before the
        // listener is consulted.
        if (!NetworkUtils.isAvailable(mContext)) {
            Toast.makeText(mContext, getResources().getString(R.string.no_net), Toast.LENGTH_LONG).show();
            return;
        }
        // Without a listener, nothing more happens once a network is available.
        if (mOnNetworkListener != null) {
            // isPop is false only for Wi-Fi. A 4G link and any other connected type both report
            // true, so the listener can warn about mobile data.
            if (NetworkUtils.isConnected(mContext)) {//检测网络连接状态
                if (NetworkUtils.is4G(mContext)) {
                    mOnNetworkListener.onNetWork(true);
                } else if (NetworkUtils.isWifiConnected(mContext)) {
                    mOnNetworkListener.onNetWork(false);
                } else {
                    mOnNetworkListener.onNetWork(true);
                }
            } else {
                // This toast runs only when a listener is set and the network is available but not
                // connected.
                ToastUtils.showShort("网络未连接！");
            }
        }
    }

    /**
     * 视频是否免费
     * true表示免费，
     *
     * @param isFree
     */
    public void setIsFree(boolean isFree) {
        // Affects only how the share button is hidden in the full-screen state hooks, so it must
        // be set before those hooks run to have an effect.
        this.mIsFree = isFree;
    }

    public void setIsSVip(boolean isSVip) {
        this.mIsSVip = isSVip;
    }

    /**
     * Looks up the custom controls from layout_offline_video_player and wires their listeners. The
     * share-target buttons use this class's onClick; the others use anonymous listeners.
     */
    private void initView() {
        mIvFullScreen = (ImageView) findViewById(R.id.fullscreen);
        mIvScreenShoot = (ImageView) findViewById(R.id.iv_screen_shoot);
        mIvShare = (ImageView) findViewById(R.id.iv_share);
        mLlVideoShare = (LinearLayout) findViewById(R.id.ll_video_share);
        mIvWeChat = (ImageView) findViewById(R.id.iv_wechat);
        mIvFriendCircle = (ImageView) findViewById(R.id.iv_friend_circle);
        mIvQQ = (ImageView) findViewById(R.id.iv_qq);
        mSwitchSize = (TextView) findViewById(R.id.switchSize);

        //视频截屏
        mIvScreenShoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Built from mActivity, so a screenshot tap needs mActivity to have been set by
                // setUp(Activity, ...) or copied in startWindowFullscreen.
                RxPermissions mRxPermissons = new RxPermissions(mActivity);
                // request emits a single combined result for both permissions, so the body below
                // runs once per tap.
                mRxPermissons.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    // 用户已经同意该权限
                                    String fileName = "学习大大_" + System.currentTimeMillis() + ".jpg";
                                    // The file name carries the current time in milliseconds, so
                                    // each shot goes to a new file under
                                    // Constant.FILE.screenShoot. The result is reported to
                                    // mGSYVideoShotSaveListener.
                                    File directory = new File(Constant.FILE.screenShoot, fileName);
                                    saveFrame(directory, true, mGSYVideoShotSaveListener);
                                } else {
                                    ToastUtils.showShort("请同意权限申请，否则无法使用截屏功能！");
                                }
                            }
                        }, new Consumer<Throwable>() {
                            // A failed permission request is consumed here without any message to
                            // the user.
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        });
            }
        });

        //分享按钮的点击
        mIvShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the share panel between VISIBLE and GONE. The state hooks later set it
                // INVISIBLE, and INVISIBLE also counts as not visible, so the next tap shows it.
                if (mLlVideoShare.getVisibility() == View.VISIBLE) {
                    mLlVideoShare.setVisibility(GONE);
                } else {
                    mLlVideoShare.setVisibility(View.VISIBLE);
                }
            }
        });

        //微信分享
        mIvWeChat.setOnClickListener(this);
        //朋友圈分享
        mIvFriendCircle.setOnClickListener(this);
        //QQ分享一键分享
        mIvQQ.setOnClickListener(this);

        //切换视频清晰度
        mSwitchSize.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog itself also returns early until the video has played once.
                if (preStartBtn == null) {
                    showSwitchDialog();
                } else {
                    if (preStartBtn.onPreStartBtn()) {
                        showSwitchDialog();
                    }
                }
            }
        });

        // Routes the base player's events to the VideoAllCallBack overrides below, which log each
        // event and forward some of them to mMyVideoPlayListener.
        setVideoAllCallBack(this);
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first so the base player still handles its own controls; the switch
        // then handles only the three share targets.
        super.onClick(v);
        switch (v.getId()) {
            //微信分享
            case R.id.iv_wechat:
                // Each WEIXIN-style tap re-reads the share data stored at
                // Constant.FILE.shareVideoPath and passes it on without a null check. The
                // UMShareListener callbacks are left empty, so share results are ignored.
                ShareManager.ShareBean shareBean = SimpleStorage.select(Constant.FILE.shareVideoPath, ShareManager.ShareBean.class);
                ShareManager.getInstance().shareCommon(MyApplication.getActivity(), shareBean, SHARE_MEDIA.WEIXIN, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
                break;
            case R.id.iv_friend_circle:
                // Same flow as the case above, with the WEIXIN_CIRCLE target.
                shareBean = SimpleStorage.select(Constant.FILE.shareVideoPath, ShareManager.ShareBean.class);
                ShareManager.getInstance().shareCommon(MyApplication.getActivity(), shareBean, SHARE_MEDIA.WEIXIN_CIRCLE, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
                break;
            //QQ分享
            case R.id.iv_qq:
                // Unlike the two WEIXIN cases, QQ reads SimpleStorage.getVideoShareBean(). It only
                // logs an error and skips sharing when that returns null.
                if (SimpleStorage.getVideoShareBean() == null) {
                    LogUtils.e("分享是空的！");
                } else {
                    LogUtils.i("分享详情：" + SimpleStorage.getVideoShareBean().toString());
                    // The bean is fetched again here instead of reusing the earlier read.
                    shareBean = SimpleStorage.getVideoShareBean();
                    ShareManager.getInstance().shareCommon(MyApplication.getActivity(), shareBean, SHARE_MEDIA.QQ, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                        }
                    });
                }
                break;
        }

    }

    /**
     * 播放器布局
     */
    @Override
    public int getLayoutId() {
        // The base player builds its view from this layout, so every id looked up in initView must
        // exist in it.
        return R.layout.layout_offline_video_player;
    }

    /**
     * 隐藏所有控件
     */
    @Override
    protected void hideAllWidget() {
        // The screenshot button, share button and share panel are hidden along with the base
        // widgets, so a later state hook decides what comes back.
        super.hideAllWidget();
        setViewShowState(mIvScreenShoot, View.INVISIBLE);
        setViewShowState(mIvShare, View.INVISIBLE);
        setViewShowState(mLlVideoShare, View.INVISIBLE);
    }

    /**
     * 正常状态
     */
    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        setViewShowState(mIvScreenShoot, View.INVISIBLE);
        setViewShowState(mIvShare, View.INVISIBLE);
        setViewShowState(mLlVideoShare, View.INVISIBLE);
    }

    /**
     * 准备播放（非全屏播放或全屏播放时）
     */
    @Override
    protected void changeUiToPreparingShow() {
        // While preparing, the screenshot button stays INVISIBLE in both modes; only the share
        // controls depend on full screen.
        super.changeUiToPreparingShow();
        //要根据当前的状态配置文件
        if (isIfCurrentIsFullscreen()) {
            //全屏状态下截屏按钮不显示
            setViewShowState(mIvScreenShoot, View.INVISIBLE);
            // In full screen the share button is hidden here with GONE whichever value mIsFree
            // has, and the panel is INVISIBLE.
            if (mIsFree) {   //视频是免费的
                setViewShowState(mIvShare, View.GONE);
                setViewShowState(mLlVideoShare, View.INVISIBLE);
            } else {    //收费视频不可分享
                setViewShowState(mIvShare, View.GONE);
                setViewShowState(mLlVideoShare, View.INVISIBLE);
            }
        } else {
            //非全屏状态下截屏、分享按钮不显示
            setViewShowState(mIvScreenShoot, View.INVISIBLE);
            setViewShowState(mIvShare, View.INVISIBLE);
            setViewShowState(mLlVideoShare, View.INVISIBLE);
        }
    }

    /**
     * 正在播放
     */
    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        //要根据当前的状态配置文件
        if (isIfCurrentIsFullscreen()) {
            //全屏状态下显示截屏按钮
            setViewShowState(mIvScreenShoot, View.VISIBLE);
            if (mIsFree) {   //视频是免费的
                setViewShowState(mIvShare, View.GONE);
                setViewShowState(mLlVideoShare, View.INVISIBLE);
            } else {    //收费视频不可分享
                setViewShowState(mIvShare, View.GONE);
                setViewShowState(mLlVideoShare, View.INVISIBLE);
            }
        } else {
            //非全屏状态下截屏、分享按钮不显示
            setViewShowState(mIvScreenShoot, View.INVISIBLE);
            setViewShowState(mIvShare, View.INVISIBLE);
            setViewShowState(mLlVideoShare, View.INVISIBLE);
        }
    }

    /**
     * 正在播放时暂停
     */
    @Override
    protected void changeUiToPauseShow() {
        // The pause state mirrors playing, but outside full screen the screenshot button is GONE
        // instead of INVISIBLE. In full screen with mIsFree false, the share button is INVISIBLE
        // rather than GONE.
        super.changeUiToPauseShow();
        //要根据当前的状态配置文件
        if (isIfCurrentIsFullscreen()) {
            //全屏状态下显示截屏按钮
            setViewShowState(mIvScreenShoot, View.VISIBLE);
            if (mIsFree) {   //视频是免费的
                setViewShowState(mIvShare, View.GONE);
                setViewShowState(mLlVideoShare, View.INVISIBLE);
            } else {    //收费视频不可分享
                setViewShowState(mIvShare, View.INVISIBLE);
                setViewShowState(mLlVideoShare, View.INVISIBLE);
            }
        } else {
            //非全屏状态下截屏、分享按钮不显示
            setViewShowState(mIvScreenShoot, View.GONE);
            setViewShowState(mIvShare, View.INVISIBLE);
            setViewShowState(mLlVideoShare, View.INVISIBLE);
        }
    }

    /**
     * 正在播放时缓冲
     */
    @Override
    protected void changeUiToPlayingBufferingShow() {
        // Buffering during playback keeps the screenshot button available in full screen, the same
        // as the playing state.
        super.changeUiToPlayingBufferingShow();
        //要根据当前的状态配置文件
        if (isIfCurrentIsFullscreen()) {
            //全屏状态下显示截屏按钮
            setViewShowState(mIvScreenShoot, View.VISIBLE);
            if (mIsFree) {   //视频是免费的
                setViewShowState(mIvShare, View.GONE);
                setViewShowState(mLlVideoShare, View.INVISIBLE);
            } else {    //收费视频不可分享
                setViewShowState(mIvShare, View.GONE);
                setViewShowState(mLlVideoShare, View.INVISIBLE);
            }
        } else {
            //非全屏状态下截屏、分享按钮不显示
            setViewShowState(mIvScreenShoot, View.INVISIBLE);
            setViewShowState(mIvShare, View.INVISIBLE);
            setViewShowState(mLlVideoShare, View.INVISIBLE);
        }
    }

    /**
     * 播放完成时（非全屏播放或全屏播放时）
     */
    @Override
    protected void changeUiToCompleteShow() {
        // After completion the screenshot button stays available in full screen, so the last frame
        // can still be captured.
        super.changeUiToCompleteShow();
        //要根据当前的状态配置文件
        if (isIfCurrentIsFullscreen()) {
            //全屏状态下显示截屏按钮
            setViewShowState(mIvScreenShoot, View.VISIBLE);
            if (mIsFree) {   //视频是免费的
                setViewShowState(mIvShare, View.GONE);
                setViewShowState(mLlVideoShare, View.INVISIBLE);
            } else {    //收费视频不可分享
                setViewShowState(mIvShare, View.GONE);
                setViewShowState(mLlVideoShare, View.INVISIBLE);
            }
        } else {
            //非全屏状态下截屏、分享按钮不显示
            setViewShowState(mIvScreenShoot, View.INVISIBLE);
            setViewShowState(mIvShare, View.INVISIBLE);
            setViewShowState(mLlVideoShare, View.INVISIBLE);
        }
    }

    /**
     * 出现错误（重试）
     */
    @Override
    protected void changeUiToError() {
        // On error all three extras are hidden in both modes.
        super.changeUiToError();
        //截屏、分享按钮不显示
        setViewShowState(mIvScreenShoot, View.INVISIBLE);
        setViewShowState(mIvShare, View.INVISIBLE);
        setViewShowState(mLlVideoShare, View.INVISIBLE);
    }

    /**
     * Normal时的清晰或者准备状态
     */
    @Override
    protected void changeUiToPrepareingClear() {
        // The clear variants below all hide the three extras regardless of full screen, matching
        // the base class hiding its own controls in those states.
        super.changeUiToPrepareingClear();
        //按钮不显示
        setViewShowState(mIvScreenShoot, View.INVISIBLE);
        setViewShowState(mIvShare, View.INVISIBLE);
        setViewShowState(mLlVideoShare, View.INVISIBLE);
    }

    /**
     * 正在播放时缓冲
     */
    @Override
    protected void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        //按钮不显示
        setViewShowState(mIvScreenShoot, View.INVISIBLE);
        setViewShowState(mIvShare, View.INVISIBLE);
        setViewShowState(mLlVideoShare, View.INVISIBLE);
    }

    /**
     * 重置
     */
    @Override
    protected void changeUiToClear() {
        super.changeUiToClear();
        //按钮不显示
        setViewShowState(mIvScreenShoot, View.INVISIBLE);
        setViewShowState(mIvShare, View.INVISIBLE);
        setViewShowState(mLlVideoShare, View.INVISIBLE);
    }

    /**
     * 播放完成
     */
    @Override
    protected void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        //按钮不显示
        setViewShowState(mIvScreenShoot, View.INVISIBLE);
        setViewShowState(mIvShare, View.INVISIBLE);
        setViewShowState(mLlVideoShare, View.INVISIBLE);
    }

    /**
     * A null gate opens the quality dialog directly; see the mSwitchSize listener in initView.
     */
    public void setPreStartBtn(IPreStartBtn preStartBtn) {
        this.preStartBtn = preStartBtn;
    }

    /**
     * 多个分辨率切换
     *
     * @param activity           所处活动
     * @param urlList            视频地址集合
     * @param cacheWithPlay      是否在播放时缓存
     * @param lastPositionDetail 标题
     * @return
     */
    public boolean setUp(Activity activity, List<SwitchVideoModel> urlList, boolean cacheWithPlay, String lastPositionDetail) {
        // Stores the activity used for the permission request, then plays the variant at
        // mSourcePosition. An empty urlList makes List.get throw IndexOutOfBoundsException. The
        // String argument is passed on as the base setUp's title.
        this.mActivity = activity;
        mUrlList = urlList;
        return setUp(mUrlList.get(mSourcePosition).getUrl(), cacheWithPlay, lastPositionDetail);
    }

    /**
     * @param urlList 视频地址集合
     * @param cacheWithPlay 是否使用缓存
     * @param cachePath 缓存地址
     * @param title 视频标题
     * @return
     */
    public boolean setUp(List<SwitchVideoModel> urlList, boolean cacheWithPlay, File cachePath, String title) {
        // Overload used when returning from full screen, with the base fields mCache, mCachePath
        // and mTitle. It keeps mActivity unchanged.
        this.mUrlList = urlList;
        return setUp(mUrlList.get(mSourcePosition).getUrl(), cacheWithPlay, cachePath, title);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base class builds the full-screen player from this same class, so the cast holds.
        // The four fields are copied after it returns so the new instance shows the same variant
        // and label.
        OfflineVideoPlayer gsyVideoPlayer = (OfflineVideoPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
        //全屏的时候重新设置地址
        gsyVideoPlayer.mSourcePosition = mSourcePosition;
        gsyVideoPlayer.mUrlList = mUrlList;
        gsyVideoPlayer.mTypeText = mTypeText;
        gsyVideoPlayer.mActivity = mActivity;
        // On the new instance this updates the texture view and label only if that instance has
        // mHadPlay set; otherwise it returns at once.
        gsyVideoPlayer.resolveTypeUI();
        return gsyVideoPlayer;
    }

    /**
     * 全屏/小屏
     */
    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // Called on the inline player when full screen closes. gsyVideoPlayer is the full-screen
        // instance, and a switch made there is carried back.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            OfflineVideoPlayer sampleVideo = (OfflineVideoPlayer) gsyVideoPlayer;
            // Position and label are taken from the full-screen player. mUrlList is not, because
            // both players share the same list reference.
            mSourcePosition = sampleVideo.mSourcePosition;
            mTypeText = sampleVideo.mTypeText;
            // Reloads the URL at the possibly changed position so the inline player matches what
            // was last played in full screen.
            setUp(mUrlList, mCache, mCachePath, mTitle);//需要对URL进行重新装载
            resolveTypeUI();
        }
    }

    /**
     * Refreshes the texture view's show type and the quality label, but only after the player has
     * played once.
     */
    private void resolveTypeUI() {
        if (!mHadPlay) {
            return;
        }
        changeTextureViewShowType();
        if (mTextureView != null)
            mTextureView.requestLayout();
        mSwitchSize.setText(mTypeText);
    }

    //切换分辨率
    private void showSwitchDialog() {
        // The dialog is not shown until the video has played at least once.
        if (!mHadPlay) {
            return;
        }
        final boolean isSVip = mIsSVip;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivityContext());
        // Dialog rows map one-to-one to mUrlList entries, so the index passed back as which
        // selects the same entry.
        final CharSequence[] items = new CharSequence[mUrlList.size()];
        SwitchVideoModel svm;
        for (int i = 0; i < mUrlList.size(); i++) {
            svm = mUrlList.get(i);
            items[i] = svm.getName();
        }
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, final int which) {
                final String name = mUrlList.get(which).getName();
                // Only an exact name match is gated. It reads the field mIsSVip at tap time rather
                // than the copy taken when the dialog was built.
                if (StringUtils.equals("超清 svip", name)) {
                    if (!mIsSVip) {
                        ToastUtils.showShort("您还不是svip，开通后方可观看更清晰画质！");
                        return;
                    }
                }
                // Choosing the current index only shows a toast. Choosing another index while the
                // player is neither playing nor paused does nothing at all, and the label and
                // position keep their old values.
                if (mSourcePosition != which) {
                    if ((mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) && GSYVideoManager.instance().getCurPlayerManager().getMediaPlayer() != null) {
                        final String url = mUrlList.get(which).getUrl();
                        onVideoPause();
                        // The position is captured after the pause and before the release, so the
                        // new stream resumes where the old one stopped.
                        final long currentPosition = mCurrentPosition;
                        GSYVideoManager.instance().releaseMediaPlayer();
                        cancelProgressTimer();
                        hideAllWidget();

                        // The new source starts 500 ms later. The label and index below are
                        // updated at once, before that restart happens.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setUp(url, mCache, mCachePath, mTitle);//需要对URL进行重新装载
                                // Seek-on-start is applied before startPlayLogic so the new
                                // variant opens at the saved position, for example 65000 ms,
                                // instead of at zero.
                                setSeekOnStart(currentPosition);
                                startPlayLogic();
                                cancelProgressTimer();
                                hideAllWidget();
                            }
                        }, 500);//切换需要停止前一个播放的流

                        mTypeText = name;
                        mSwitchSize.setText(name);
                        mSourcePosition = which;
                    }
                } else {
                    // Re-selecting the variant already playing shows "已经是 " followed by its name.
                    Toast.makeText(getContext(), "已经是 " + name, Toast.LENGTH_LONG).show();
                }
            }
        });
        builder.create().show();
    }

    //******以下为截取的VideoAllCallBack接口的方法*******
    @Override
    public void onStartPrepared(String url, Object... objects) {
        // The next five overrides forward their event to mMyVideoPlayListener when one is set. The
        // remaining callback overrides only write a log line.
        LogUtils.i("播放视频：开始加载");
        if (mMyVideoPlayListener != null) {
            mMyVideoPlayListener.onStartPrepared(url, objects);
        }
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        LogUtils.i("播放视频：加载成功");
        if (mMyVideoPlayListener != null) {
            mMyVideoPlayListener.onPrepared(url, objects);
        }
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
        LogUtils.i("播放视频：点击了开始按键播放");
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
        LogUtils.i("播放视频：点击了错误状态下的开始按键");
    }

    @Override
    public void onClickStop(String url, Object... objects) {
        LogUtils.i("播放视频：点击了播放状态下的开始按键--->停止");
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
        LogUtils.i("播放视频：点击了全屏播放状态下的开始按键--->停止");
    }

    @Override
    public void onClickResume(String url, Object... objects) {
        LogUtils.i("播放视频：点击了暂停状态下的开始按键--->播放");
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
        LogUtils.i("播放视频：点击了全屏暂停状态下的开始按键--->播放");
    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
        LogUtils.i("播放视频：点击了空白弹出seekbar");
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
        LogUtils.i("播放视频：点击了全屏的seekbar");
    }

    /**
     * Forwarding happens before logging, so a listener exception would skip the log line.
     */
    @Override
    public void onAutoComplete(String url, Object... objects) {

        if (mMyVideoPlayListener != null) {
            mMyVideoPlayListener.onAutoComplete(url, objects);
        }
        LogUtils.i("播放视频：播放完了");
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        if (mMyVideoPlayListener != null) {
            mMyVideoPlayListener.onEnterFullscreen(url, objects);
        }
        LogUtils.i("播放视频：进去全屏");
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        if (mMyVideoPlayListener != null) {
            mMyVideoPlayListener.onQuitFullscreen(url, objects);
        }
        LogUtils.i("播放视频：退出全屏");
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
        LogUtils.i("播放视频：进入小窗口");
    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {
        LogUtils.i("播放视频：退出小窗口");
    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {
        LogUtils.i("播放视频：触摸调整声音");
    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
        LogUtils.i("播放视频：触摸调整进度");
    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {
        LogUtils.i("播放视频：触摸调整亮度");
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        LogUtils.i("播放视频，播放错误，url：" + url);
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
        LogUtils.i("播放视频：点击了空白区域开始播放");
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
        LogUtils.i("播放视频：点击了播放中的空白区域");
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
        LogUtils.i("播放视频：点击了全屏播放中的空白区域");
    }

    /**
     * super runs first so the base player still handles the error before the codes are logged.
     */
    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        LogUtils.e("播放视频，what：" + what + "，extra：" + extra);
    }

    /**
     * Left empty; these progress callbacks do nothing in this class.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
    }

    //屏蔽双击手势
    @Override
    protected void touchDoubleUp() {

    }

    /**
     * 格式化时间，超出范围时返回00:00
     *
     * @param timeMs 时间
     * @return
     */
    public static String stringForTime(int timeMs) {
        // Values at or below zero, and values of a full day (86,400,000 ms) or more, return
        // "00:00".
        if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        // Milliseconds are truncated to whole seconds. For example, 3,725,000 ms gives 3725 s,
        // split into 1 h, 2 min and 5 s.
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        // Hours are not wrapped by a modulus; the range check above keeps them at 23 or less.
        int hours = totalSeconds / 3600;
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        // With hours the result is unpadded hours plus padded minutes and seconds, such as
        // "1:02:05". Without hours it is "mm:ss", so 65,000 ms gives "01:05".
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * isPop is true for any connected link except Wi-Fi, as decided in showWifiDialog.
     */
    public interface OnNetworkListener { //监听网络变化
        void onNetWork(boolean isPop);
    }

    public interface OnShareClickListener {   //监听分享点击
        void onWeChatClick();
        void onFriendCircleClick();
        void onQQClick();
    }

    /**
     * Subset of VideoAllCallBack relayed by this player; the other events are only logged.
     */
    public interface MyVideoPlayListener {
        void onStartPrepared(String url, Object... objects);
        void onPrepared(String url, Object... objects);
        void onAutoComplete(String url, Object... objects);
        void onEnterFullscreen(String url, Object... objects);
        void onQuitFullscreen(String url, Object... objects);
    }

    /**
     * Receives the result of saveFrame from the screenshot button. On success it shows a toast and
     * broadcasts a media-scanner request for the saved file through the application context.
     */
    GSYVideoShotSaveListener mGSYVideoShotSaveListener = new GSYVideoShotSaveListener() {
        @Override
        public void result(boolean success, File file) {
            if (success) {
                ToastUtils.showShort(R.string.screen_shoot_success);
                //通知系统相册刷新
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                MyApplication.getContext().sendBroadcast(intent);
            } else {
                ToastUtils.showShort(R.string.screen_shoot_fail);
            }
        }
    };


}

/*
 * Shows one live broadcast. The injected presenter loads the live's detail, the user's info, a
 * replay list and a paged comment list, and each result comes back through the matching
 * *RequestFinish callback. The live id read from the starting intent is used by every request, and
 * mPage/mTotalPage drive comment paging from scrolling, pull-to-refresh and a finished purchase.
 * Access rules compare the free cost, the detail's VIP level against the user's VIP level, and the
 * bought flag. They decide twice: once to choose between the comment bar and the payment bar, and
 * again in checkPrePlay before playback. The player is built once from the first successful
 * detail, and playback starts only after a status request reports a nonzero status.
 */
package com.elrenor.xxdd.module.study.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.net.manager.CheckAliveManager;
import com.elrenor.xxdd.app.utils.AndroidBug54971Workaround;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.app.utils.MyImageUtils;
import com.elrenor.xxdd.app.utils.SoftKeyBoardListener;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.app.weidgt.dialog.BuyLiveDialog;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.app.weidgt.text.ExpandableTextView;
import com.elrenor.xxdd.module.bilibili.IPreStartBtn;
import com.elrenor.xxdd.module.bilibili.ListVideoPlayer;
import com.elrenor.xxdd.module.login.activity.LoginActivity;
import com.elrenor.xxdd.module.main.model.response.UserInfo;
import com.elrenor.xxdd.module.member.activity.PayActivity;
import com.elrenor.xxdd.module.mine.activity.MyMemberActivity;
import com.elrenor.xxdd.module.study.adapter.LiveCommentAdapter;
import com.elrenor.xxdd.module.study.adapter.PreviousLookBackAdapter;
import com.elrenor.xxdd.module.study.injector.LiveModule;
import com.elrenor.xxdd.module.study.model.response.LiveCommentResponse;
import com.elrenor.xxdd.module.study.model.response.LiveDetailResponse;
import com.elrenor.xxdd.module.study.model.response.LookBackListResponse;
import com.elrenor.xxdd.module.study.presenter.impl.LivePresenterImpl;
import com.elrenor.xxdd.module.study.view.LiveView;

import io.reactivex.ObservableTransformer;

import java.util.List;

import javax.inject.Inject;

import me.dkzwm.smoothrefreshlayout.RefreshingListenerAdapter;
import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

/**
 * Implements the presenter's view callbacks. The presenter's responses can arrive in any order, so
 * the detail and user-info callbacks are written to be run again once the other result exists.
 */
public class LiveActivity extends BaseActivity implements LiveView {

    /**
     * Intent extra key holding the live id. A caller that omits it gets a toast and the screen
     * finishes in initIntent.
     */
    public static final String ID = "live_id";

    /**
     * Passed to the player builder as its play tag.
     */
    public static final String TAG = "LiveActivity";

    @Inject
    LivePresenterImpl mPresenter;

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.video_player)
    ListVideoPlayer mVideoPlayer;
    @BindView(R.id.rv_look_back)
    RecyclerView mRvLookBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_speaker)
    TextView mTvSpeaker;
    @BindView(R.id.btn_pay_learning_coin)
    Button mBtnPayLearningCoin;
    @BindView(R.id.nsv_content)
    NestedScrollView mNsvContent;
    @BindView(R.id.refresh_layout)
    MyRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.tv_intro)
    ExpandableTextView mTvIntro;
    @BindView(R.id.ll_pre_play)
    LinearLayout mLlPrePlay;
    @BindView(R.id.tv_video_size)
    TextView mTvVideoSize;
    @BindView(R.id.ll_network_connect_hint)
    LinearLayout mLlNetworkConnectHint;
    @BindView(R.id.ll_look_back)
    LinearLayout mLlLookBack;
    @BindView(R.id.iv_no_data)
    ImageView mIvNoData;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.tv_refresh)
    TextView mTvRefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.ll_input)
    LinearLayout mLlInput;
    @BindView(R.id.ll_comment_list)
    LinearLayout mLlCommentList;
    @BindView(R.id.iv_no_content)
    ImageView mIvNoContent;
    @BindView(R.id.tv_refresh_content)
    TextView mTvRefreshContent;
    @BindView(R.id.ll_no_content)
    LinearLayout mLlNoContent;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R.id.ll_comment)
    LinearLayout mLlComment;
    @BindView(R.id.btn_open_vip)
    Button mBtnOpenVip;
    @BindView(R.id.ll_pay_way)
    LinearLayout mLlPayWay;

    /**
     * Set only in initIntent and then sent with every presenter request for this screen.
     */
    String mLiveId;
    /**
     * Comment page to request next. Starts at 1 and is reset to 1 by a real refresh and by a
     * successful purchase.
     */
    int mPage = 1;
    /**
     * Treated as a page count by loadMore. It stays 0 until the first comment response, so
     * loadMore does nothing before then. For example, a total of "3" lets scrolling fetch pages 2
     * and 3, and then it stops.
     */
    int mTotalPage = 0;

    RecyclerView.LayoutManager mLookBackLayoutManager;
    PreviousLookBackAdapter mPreviousLookBackAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    LiveCommentAdapter mAdapter;
    /**
     * Injection must come before any presenter use, and the option builder must exist before the
     * first detail arrives. No data is requested here: onResume calls initData. The page-loading
     * cover shown here is removed one second after a comment response.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
        showPageLoading();
        initActivityComponent();
        initIntent();
        // The builder is used by onLiveDetailRequestFinish, which can only run after onResume has
        // requested the detail.
        mGSYVideoOptionBuilder = new GSYVideoOptionBuilder();
        initView();
    }

    @Override
    public void initActivityComponent() {
        super.initActivityComponent();
        // Builds the module around this activity as the view, so the injected presenter reports
        // back through the LiveView methods below.
        MyApplication.getAppComponent()
                .liveStub(new LiveModule(this))
                .inject(this);
    }

    @Override
    public void initIntent() {
        super.initIntent();
        Intent intent = getIntent();
        // Without the extra, the activity shows a toast and finishes. finish() does not return
        // from onCreate, so initView still runs afterwards.
        if (intent.hasExtra(ID)) {
            mLiveId = intent.getStringExtra(ID);
        } else {
            showToast("\u76f4\u64ad\u4fe1\u606f\u6709\u8bef\uff01");
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Static setting on the player library's type class. It applies process-wide, not only to
        // this player.
        GSYVideoType.setShowType(1);
        // The refresh listener resets paging on a real refresh and then reloads everything through
        // initData.
        initRefreshLayout(mRefreshLayout, mOnRefreshListener);
        // The keyboard listener shows the input bar only while the soft keyboard is visible.
        SoftKeyBoardListener.setListener(this,mOnSoftKeyBoardChangeListener);
        // The IME send action posts a comment the same way the send button does.
        mEtComment.setOnEditorActionListener(mOnEditorActionListener);

        //评论列表滑动到底部时加载更多
        mRvComment.addOnScrollListener(mOnScrollListener);
    }

    @Override
    public void loginResult(boolean success) {

    }

    /**
     * Fetches one more comment page only while mPage is below mTotalPage. With mPage 2 and
     * mTotalPage 2, nothing happens. initData also re-requests the detail, the user info and the
     * replay list, not only the comments.
     */
    @Override
    public void loadMore() {
        super.loadMore();
        if (mPage < mTotalPage) {
            mPage ++;
            initData();
        }
    }

    /**
     * Requires a logged-in user. An empty text shows a toast and reopens the keyboard through
     * onCommentClick. Otherwise the loading dialog stays up until the comment list reply hides it.
     */
    @OnClick(R.id.tv_send)
    public void onSendClick() {
        if (!UserUtils.isUserExist()) {
            mStartActivity(LoginActivity.class,null,false);
            return;
        }
        String comment = mEtComment.getText().toString();
        if (StringUtils.isEmpty(comment)) {
            ToastUtils.showLong(MyApplication.getStrings(R.string.input_comment_content_please));
            onCommentClick();
            return;
        }
        showDialog(true);
        mPresenter.commentLiveById(mLiveId,comment);
    }

    /**
     * On success the input is cleared and the current comment page is reloaded; that reload's
     * callback is what hides the loading dialog. On failure the dialog is hidden and the keyboard
     * reopened, and the typed text is kept for a retry.
     */
    @Override
    public void onCommentRequestFinish(boolean success) {
        if (success) {
            mEtComment.getText().clear();
            mPresenter.getLiveCommentById(mLiveId,mPage);
        }else {
            showDialog(false);
            onCommentClick();
        }
    }

    /**
     * Reloads all data on every resume, including the first one. After returning from login,
     * payment or the membership screen, the bars and access checks therefore reflect the new user
     * state. mPage is not reset here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hideLoadingDialog();
        GSYVideoManager.onResume();
        initData();
    }

    /**
     * The no-data image, the no-data retry text and the no-content retry text all start the same
     * auto refresh. The isRefreshing guard avoids starting a second refresh while one is running.
     */
    @OnClick(R.id.iv_no_data)
    public void onIvNoDataClick() {
        if (!mRefreshLayout.isRefreshing()) {
            mRefreshLayout.autoRefresh();
        }
    }

    @OnClick(R.id.tv_refresh)
    public void onRefreshNoDataClick() {
        if (!mRefreshLayout.isRefreshing()) {
            mRefreshLayout.autoRefresh();
        }
    }

    @OnClick(R.id.tv_refresh_content)
    public void onRefreshContentClick() {
        if (!mRefreshLayout.isRefreshing()) {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Fires up to four independent requests. User info is requested only when logged in; otherwise
     * mUserInfo keeps its previous value, which may be null. The comment request uses the current
     * mPage, so loadMore reuses this method to fetch the next page.
     */
    @Override
    public void initData() {
        super.initData();
        if (UserUtils.isUserExist()) {
            mPresenter.getUserInfo();
        }
        mPresenter.getLiveDetailById(mLiveId);
        mPresenter.getLookBack();
        mPresenter.getLiveCommentById(mLiveId, mPage);
    }

    /**
     * Null until the first successful user-info response. It is read by the bar selection,
     * checkPrePlay and onPayClick.
     */
    UserInfo mUserInfo;
    /**
     * Also finishes a purchase that was deferred because user info was missing. The flag is
     * cleared only on success. A detail that came first picks its bars again with the user info.
     */
    @Override
    public void onUserInfoRequestFinish(boolean success, UserInfo userInfo) {
        if (success) {
            mUserInfo = userInfo;
            if (mLiveDetail != null) {
                onLiveDetailRequestFinish(true, mLiveDetail);
            }
            // onPayClick runs again now that mUserInfo is set, so it goes straight to the buy
            // dialog.
            if (mIsPayClick) {
                mIsPayClick = false;
                onPayClick();
            }
        }
    }

    /**
     * Last successful detail, also reused by the access checks and the buy dialog. While it is
     * null, checkPrePlay returns false.
     */
    LiveDetailResponse mLiveDetail;
    @Override
    public void onLiveDetailRequestFinish(boolean success, LiveDetailResponse body) {
        if (success) {
            mRlContent.setVisibility(View.VISIBLE);
            mLlNoContent.setVisibility(View.GONE);
            mLiveDetail = body;
            // The player consults checkPrePlay before starting its own play button. A false result
            // blocks the start.
            mVideoPlayer.setPreStartBtn(new IPreStartBtn() {
                @Override
                public boolean onPreStartBtn() {
                    return checkPrePlay();
                }
            });
            // A null or empty pull URL leaves the URL empty.
            String url = "";
            if (body.getPullUrl() != null && !StringUtils.isEmpty(body.getPullUrl())) {
                url = body.getPullUrl();
            }
            // A value of "0" maps to true, and any other value, including null or empty, leaves it
            // false. The result feeds setLockLand.
            boolean isMobile = false;
            if (body.getIsMobile() != null && !StringUtils.isEmpty(body.getIsMobile())) {
                if (StringUtils.equals("0", body.getIsMobile())) {
                    isMobile = true;
                } else if (StringUtils.equals("1", body.getIsMobile())) {
                    isMobile = false;
                }
            }

            // Applied only for the first successful detail in this activity's life. Later details,
            // from refresh or purchase, do not change the player's URL or title.
            if (mIsGsyVideoBuilderInit) {
                //设置视频播放控件的相关属性
                mGSYVideoOptionBuilder
                        //是否可以滑动界面改变进度，声音等
                        .setIsTouchWiget(false)
                        //设置播放URL
                        .setUrl(url)
                        //设置视频名称
                        .setVideoTitle(body.getLiveTitle())
                        //是否边播边缓存
                        .setCacheWithPlay(false)
                        //是否需要wifi提示
                        .setNeedShowWifiTip(true)
                        //是否自动旋转
                        .setRotateViewAuto(true)
                        //是否需要全屏锁定屏幕按钮
                        .setNeedLockFull(false)
                        //全屏时是否锁定横屏
                        .setLockLand(isMobile)
                        //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏
                        .setAutoFullWithSize(true)
                        .setPlayTag(TAG)
                        .setDismissControlTime(2500)
                        .setShowFullAnimation(false)
                        .setPlayPosition(0)
                        .build(mVideoPlayer);
                mIsGsyVideoBuilderInit = false;
            }
            mVideoPlayer.setOnNetworkListener(mOnNetworkListener);
            mVideoPlayer.setMyLivePlayListener(mMyLivePlayListener);

            // Replaces the listener on the shared manager instance. Only onError does anything
            // here, and it just logs the codes.
            GSYVideoManager.instance().setListener(new GSYMediaPlayerListener() {
                @Override
                public void onPrepared() {

                }

                @Override
                public void onAutoCompletion() {

                }

                @Override
                public void onCompletion() {

                }

                @Override
                public void onBufferingUpdate(int percent) {

                }

                @Override
                public void onSeekComplete() {

                }

                @Override
                public void onError(int what, int extra) {
                    LogUtils.i("\u64ad\u653e\u76f4\u64ad\uff0cwhat\uff1a" + what + "\uff0cextra\uff1a" + extra);
                }

                @Override
                public void onInfo(int what, int extra) {

                }

                @Override
                public void onVideoSizeChanged() {

                }

                @Override
                public void onBackFullscreen() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoResume(boolean seek) {

                }
            });

            // The detail callback can run many times, so the previous orientation helper's
            // listener is released before a new helper replaces it.
            if (mUtils != null) {
                mUtils.releaseListener();
            }
            mUtils = new OrientationUtils(this, mVideoPlayer);
            //设置旋转
            mUtils.setEnable(false);
            mVideoPlayer.setIsTouchWiget(true);

            //增加封面
            mIvCover = new ImageView(this);
            mIvCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            MyImageUtils.disposeVideoCover(mIvCover,body.getLiveCover());
            mVideoPlayer.setThumbImageView(mIvCover);

            // The fullscreen button first rotates through the orientation helper and then opens
            // the player's window fullscreen.
            mVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //直接横屏
                    mUtils.resolveByClick();
                    mVideoPlayer.startWindowFullscreen(LiveActivity.this, true, true);

                }
            });

            // While the player is locked, auto rotation is turned off.
            mVideoPlayer.setLockClickListener(new LockClickListener() {
                @Override
                public void onClick(View view, boolean lock) {
                    if (mUtils != null) {
                        mUtils.setEnable(!lock);
                    }
                }
            });

            //设置返回按键功能
            mVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveActivity.this.onBackPressed();
                }
            });

            // The player's own title and back button are hidden. mIvBack in the activity is
            // toggled by the play listener instead.
            mVideoPlayer.getTitleTextView().setVisibility(View.GONE);
            mVideoPlayer.getBackButton().setVisibility(View.GONE);

            mTvTitle.setText(body.getLiveTitle());
            mTvTime.setText(MyApplication.getStrings(R.string.live_time) + body.getLiveDate());
            mTvSpeaker.setText(MyApplication.getStrings(R.string.main_speaker) + body.getLiveSpeaker());
            mTvIntro.setText(body.getLiveIntro());
            mBtnPayLearningCoin.setText(MyApplication.getStrings(R.string.pay) + mLiveDetail.getLearningCoin() + MyApplication.getStrings(R.string.learning_coin));

            //控制评论与付费、购买按键的显示
            if (StringUtils.equals("0",mLiveDetail.getLearningCoin())) {
                mLlComment.setVisibility(View.VISIBLE);
                mLlPayWay.setVisibility(View.GONE);
                return;
            }
            // A logged-in user whose info has not arrived yet matches neither branch, so the bars
            // stay unchanged until onUserInfoRequestFinish runs this again.
            if (mUserInfo != null) {
                if (StringUtils.equals("0",body.getVipLevel())) {
                    mLlComment.setVisibility(View.VISIBLE);
                    mLlPayWay.setVisibility(View.GONE);
                    return;
                }
                if (StringUtils.equals("1",body.getVipLevel())) {
                    if (StringUtils.equals("1",mUserInfo.getVipLevel())
                            || StringUtils.equals("2",mUserInfo.getVipLevel())
                            || StringUtils.equals("3",mUserInfo.getVipLevel())
                            ){
                        mLlComment.setVisibility(View.VISIBLE);
                        mLlPayWay.setVisibility(View.GONE);
                        return;
                    }
                }
                if (StringUtils.equals("2",body.getVipLevel())) {
                    if (StringUtils.equals("2",mUserInfo.getVipLevel())
                            || StringUtils.equals("3",mUserInfo.getVipLevel())
                            ){
                        mLlComment.setVisibility(View.VISIBLE);
                        mLlPayWay.setVisibility(View.GONE);
                        return;
                    }
                }
                if (StringUtils.equals("3",body.getVipLevel())) {
                    if (StringUtils.equals("3",mUserInfo.getVipLevel())
                            ){
                        mLlComment.setVisibility(View.VISIBLE);
                        mLlPayWay.setVisibility(View.GONE);
                        return;
                    }
                }
                if (body.isBuy()) {
                    mLlComment.setVisibility(View.VISIBLE);
                    mLlPayWay.setVisibility(View.GONE);
                    return;
                }
            }else if (!UserUtils.isUserExist()) {
                if (StringUtils.equals("0",body.getVipLevel())) {
                    mLlComment.setVisibility(View.VISIBLE);
                    mLlPayWay.setVisibility(View.GONE);
                    return;
                }
                if (StringUtils.equals("1",body.getVipLevel())
                        || StringUtils.equals("2",body.getVipLevel())) {
                    mLlComment.setVisibility(View.GONE);
                    mLlPayWay.setVisibility(View.VISIBLE);
                    return;
                }
            }
        } else {
            // A failed detail request swaps the content for the no-content view with its retry
            // text.
            mRlContent.setVisibility(View.GONE);
            mLlNoContent.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Playback from the pre-play overlay first asks the server for the live status. The decision
     * is made in onLiveStatusRequestFinish.
     */
    @OnClick(R.id.ll_pre_play)
    public void onPrePlayClick() {
        mPresenter.requestLiveStatusById(mLiveId);
    }

    /**
     * A status of 0 and a failed request show the same toast and stop. Otherwise the access check
     * runs next. With no network, a toast is shown. On 4G or anything other than Wi-Fi, the
     * mobile-data hint is shown and playback waits for the continue button. On Wi-Fi the hint is
     * hidden and play starts. If access is refused, a logged-out user is sent to login and a
     * logged-in user gets a level-limit toast.
     */
    @Override
    public void onLiveStatusRequestFinish(boolean success, int liveStatus) {
        if (success) {
            if (liveStatus == 0) {
                ToastUtils.showShort("\u76f4\u64ad\u5c1a\u672a\u5f00\u59cb\uff01");
                return;
            }
            if (checkPrePlay()) {
                if (!NetworkUtils.isAvailable(this)) {
                    ToastUtils.showShort(R.string.no_net);
                    return;
                }
                if (mOnNetworkListener != null) {
                    if (com.blankj.utilcode.util.NetworkUtils.isConnected()) {
                        if (com.blankj.utilcode.util.NetworkUtils.is4G()
                                || !com.blankj.utilcode.util.NetworkUtils.isWifiConnected()) {
                            mOnNetworkListener.onNetWork(true);
                            return;
                        } else {
                            mOnNetworkListener.onNetWork(false);
                        }
                    } else {
                        // This toast path still falls through to startPlayLogic below.
                        ToastUtils.showShort("\u7f51\u7edc\u672a\u8fde\u63a5\uff01");
                    }
                }
                mVideoPlayer.startPlayLogic();
            } else {
                if (!UserUtils.isUserExist()) {
                    mStartActivity(LoginActivity.class,null,false);
                } else {
                    ToastUtils.showShort(R.string.member_level_limit);
                }
            }
        }else {
            ToastUtils.showShort("\u76f4\u64ad\u5c1a\u672a\u5f00\u59cb\uff01");
        }
    }
    ImageView mIvCover;
    /**
     * Reached from the mobile-data hint. It hides the hint and repeats only the access check, with
     * no network test, before starting playback.
     */
    @OnClick(R.id.btn_continue)
    public void onContinueClick() {
        mLlNetworkConnectHint.setVisibility(View.GONE);
        if (checkPrePlay()) {
            mVideoPlayer.startPlayLogic();
        } else {
            if (UserUtils.isUserExist()) {
                ToastUtils.showShort("\u4f1a\u5458\u7b49\u7ea7\u4e0d\u591f\u6216\u8005\u5c1a\u672a\u8d2d\u4e70\uff0c\u4e0d\u80fd\u64ad\u653e");
            }else {
                mStartActivity(LoginActivity.class,null,false);
            }
        }
    }

    /**
     * Opens the system Wi-Fi picker by its action string.
     */
    @OnClick(R.id.btn_connect_wifi)
    public void onConnectWifiClick() {
        Intent intent = new Intent();
        intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
        startActivity(intent);
    }
    boolean mFull = false;
    /**
     * The first success creates the layout manager and adapter. Later successes only refresh the
     * adapter's data. The section is shown on success even if the list is empty, and hidden on
     * failure.
     */
    @Override
    public void onLookBackRequestFinish(boolean success, List<LookBackListResponse> list) {
        if (success) {
            mLlLookBack.setVisibility(View.VISIBLE);
            if (mPreviousLookBackAdapter == null) {
                mLookBackLayoutManager = new LinearLayoutManager(this);
                mRvLookBack.setLayoutManager(mLookBackLayoutManager);
                mRvLookBack.setHasFixedSize(true);
                mPreviousLookBackAdapter = new PreviousLookBackAdapter(list);
                mPreviousLookBackAdapter.setOnLiveLookBackClickListener(mOnLiveLookBackClickListener);
                mRvLookBack.setAdapter(mPreviousLookBackAdapter);
            }else {
                mPreviousLookBackAdapter.refreshData(list);
            }
        }else {
            mLlLookBack.setVisibility(View.GONE);
        }
    }

    /**
     * Created in onLiveDetailRequestFinish. The fullscreen button and play listener that use it
     * without a null check are attached in that same callback, after it is set.
     */
    OrientationUtils mUtils;

    /**
     * Created in onCreate and applied to the player only once, guarded by mIsGsyVideoBuilderInit.
     */
    GSYVideoOptionBuilder mGSYVideoOptionBuilder;

    @OnClick(R.id.ll_look_at_all)
    public void onLookAtAllClick() {
        mStartActivity(PreviousLookBackActivity.class,null,false);
    }


    /**
     * An empty first page shows the no-data state and returns at once. Any other success shows the
     * list, stores the total and either creates the adapter or updates it. Failure picks between
     * the no-network and no-data states.
     */
    @Override
    public void onLiveCommentRequestFinish(boolean success, LiveCommentResponse response) {
        if (success) {
            if (StringUtils.equals("1",response.getPage())) {
                if (response.getDataList().size() == 0) {
                    //没有评论
                    mRvComment.setVisibility(View.GONE);
                    mLlNoData.setVisibility(View.VISIBLE);
                    mIvNoData.setImageResource(R.mipmap.no_data);
                    mTvNoData.setText(R.string.there_is_no_data_yet);
                    mTvRefresh.setVisibility(View.GONE);
                    return;
                }
            }
            mRvComment.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            // parseInt throws NumberFormatException if the total is not numeric.
            mTotalPage = Integer.parseInt(response.getTotal());
            if (mAdapter == null) {
                mLayoutManager = new LinearLayoutManager(this);
                mRvComment.setLayoutManager(mLayoutManager);
                mRvComment.setHasFixedSize(true);
                mAdapter = new LiveCommentAdapter(response.getDataList());
                mRvComment.setAdapter(mAdapter);
            } else {
                // Page 1 replaces the list, as after a refresh or a newly posted comment, and
                // later pages are appended. For example, scrolling from page 1 to page 2 appends
                // page 2's items.
                if (Integer.parseInt(response.getPage()) == 1) {
                    mAdapter.refreshData(response.getDataList());
                } else {
                    mAdapter.appendData(response.getDataList());
                }
            }
        } else {
            // Only the no-network state offers the retry text. The plain no-data state hides it.
            if (!com.blankj.utilcode.util.NetworkUtils.isConnected()) {
                mRvComment.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                mIvNoData.setImageResource(R.mipmap.no_net);
                mTvNoData.setText(R.string.network_connect_fail);
                mTvRefresh.setVisibility(View.VISIBLE);
            }else {
                mRvComment.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                mIvNoData.setImageResource(R.mipmap.no_data);
                mTvNoData.setText(R.string.there_is_no_data_yet);
                mTvRefresh.setVisibility(View.GONE);
            }
        }
        // The shared tail hides the loading dialog opened for a comment post, ends a running
        // refresh, and removes the page-loading cover one second later.
        showDialog(false);
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.refreshComplete();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hidePageLoading();
            }
        },1000);
    }

    /**
     * Requires login. It focuses the input and forces the keyboard open, and the keyboard listener
     * then makes the input bar visible.
     */
    @OnClick(R.id.ll_comment)
    public void onCommentClick() {
        if (!UserUtils.isUserExist()) {
            mStartActivity(LoginActivity.class,null,false);
            return;
        }
        mEtComment.requestFocus();
        InputMethodManager controller = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        controller.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        controller.showSoftInput(mEtComment, InputMethodManager.SHOW_FORCED);
    }

    /**
     * On ACTION_DOWN, the keyboard is hidden when the touch falls outside the focused EditText,
     * and normal dispatch follows. Every other action takes the framework's default route: the
     * window first, then onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view,ev)) {
                InputMethodManager controller = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (controller != null) {
                    controller.hideSoftInputFromWindow(view.getWindowToken(),0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) return true;
        return onTouchEvent(ev);
    }

    /**
     * Compares the touch point against the view's window rectangle using strict bounds, so a touch
     * exactly on an edge counts as outside. For example, a field at left 0, top 1500, width 1080
     * and height 120, touched at y 1400, returns true. Returns false when the focus is not an
     * EditText or is null.
     */
    public boolean isShouldHideInput(View view, MotionEvent event) {
        if (view != null && (view instanceof EditText)) {
            int[] mLocation = {0, 0};
            view.getLocationInWindow(mLocation);
            int left = mLocation[0];
            int top = mLocation[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            boolean isContain = event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom;
            return !isContain;
        }
        return false;
    }
    /**
     * Applies the same order as the bar selection, but first requires a logged-in user and a
     * loaded detail. The VIP tier rules also require mUserInfo. For example, detail level "1" with
     * user level "2" returns true, while missing user info on a VIP live falls through to the
     * bought flag alone.
     */
    public boolean checkPrePlay() {
        if (!UserUtils.isUserExist() || mLiveDetail == null) {
            return false;
        }
        //是否能够播放直播
        if (StringUtils.equals("0",mLiveDetail.getLearningCoin())) {
            return true;
        }
        if (StringUtils.equals("0",mLiveDetail.getVipLevel())) {
            return true;
        }
        if (StringUtils.equals("1",mLiveDetail.getVipLevel()) && mUserInfo != null) {
            if (StringUtils.equals("1",mUserInfo.getVipLevel())
                    || StringUtils.equals("2",mUserInfo.getVipLevel())
                    || StringUtils.equals("3",mUserInfo.getVipLevel())
                    ){
                return true;
            }
        }
        if (StringUtils.equals("2",mLiveDetail.getVipLevel()) && mUserInfo != null) {
            if (StringUtils.equals("2",mUserInfo.getVipLevel())
                    || StringUtils.equals("3",mUserInfo.getVipLevel())
                    ){
                return true;
            }
        }
        if (StringUtils.equals("3",mLiveDetail.getVipLevel()) && mUserInfo != null) {
            if (StringUtils.equals("3",mUserInfo.getVipLevel())
                    ){
                return true;
            }
        }
        if (mLiveDetail.isBuy()) {
            return true;
        }
        return false;
    }

    /**
     * The full-window player, if present, is the one currently showing video. Otherwise it is the
     * inline player.
     */
    private GSYVideoPlayer getCurVideoPlayer() {
        if (mVideoPlayer.getFullWindowPlayer() != null) {
            return  mVideoPlayer.getFullWindowPlayer();
        }
        return mVideoPlayer;
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    /**
     * Restores portrait first. If a window fullscreen was open, leaving it consumes the back
     * press. Otherwise the activity handles back normally.
     */
    @Override
    public void onBackPressed() {
        if (mUtils != null) {
            mUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // mFull is true only in landscape.
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            mFull = false;
        } else {
            mFull = true;
        }
    }

    /**
     * The current player is released only if the inline player reports a playing state. The
     * orientation helper's listener is always released when it exists.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer.isInPlayingState()) {
            getCurVideoPlayer().release();
        }
        if (mUtils != null) {
            mUtils.releaseListener();
        }
    }

    /**
     * A real refresh resets paging to page 1 and sets mTotalPage to 1, so loadMore stays idle
     * until the new comment total arrives. Both kinds of refresh then reload all data.
     */
    SmoothRefreshLayout.OnRefreshListener mOnRefreshListener = new RefreshingListenerAdapter() {
        @Override
        public void onRefreshBegin(boolean isRefresh) {
            if (isRefresh) {
                mPage = 1;
                mTotalPage = 1;
            }
            initData();
        }
    };
    RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        // Runs on every scroll step. Each step at the bottom calls loadMore, which checks the page
        // bound.
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (AppExtraUtils.isSlideToBottom(mRvComment)) {
                loadMore();
            }
        }
    };
    SoftKeyBoardListener.OnSoftKeyBoardChangeListener mOnSoftKeyBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(int height) {
            mLlInput.setVisibility(View.VISIBLE);
        }

        @Override
        public void keyBoardHide(int height) {
            mLlInput.setVisibility(View.GONE);
        }
    };
    /**
     * Behaves like onSendClick, except that an empty text only shows a toast and does not reopen
     * the keyboard. It returns false in every case, so the editor still applies its default
     * handling.
     */
    TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                //先判断是否登录
                if (!UserUtils.isUserExist()) {
                    mStartActivity(LoginActivity.class,null,false);
                    return false;
                }
                String comment = mEtComment.getText().toString();
                if (StringUtils.isEmpty(comment)) {
                    showToast(MyApplication.getStrings(R.string.input_comment_content_please));
                    return false;
                }
                showDialog(true);
                mPresenter.commentLiveById(mLiveId,comment);
            }
            return false;
        }
    };
    /**
     * True until the first successful detail has configured the player.
     */
    boolean mIsGsyVideoBuilderInit = true;
    /**
     * Called with true on mobile data to show the continue/Wi-Fi hint, and with false to hide it.
     * In both cases the pre-play overlay is hidden and the size text is made invisible.
     */
    ListVideoPlayer.OnNetworkListener mOnNetworkListener = new ListVideoPlayer.OnNetworkListener() {
        @Override
        public void onNetWork(boolean mobileConnected) {
            mTvVideoSize.setVisibility(View.INVISIBLE);
            if (mobileConnected) {
                mLlNetworkConnectHint.setVisibility(View.VISIBLE);
            }else {
                mLlNetworkConnectHint.setVisibility(View.GONE);
            }
            mLlPrePlay.setVisibility(View.GONE);
        }
    };
    /**
     * mIvBack is visible only while the player is not fullscreen. Each playback stage below
     * re-applies that rule.
     */
    ListVideoPlayer.MyLivePlayListener mMyLivePlayListener = new ListVideoPlayer.MyLivePlayListener() {
        @Override
        public void onStartPrepared(String url, Object... objects) {
            if (mVideoPlayer.isIfCurrentIsFullscreen()) {
                mIvBack.setVisibility(View.GONE);
            }else {
                mIvBack.setVisibility(View.VISIBLE);
            }
        }

        // Starts CheckAliveManager and enables auto rotation, which was turned off when the helper
        // was created.
        @Override
        public void onPrepared(String url, Object... objects) {
            CheckAliveManager.getInstance().start();
            mUtils.setEnable(true);
            if (mVideoPlayer.isIfCurrentIsFullscreen()) {
                mIvBack.setVisibility(View.GONE);
            }else {
                mIvBack.setVisibility(View.VISIBLE);
            }
            mLlPrePlay.setVisibility(View.GONE);
        }

        // Starts CheckAliveManager again. When playback ends in fullscreen, it returns to portrait
        // and leaves the window fullscreen.
        @Override
        public void onAutoComplete(String url, Object... objects) {
            CheckAliveManager.getInstance().start();
            if (mVideoPlayer.isIfCurrentIsFullscreen()) {
                mIvBack.setVisibility(View.GONE);
                //播放完成时退出全屏
                if (mUtils != null) {
                    mUtils.backToProtVideo();
                }
                if (GSYVideoManager.backFromWindowFull(LiveActivity.this)) {
                    return;
                }
            }else {
                mIvBack.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onEnterFullscreen(String url, Object... objects) {
            mIvBack.setVisibility(View.GONE);
        }

        // Restores portrait orientation when fullscreen is quit from the player.
        @Override
        public void onQuitFullscreen(String url, Object... objects) {
            if (mUtils != null) {
                mUtils.backToProtVideo();
            }
            mIvBack.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(int what, int extra) {

        }
    };
    /**
     * Opens the replay detail screen, passing the clicked id under the "look_back_id" key.
     */
    PreviousLookBackAdapter.OnLiveLookBackClickListener mOnLiveLookBackClickListener = new PreviousLookBackAdapter.OnLiveLookBackClickListener() {
        @Override
        public void onLiveLookBackClick(String lookBackId) {
            Bundle bundle = new Bundle();
            bundle.putString("look_back_id",lookBackId);
            mStartActivity(PreviousLookBackDetailActivity.class,bundle,false);
        }
    };
    /**
     * Ties the presenter's streams to this activity's lifecycle through the base class
     * transformer.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return getRxLifeCycle();
    }

    @Override
    public void showDialog(boolean isShow) {
        if (isShow) {
            showLoadingDialog();
        }else {
            hideLoadingDialog();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }
    /**
     * Set when the pay button is pressed before the user info has loaded. onUserInfoRequestFinish
     * clears it and repeats the click.
     */
    boolean mIsPayClick = false;

    /**
     * Requires login. Without user info, it shows the dialog, requests the info and defers the
     * purchase. The buy dialog is built once with the user info and detail of that moment and
     * reused on later clicks.
     */
    @OnClick(R.id.btn_pay_learning_coin)
    public void onPayClick() {
        if (!UserUtils.isUserExist()) {
            mStartActivity(LoginActivity.class,null, false);
            return;
        }
        if (mUserInfo == null) {
            mIsPayClick = true;
            showDialog(true);
            mPresenter.getUserInfo();
            return;
        }
        showDialog(false);
        if (mBuyLiveDialog == null) {
            mBuyLiveDialog = new BuyLiveDialog(this,mUserInfo,mLiveDetail);
            mBuyLiveDialog.setOnBuyClickListener(mOnBuyClickListener);
            mBuyLiveDialog.setOnBalanceNotEnoughClickListener(mOnBalanceNotEnoughClickListener);
            mBuyLiveDialog.setOnOpenVipClickListener(mOnOpenVipClickListener);
        }
        mBuyLiveDialog.show();
    }
    BuyLiveDialog mBuyLiveDialog;
    /**
     * Closes the dialog and compares the passed balance with the live's coin cost. For example, a
     * balance of 50 against a cost of "80" shows a toast and sends no request. parseInt throws on
     * a non-numeric cost.
     */
    BuyLiveDialog.OnBuyClickListener mOnBuyClickListener = new BuyLiveDialog.OnBuyClickListener() {
        @Override
        public void onBuyClick(int balance) {
            mBuyLiveDialog.dismiss();
            if (balance < Integer.parseInt(mLiveDetail.getLearningCoin())) {
                ToastUtils.showShort("\u4f59\u989d\u4e0d\u8db3\uff0c\u8bf7\u5145\u503c\uff01");
                return;
            }
            mPresenter.buyLive(mLiveId);
        }
    };
    BuyLiveDialog.OnBalanceNotEnoughClickListener mOnBalanceNotEnoughClickListener = new BuyLiveDialog.OnBalanceNotEnoughClickListener() {
        @Override
        public void onBalanceNotEnoughClick() {
            mStartActivity(PayActivity.class,null,false);
        }
    };
    BuyLiveDialog.OnOpenVipClickListener mOnOpenVipClickListener = new BuyLiveDialog.OnOpenVipClickListener() {
        @Override
        public void onOpenVipClick() {
            mStartActivity(MyMemberActivity.class,null,false);
        }
    };
    /**
     * After a successful purchase, paging is reset and everything reloads, so the detail's bought
     * flag can switch the bars and allow playback.
     */
    @Override
    public void onLiveBuyFinish(boolean success) {
        if (success) {
            mPage = 1;
            mTotalPage = 1;
            initData();
        }
    }

    @OnClick(R.id.btn_open_vip)
    public void onOpenVipClick() {
        mStartActivity(MyMemberActivity.class,null,false);
    }
}

/*
 * Shows one course video, chosen by the id in the launching intent, with its player, its details,
 * collect/share/buy actions and a paged comment list. onCreate injects the presenter, reads the id
 * and wires the listeners. onResume then calls initData every time, which asks the presenter for
 * user info, the video detail and a comment page. Each reply comes back through an
 * on...RequestFinish callback, which stores mUserInfo, mBaseVideoInfo or the paging fields and
 * updates the views. The same level rules are applied twice: onVideoDetailRequestFinish uses them
 * to pick the comment layout or the pay layout, and checkBtnPlay uses them to gate every play
 * entry point.
 */
package com.elrenor.xxdd.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.wifi.WifiManager;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseActivity;
import com.elrenor.xxdd.app.manager.ShareManager;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.net.OSSImageManager;
import com.elrenor.xxdd.app.net.manager.CheckAliveManager;
import com.elrenor.xxdd.app.utils.AndroidBug54971Workaround;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.app.utils.MyImageUtils;
import com.elrenor.xxdd.app.utils.SoftKeyBoardListener;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.app.weidgt.dialog.BuyVideoDialog;
import com.elrenor.xxdd.app.weidgt.dialog.CustomBottomSheetDialog;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.app.weidgt.text.ExpandableTextView;
import com.elrenor.xxdd.app.weidgt.view.MainShareView;
import com.elrenor.xxdd.module.bilibili.IPreStartBtn;
import com.elrenor.xxdd.module.bilibili.OfflineVideoPlayer;
import com.elrenor.xxdd.module.bilibili.SwitchVideoModel;
import com.elrenor.xxdd.module.login.activity.LoginActivity;
import com.elrenor.xxdd.module.main.adapter.BaseVideoCommentAdapter;
import com.elrenor.xxdd.module.main.injector.module.BaseVideoDetailModule;
import com.elrenor.xxdd.module.main.model.response.BaseVideoCommentResponse;
import com.elrenor.xxdd.module.main.model.response.BaseVideoInfoResponse;
import com.elrenor.xxdd.module.main.model.response.UserInfo;
import com.elrenor.xxdd.module.main.presenter.impl.BaseVideoDetailPresenterImpl;
import com.elrenor.xxdd.module.main.view.BaseVideoDetailView;
import com.elrenor.xxdd.module.member.activity.PayActivity;
import com.elrenor.xxdd.module.mine.activity.MyMemberActivity;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.dkzwm.smoothrefreshlayout.RefreshingListenerAdapter;
import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

/**
 * Implements the presenter's view contract, so every presenter reply lands in one of the
 * on...RequestFinish methods below, and showDialog/showToast are the presenter's way to drive the
 * UI.
 */
public class BaseVideoDetailActivity extends BaseActivity implements
        BaseVideoDetailView {

    /**
     * Intent extra key for the course id; initIntent finishes the screen when this extra is absent
     * or empty.
     */
    public static final String ID = "course_id";

    @Inject
    BaseVideoDetailPresenterImpl mPresenter;

    /**
     * Null until a successful user info reply arrives; a failed reply leaves the previous value in
     * place. It is read when the detail reply arrives, so its value at that moment decides the
     * level-based layout.
     */
    UserInfo mUserInfo;
    /**
     * Set only on a successful detail reply; share, shareByMedia, checkBtnPlay and the buy dialog
     * all read it.
     */
    BaseVideoInfoResponse mBaseVideoInfo;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.ll_input)
    LinearLayout mLlInput;
    @BindView(R.id.ll_network_connect_hint)
    LinearLayout mLlNetworkConnectHint;
    @BindView(R.id.ll_input_comment)
    LinearLayout mLlInputComment;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    /**
     * Not view-bound; a new cover ImageView is created on each detail reply and handed to the
     * player as its thumbnail.
     */
    ImageView mIvCover;
    @BindView(R.id.cb_collect)
    CheckBox mCbCollect;

    @BindView(R.id.refresh_layout)
    MyRefreshLayout mRefreshLayout;

    /**
     * Number of the last comment page requested, starting at 1; loadMore increments it and a
     * refresh resets it.
     */
    int mPage = 1;
    /**
     * Upper bound for loadMore, parsed from the total of each successful comment reply.
     */
    int mTotalPage = 1;
    /**
     * Set when loadMore issues a request and cleared at the start of every comment reply, so at
     * most one load-more request is in flight.
     */
    boolean mIsLoadingMore = false;

    /**
     * A pull-to-refresh resets paging to page 1 before requesting. When isRefresh is false it
     * requests mPage unchanged, without incrementing it.
     */
    SmoothRefreshLayout.OnRefreshListener mOnRefreshListener = new RefreshingListenerAdapter() {
        @Override
        public void onRefreshBegin(boolean isRefresh) {
            if (isRefresh) {
                mPage = 1;
                mTotalPage = 1;
            }
            mPresenter.requestVideoCommentById(mCourseId, mPage);
        }
    };
    @BindView(R.id.tv_refresh)
    TextView mTvRefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.iv_no_data)
    ImageView mIvNoData;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    RecyclerView.LayoutManager mLayoutManager;
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.ll_comment_list)
    LinearLayout mLlCommentList;
    @BindView(R.id.nsv_content)
    NestedScrollView mNsvContent;
    @BindView(R.id.fl_video)
    FrameLayout mFlVideo;
    BaseVideoCommentAdapter mAdapter;
    OrientationUtils mUtils;
    @BindView(R.id.btn_pay_learning_coin)
    Button mBtnPayLearningCoin;
    BuyVideoDialog mBuyVideoDialog;

    @BindView(R.id.ll_pay_way)
    LinearLayout mLlPayWay;
    @BindView(R.id.btn_open_vip)
    Button mBtnOpenVip;
    @BindView(R.id.tv_collect_state)
    TextView mTvCollectState;
    @BindView(R.id.ll_comment)
    LinearLayout mLlComment;
     @BindView(R.id.tv_video_size)
    TextView mTvVideoSize;
    @BindView(R.id.video_player)
    OfflineVideoPlayer mVideoPlayer;

    /**
     * Fires on every scroll step. Each time the comment list reaches its bottom it calls loadMore,
     * which filters out the repeated calls through its own guard.
     */
    RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (AppExtraUtils.isSlideToBottom(mRvComment)) {
                loadMore();
            }
        }
    };

    /**
     * The comment input bar is visible only while the soft keyboard is up.
     */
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
     * Reacts only to the IME Send action that initView configures. Returning true consumes the
     * action after a request is started; returning false for the login redirect or empty text
     * leaves the editor's default handling in place.
     */
    TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            if (i == EditorInfo.IME_ACTION_SEND) {
                if (!UserUtils.isUserExist()) {
                    mStartActivity(LoginActivity.class, null, false);
                    return false;
                }
                // The text is trimmed, so input made only of spaces counts as empty and is
                // rejected.
                String content = mEtComment.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    showToast(MyApplication.getStrings(R.string.input_comment_content_please));
                    return false;
                }
                showDialog(true);
                mPresenter.requestCommentVideoById(mCourseId, content);
                return true;
            }
            return false;
        }
    };
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R.id.tv_intro)
    ExpandableTextView mTvIntro;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_speaker)
    TextView mTvSpeaker;
    @BindView(R.id.ll_share)
    LinearLayout mLlShare;
    @BindView(R.id.ll_pre_play)
    LinearLayout mLlPrePlay;
    @BindView(R.id.ll_no_content)
    LinearLayout mLlNoContent;
    @BindView(R.id.ll_replay_video)
    LinearLayout mLlReplayVideo;

    /**
     * Player callbacks. The activity's back icon is hidden whenever the player is fullscreen, and
     * shown again otherwise.
     */
    OfflineVideoPlayer.MyVideoPlayListener mMyVideoPlayListener = new OfflineVideoPlayer.MyVideoPlayListener() {
        @Override
        public void onStartPrepared(String s, Object... objects) {
            if (mVideoPlayer.isIfCurrentIsFullscreen()) {
                mIvBack.setVisibility(View.GONE);
            } else {
                mIvBack.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPrepared(String s, Object... objects) {
            // Preparation is when a play is counted and CheckAliveManager starts. Orientation
            // handling, disabled when the player is set up, is enabled only from this point, so
            // rotation cannot go fullscreen before the video is ready.
            mPresenter.requestSavePlayNum(mCourseId);
            CheckAliveManager.getInstance().start();
            mUtils.setEnable(true);

            if (mVideoPlayer.isIfCurrentIsFullscreen()) {
                mIvBack.setVisibility(View.GONE);
            } else {
                mIvBack.setVisibility(View.VISIBLE);
            }
            mLlPrePlay.setVisibility(View.GONE);
        }

        @Override
        public void onAutoComplete(String s, Object... objects) {
            // Cancels the CheckAliveManager started in onPrepared. In fullscreen the screen
            // returns to portrait and leaves the full window; the replay overlay is shown here
            // only when playback ended in the normal window.
            CheckAliveManager.getInstance().cancel();
            if (mVideoPlayer.isIfCurrentIsFullscreen()) {
                mIvBack.setVisibility(View.GONE);
                if (mUtils != null) {
                    mUtils.backToProtVideo();
                }
                if (GSYVideoManager.backFromWindowFull(BaseVideoDetailActivity.this)) {
                    return;
                }
            } else {
                mIvBack.setVisibility(View.VISIBLE);
                mLlReplayVideo.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onEnterFullscreen(String s, Object... objects) {
            mIvBack.setVisibility(View.GONE);
        }

        @Override
        public void onQuitFullscreen(String s, Object... objects) {
            // Returns to portrait first. The replay overlay is shown when the player's current
            // state equals 6 at the moment it leaves fullscreen.
            if (mUtils != null) {
                mUtils.backToProtVideo();
            }
            switch (mVideoPlayer.getCurrentState()) {
                case 6:
                    mLlReplayVideo.setVisibility(View.VISIBLE);
                    break;
            }
            mIvBack.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Called with true when play would use mobile data, which shows the network hint in place of
     * playing. In both cases the pre-play layer is hidden.
     */
    OfflineVideoPlayer.OnNetworkListener mOnNetworkListener = new OfflineVideoPlayer.OnNetworkListener() {
        @Override
        public void onNetWork(boolean isMobileData) {
            if (isMobileData) {
                mLlNetworkConnectHint.setVisibility(View.VISIBLE);
            } else {
                mLlNetworkConnectHint.setVisibility(View.GONE);
            }
            mLlPrePlay.setVisibility(View.GONE);
        }
    };

    /**
     * Liking a comment requires a logged-in user; otherwise the login screen opens and no request
     * is sent.
     */
    BaseVideoCommentAdapter.OnLikeClickListener mOnLikeClickListener = new BaseVideoCommentAdapter.OnLikeClickListener() {
        @Override
        public void onLikeClick(String commentId) {
            if (!UserUtils.isUserExist()) {
                mStartActivity(LoginActivity.class, null, false);
                return;
            }
            mPresenter.requestLikeVideoById(commentId);
        }
    };

    BuyVideoDialog.OnOpenVipClickListener mOnOpenVipClickListener = new BuyVideoDialog.OnOpenVipClickListener() {
        @Override
        public void onOpenVipClick() {
            mStartActivity(MyMemberActivity.class, null, false);
        }
    };

    BuyVideoDialog.OnBalanceNotEnoughClickListener mOnBalanceNotEnoughClickListener = new BuyVideoDialog.OnBalanceNotEnoughClickListener() {
        @Override
        public void onBalanceNotEnoughClick() {
            // The dialog is dismissed before leaving for the pay screen. On return, onResume
            // reloads the data.
            mBuyVideoDialog.dismiss();
            mStartActivity(PayActivity.class, null, false);
        }
    };

    BuyVideoDialog.OnBuyClickListener mOnBuyClickListener = new BuyVideoDialog.OnBuyClickListener() {
        // payType is not used; the purchase request carries only the course id, and the result
        // arrives in onBuyCourseRequestFinish.
        @Override
        public void onBuyClick(int payType) {
            mBuyVideoDialog.dismiss();
            showDialog(true);
            mPresenter.requestBuyCourse(mCourseId);
        }
    };
    /**
     * Set once in initIntent; every presenter request on this screen is keyed by it.
     */
    String mCourseId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page loading cover is shown before the layout is set. It is hidden one second after
        // the first comment reply.
        showPageLoading();
        setContentView(R.layout.activity_base_video_detail);
        AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));

        // Injection must come first because initView's listeners call mPresenter, and initIntent
        // must set mCourseId before onResume sends any request.
        initActivityComponent();
        initIntent();
        initView();
    }

    @Override
    public void initActivityComponent() {
        super.initActivityComponent();
        MyApplication.getAppComponent().baseVideoDetail(new BaseVideoDetailModule(BaseVideoDetailActivity.this))
                .inject(BaseVideoDetailActivity.this);
    }

    @Override
    public void initIntent() {
        super.initIntent();
        Intent intent = getIntent();
        // A missing or empty id shows an error toast and finishes, so no request is made without a
        // course id.
        if (!intent.hasExtra(ID) || StringUtils.isEmpty(intent.getStringExtra(ID))) {
            showToast("视频信息有误！");
            finish();
            return;
        }
        mCourseId = intent.getStringExtra(ID);
    }

    @Override
    public void initView() {
        super.initView();

        initRefreshLayout(mRefreshLayout, mOnRefreshListener);

        // Scroll-to-bottom paging, keyboard-driven visibility of the input bar, and
        // send-from-keyboard are all wired here.
        mRvComment.addOnScrollListener(mOnScrollListener);
        SoftKeyBoardListener.setListener(BaseVideoDetailActivity.this, mOnSoftKeyBoardChangeListener);
        mEtComment.setOnEditorActionListener(mOnEditorActionListener);
        // Sets the keyboard action to Send, which is the only action mOnEditorActionListener
        // handles.
        mEtComment.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // Default state before any detail reply: pay options shown, comment area hidden.
        // onVideoDetailRequestFinish may switch them.
        mLlPayWay.setVisibility(View.VISIBLE);
        mLlComment.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideLoadingDialog();
        // Runs on every resume. Coming back from the login, pay or member screens therefore
        // refetches user info, detail and comments, so level and purchase changes show up.
        initData();
    }

    /**
     * 发表评论
     */
    @OnClick(R.id.tv_send)
    public void onSendClick() {
        if (!UserUtils.isUserExist()) {
            mStartActivity(LoginActivity.class, null, false);
            return;
        }
        String content = mEtComment.getText().toString().trim();
        // Empty text reopens the keyboard on the input field as well as showing the hint toast.
        if (StringUtils.isEmpty(content)) {
            onInputCommentClick();
            ToastUtils.showLong(MyApplication.getStrings(R.string.input_comment_content_please));
            return;
        }
        showDialog(true);
        mPresenter.requestCommentVideoById(mCourseId, content);
    }

    @Override
    public void onCommentVideoRequestFinish(boolean isSuccess) {
        // On success the input is cleared and page 1 is refetched. That page-1 reply replaces the
        // adapter's list and hides the loading dialog. On failure the keyboard is reopened so the
        // text can be resent.
        if (isSuccess) {
            mPage = 1;
            mEtComment.getText().clear();
            mPresenter.requestVideoCommentById(mCourseId, mPage);
        } else {
            onInputCommentClick();
            showDialog(false);
        }
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Example: with mPage 2 and mTotalPage 3 it requests page 3. After that, mPage equals
        // mTotalPage, so later bottom scrolls do nothing until a refresh resets the counters.
        if (mPage < mTotalPage && !mIsLoadingMore) {
            mIsLoadingMore = true;
            mPage++;
            mPresenter.requestVideoCommentById(mCourseId, mPage);
        }
    }

    @OnClick(R.id.iv_no_data)
    public void onIvNoDataClick() {
        // Starts the refresh layout's refresh only when one is not already running; this leads to
        // mOnRefreshListener.onRefreshBegin.
        if (!mRefreshLayout.isRefreshing()) {
            mRefreshLayout.autoRefresh();
        }
    }

    @OnClick(2131296911)
    public void onRefreshNoDataClick() {
        if (!mRefreshLayout.isRefreshing()) {
            mRefreshLayout.autoRefresh();
        }
    }

    @OnClick(2131296912)
    public void onRefreshContentClick() {
        if (!mRefreshLayout.isRefreshing()) {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * 请求数据
     */
    @Override
    public void initData() {
        super.initData();
        // User info is requested only for a logged-in user. The three requests are sent back to
        // back without waiting on each other, and the comment request uses whatever page mPage
        // currently holds.
        if (UserUtils.isUserExist()) {
            mPresenter.requestUserInfo();
        }
        mPresenter.requestVideoDetailById(mCourseId);
        mPresenter.requestVideoCommentById(mCourseId, mPage);
    }

    @Override
    public void loginResult(boolean b) {
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @Override
    public void onUserInfoRequestFinish(boolean isSuccess, UserInfo userInfo) {
        if (isSuccess) {
            // Only a successful reply replaces the stored user info.
            mUserInfo = userInfo;
        }
    }

    @Override
    public void onVideoDetailRequestFinish(boolean isSuccess, BaseVideoInfoResponse response) {
        if (isSuccess) {
            mRlContent.setVisibility(View.VISIBLE);
            mLlNoContent.setVisibility(View.GONE);
            mBaseVideoInfo = response;

            List<SwitchVideoModel> list = new ArrayList<>();

            // Each quality is added only when its URL is non-empty. The list order is SD then HD,
            // and it can end up empty when both URLs are missing.
            String urlSd = response.getVideoSDUrl();
            if (urlSd != null &&
                    urlSd.length() > 0) {
                list.add(new SwitchVideoModel("高清", urlSd));
            }

            String urlHd = response.getVideoHDUrl();
            if (urlHd != null &&
                    urlHd.length() > 0) {
                list.add(new SwitchVideoModel("超清 svip", urlHd));
            }

            mVideoPlayer.setUp(this, list, true, response.getVideoTitle());

            // The player is told the user is "SVip" when the user's vip level equals "2". This is
            // skipped entirely when user info has not arrived yet.
            if (mUserInfo != null) {
                mVideoPlayer.setIsSVip(StringUtils.equals("2", mUserInfo.getVipLevel()));
            }

            mIvCover = new ImageView(this);
            mIvCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            MyImageUtils.disposeVideoCover(mIvCover, response.getVideoCover());

            // This method runs again on each resume, so the previous OrientationUtils releases its
            // listener before it is replaced.
            if (mUtils != null) {
                mUtils.releaseListener();
            }
            mUtils = new OrientationUtils(this, mVideoPlayer);
            // Stays disabled until onPrepared enables it, or the lock listener toggles it.
            mUtils.setEnable(false);
            mVideoPlayer.setIsTouchWiget(true);
            mVideoPlayer.setThumbImageView(mIvCover);
            mVideoPlayer.setRotateViewAuto(true);
            mVideoPlayer.setLockLand(false);
            mVideoPlayer.setShowFullAnimation(false);
            mVideoPlayer.setNeedLockFull(false);
            mVideoPlayer.setSeekRatio(1);

            mVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Orientation is resolved first, then the player opens its fullscreen window
                    // with action bar and status bar hidden.
                    mUtils.resolveByClick();
                    mVideoPlayer.startWindowFullscreen(BaseVideoDetailActivity.this, true, true);
                }
            });
            mVideoPlayer.setMyVideoPlayListener(mMyVideoPlayListener);

            mVideoPlayer.setLockClickListener(new LockClickListener() {
                @Override
                public void onClick(View view, boolean lock) {
                    if (mUtils != null) {
                        // While the controls are locked, rotation handling is disabled; unlocking
                        // re-enables it.
                        mUtils.setEnable(!lock);
                    }
                }
            });
            mVideoPlayer.setThumbPlay(true);

            // The player's own start button goes through checkBtnPlay, so it obeys the same access
            // rules as the activity's play buttons.
            mVideoPlayer.setPreStartBtn(new IPreStartBtn() {
                @Override
                public boolean onPreStartBtn() {
                    return checkBtnPlay();
                }
            });
            mVideoPlayer.setOnNetworkListener(mOnNetworkListener);
            mVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });


            // The player's own title and back button are hidden because the activity shows the
            // title and its own back icon.
            mVideoPlayer.getTitleTextView().setVisibility(View.GONE);
            mVideoPlayer.getBackButton().setVisibility(View.GONE);

            // Builds "play may consume" + size + "flow" from string resources around the server's
            // size value.
            mTvVideoSize.setText(MyApplication.getStrings(R.string.play_may_consume) +
                    response.getVideoSize() +
                    MyApplication.getStrings(R.string.flow));

            mTvTitle.setText(response.getVideoTitle());
            // When the speaker is null the view is left untouched. An empty speaker hides it.
            if (response.getVideoSpeaker() != null) {
                if (!StringUtils.isEmpty(response.getVideoSpeaker())) {
                    mTvSpeaker.setVisibility(View.VISIBLE);
                    mTvSpeaker.setText(MyApplication.getStrings(R.string.main_speaker) +
                            response.getVideoSpeaker());
                } else {
                    mTvSpeaker.setVisibility(View.GONE);
                }
            }
            mTvIntro.setText(response.getVideoIntro());
            mBtnPayLearningCoin.setText(MyApplication.getStrings(R.string.pay) +
                    response.getLearningCoin() +
                    MyApplication.getStrings(R.string.learning_coin));

            if (response.isCollect()) {
                mCbCollect.setChecked(true);
                mTvCollectState.setText(R.string.collect);
            } else {
                mCbCollect.setChecked(false);
                mTvCollectState.setText(R.string.uncollected);
            }


            // A learning coin price of "0" opens the comments and hides both pay and VIP buttons.
            // It returns before setIsFree, so the player's free flag is not updated in this case.
            if (StringUtils.equals("0", response.getLearningCoin())) {
                mLlComment.setVisibility(View.VISIBLE);
                mLlPayWay.setVisibility(View.GONE);
                mBtnOpenVip.setVisibility(View.GONE);
                return;
            }
            // Becomes true only when levelType "0" has freeLevel "0", or levelType "1" has
            // vipLevel "0". The result is passed to the player through setIsFree.
            boolean isError = false;
            // Each rule below only shows comments and hides pay options; none reverses them. When
            // no rule matches, the views keep what initView or an earlier reply set. Example:
            // levelType "1", vipLevel "2", user vipLevel "3" opens the comments and shows the VIP
            // button.
            if (mUserInfo != null) {
                if (StringUtils.equals("0", response.getLevelType())) {
                    mBtnOpenVip.setVisibility(View.GONE);
                    // With levelType "0", freeLevel "0" is open to everyone, "1" needs user level
                    // "1" or "2", and "2" needs user level "2".
                    if (StringUtils.equals("0", response.getFreeLevel())) {
                        isError = true;
                        mLlComment.setVisibility(View.VISIBLE);
                        mLlPayWay.setVisibility(View.GONE);
                    }
                    if (StringUtils.equals("1", response.getFreeLevel()) &&
                            (StringUtils.equals("1", mUserInfo.getUserLevel()) ||
                                    StringUtils.equals("2", mUserInfo.getUserLevel()))) {
                        mLlComment.setVisibility(View.VISIBLE);
                        mLlPayWay.setVisibility(View.GONE);
                    }
                    if (StringUtils.equals("2", response.getFreeLevel()) &&
                            StringUtils.equals("2", mUserInfo.getUserLevel())) {
                        mLlComment.setVisibility(View.VISIBLE);
                        mLlPayWay.setVisibility(View.GONE);
                    }
                }
                if (StringUtils.equals("1", response.getLevelType())) {
                    mBtnOpenVip.setVisibility(View.VISIBLE);
                    // With levelType "1", vipLevel "0" is open to everyone. "1" accepts user vip
                    // levels 1 to 3, "2" accepts 2 or 3, and "3" accepts only 3.
                    if (StringUtils.equals("0", response.getVipLevel())) {
                        isError = true;
                        mLlComment.setVisibility(View.VISIBLE);
                        mLlPayWay.setVisibility(View.GONE);
                    }
                    if (StringUtils.equals("1", response.getVipLevel()) &&
                            (StringUtils.equals("1", mUserInfo.getVipLevel()) ||
                                    StringUtils.equals("2", mUserInfo.getVipLevel()) ||
                                    StringUtils.equals("3", mUserInfo.getVipLevel()))) {
                        mLlComment.setVisibility(View.VISIBLE);
                        mLlPayWay.setVisibility(View.GONE);
                    }
                    if (StringUtils.equals("2", response.getVipLevel()) &&
                            (StringUtils.equals("2", mUserInfo.getVipLevel()) ||
                                    StringUtils.equals("3", mUserInfo.getVipLevel()))) {
                        mLlComment.setVisibility(View.VISIBLE);
                        mLlPayWay.setVisibility(View.GONE);
                    }
                    if (StringUtils.equals("3", response.getVipLevel()) &&
                            StringUtils.equals("3", mUserInfo.getVipLevel())) {
                        mLlComment.setVisibility(View.VISIBLE);
                        mLlPayWay.setVisibility(View.GONE);
                    }
                }
                // A purchase opens the comments regardless of level, and also shows the VIP
                // button.
                if (response.isBuy()) {
                    mLlComment.setVisibility(View.VISIBLE);
                    mLlPayWay.setVisibility(View.GONE);
                    mBtnOpenVip.setVisibility(View.VISIBLE);
                }
            } else {
                // Without user info, only a logged-out user gets the level-"0" cases opened. A
                // logged-in user whose info has not arrived yet gets no layout change.
                if (!UserUtils.isUserExist()) {
                    if (StringUtils.equals("0", response.getLevelType()) &&
                            StringUtils.equals("0", response.getFreeLevel())) {
                        mLlComment.setVisibility(View.VISIBLE);
                        mLlPayWay.setVisibility(View.GONE);
                        mBtnOpenVip.setVisibility(View.GONE);
                    }
                    if (StringUtils.equals("1", response.getLevelType()) &&
                            StringUtils.equals("0", response.getVipLevel())) {
                        mLlComment.setVisibility(View.VISIBLE);
                        mLlPayWay.setVisibility(View.GONE);
                        mBtnOpenVip.setVisibility(View.VISIBLE);
                    }
                }
            }
            mVideoPlayer.setIsFree(isError);
        } else if (response == null) {
            ToastUtils.showShort("视频信息有误！");
            finish();
            return;
        }

    }

    /**
     * 弹起输入框
     */
    @OnClick(R.id.ll_input_comment)
    public void onInputCommentClick() {
        // Login is required. The field is focused and the keyboard is forced up both by a toggle
        // and by showSoftInput on the field.
        if (!UserUtils.isUserExist()) {
            mStartActivity(LoginActivity.class, null, false);
            return;
        }
        mEtComment.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
        imm.showSoftInput(mEtComment, InputMethodManager.SHOW_FORCED);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each ACTION_DOWN, the keyboard is hidden when the touch falls outside the focused
        // EditText, and the event is then dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();

            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        // Other actions follow the platform's default path: the window's view hierarchy first,
        // then onTouchEvent when nothing consumed the event.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 判断点击的是否软件盘上的视图
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Compares the touch point with the field's bounds in window coordinates, using strict
        // inequalities so a touch on an edge counts as outside. Example: a field at left 20, top
        // 1500, size 600 by 100 gives false for (300, 1550) and true for (300, 1400). A null or
        // non-EditText focus gives false.
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置 
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left)
                    || !(event.getX() < right)
                    || !(event.getY() > top)
                    || !(event.getY() < bottom);
        }
        return false;
    }

    /**
     * 收藏
     */
    @OnClick(2131296604)
    public void onCollectClick() {
        if (!UserUtils.isUserExist()) {
            mStartActivity(LoginActivity.class, null, false);
            return;
        }
        // Sends "0" when the checkbox currently reads checked and "1" otherwise, together with the
        // course id.
        String selectType = mCbCollect.isChecked() ? "0" : "1";
        showDialog(true);
        mPresenter.collectCourse(mCourseId, selectType);
    }

    @Override
    public void onCollectRequestFinish(boolean isSuccess) {
        // On success, everything is reloaded so the checkbox and label follow the server's
        // isCollect. On failure the loading dialog is not hidden here.
        if (isSuccess) {
            showDialog(false);
            initData();
        }
    }

    @Override
    public void onVideoLikeSuccessRequestFinish(boolean isSuccess) {

    }

    /**
     * 分享
     */
    @OnClick(R.id.ll_share)
    public void onShareClick() {
        // Builds the share content from the loaded detail, with a link that carries the video id
        // and the user's phone as inviter. A MainShareView in a bottom sheet then picks the
        // platform. The loading dialog is shown when sharing starts and hidden on result, error or
        // cancel.
        if (!UserUtils.isUserExist()) {
            mStartActivity(LoginActivity.class, null, false);
            return;
        }
        final ShareManager.ShareBean bean = new ShareManager.ShareBean();
        bean.title = mBaseVideoInfo.getVideoTitle();
        bean.content = mBaseVideoInfo.getVideoIntro();
        bean.image = new UMImage(BaseVideoDetailActivity.this,
                AppExtraUtils.makeCommonImgUrl(mBaseVideoInfo.getVideoCover(),
                        OSSImageManager.Style.With_150));
        bean.shareUrl = "http://app.share.example/video/index.html?vid=" +
                mBaseVideoInfo.getVid() + "&inviter=" +
                UserUtils.getUser().getPhone();
        final CustomBottomSheetDialog dialog = new CustomBottomSheetDialog(BaseVideoDetailActivity.this);
        MainShareView view = new MainShareView(BaseVideoDetailActivity.this);
        view.setShareListener(new MainShareView.OnShareListener() {
            @Override
            public void onCancel() {
                hideLoadingDialog();
                dialog.dismiss();
            }

            @Override
            public void onPreShare(SHARE_MEDIA shareMedia) {
                hideLoadingDialog();
                ShareManager.getInstance().shareCommon(BaseVideoDetailActivity.this, bean, shareMedia, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        showDialog(true);
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        showDialog(false);
                        showToast("分享成功！");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        showDialog(false);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        showDialog(false);
                    }
                });
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 播放
     */
    @OnClick(R.id.ll_pre_play)
    public void onPrePlayClick() {
        // When access fails, a logged-out user goes to login and a logged-in user gets the
        // level-limit toast.
        if (checkBtnPlay()) {
            // Two network checks come before playing. Without any network it stops with a toast.
            // On 4G, or when connected without Wi-Fi, it shows the mobile-data hint and returns
            // without playing. On Wi-Fi it hides the hint and plays. When the second check reports
            // no connection it shows a toast but still calls startPlayLogic.
            if (!NetworkUtils.isAvailable(BaseVideoDetailActivity.this)) {
                ToastUtils.showShort(R.string.no_net);
                return;
            }
            if (mOnNetworkListener != null) {
                if (com.blankj.utilcode.util.NetworkUtils.isConnected()) {
                    if (com.blankj.utilcode.util.NetworkUtils.is4G() ||
                            !com.blankj.utilcode.util.NetworkUtils.isWifiConnected()) {
                        mOnNetworkListener.onNetWork(true);
                        return;
                    } else {
                        mOnNetworkListener.onNetWork(false);
                    }
                } else {
                    ToastUtils.showShort("网络未连接！");
                }
            }
            mVideoPlayer.startPlayLogic();
        } else {
            if (!UserUtils.isUserExist()) {
                mStartActivity(LoginActivity.class, null, false);
                return;
            }
            ToastUtils.showShort(R.string.member_level_limit);
            return;
        }

    }

    /**
     * 重新播放
     */
    @OnClick(R.id.ll_replay_video)
    public void onReplayClick() {
        // The replay overlay is hidden before the login check, so it stays hidden even when the
        // user is sent to login.
        mLlReplayVideo.setVisibility(View.GONE);
        if (!UserUtils.isUserExist()) {
            mStartActivity(LoginActivity.class, null, false);
            return;
        }
        mVideoPlayer.startPlayLogic();
    }


    @OnClick(2131296534)
    public void onWeChatShareClick() {
        // Shares straight to one platform through shareByMedia, without the bottom sheet.
        shareByMedia(SHARE_MEDIA.WEIXIN);
    }

    @OnClick(2131296532)
    public void onFriendCircleClick() {
        shareByMedia(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    @OnClick(2131296533)
    public void onQQClick() {
        shareByMedia(SHARE_MEDIA.QQ);
    }

    private void shareByMedia(SHARE_MEDIA media) {
        // Builds the same share content as onShareClick and sends it directly to the given
        // platform; the loading dialog follows the share callbacks.
        ShareManager.ShareBean bean = new ShareManager.ShareBean();
        bean.title = mBaseVideoInfo.getVideoTitle();
        bean.content = mBaseVideoInfo.getVideoIntro();
        bean.image = new UMImage(BaseVideoDetailActivity.this,
                AppExtraUtils.makeCommonImgUrl(mBaseVideoInfo.getVideoCover(),
                        OSSImageManager.Style.With_150));
        bean.shareUrl = "http://app.share.example/video/index.html?vid=" +
                mBaseVideoInfo.getVid() + "&inviter=" +
                UserUtils.getUser().getPhone();
        ShareManager.getInstance().shareCommon(BaseVideoDetailActivity.this, bean, media, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                showDialog(true);
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                showDialog(false);
                showToast("分享成功！");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                showDialog(false);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                showDialog(false);
            }
        });
    }

    /**
     * 继续播放
     */
    @OnClick(2131296316)
    public void onContinueClick() {
        // Continuing from the mobile-data hint hides it and plays when access allows it, with no
        // further network check.
        mLlNetworkConnectHint.setVisibility(View.GONE);
        if (checkBtnPlay()) {
            mVideoPlayer.startPlayLogic();
        } else {
            if (UserUtils.isUserExist()) {
                ToastUtils.showShort("会员等级不够或者尚未购买，不能播放");
            } else {
                mStartActivity(LoginActivity.class, null, false);
            }
        }
    }

    /**
     * 连接WIFI
     */
    @OnClick(2131296315)
    public void onConnectWifiClick() {
        // Opens the system Wi-Fi picker so the user can switch off mobile data.
        Intent intent = new Intent();
        intent.setAction(WifiManager.ACTION_PICK_WIFI_NETWORK);
        startActivity(intent);
    }

    @Override
    public void onVideoCommentRequestFinish(boolean isSuccess, BaseVideoCommentResponse response) {
        // Cleared before any other step, so a failed reply also allows the next loadMore.
        mIsLoadingMore = false;
        if (isSuccess) {
            // An empty first page shows the no-data state and returns early. That path completes
            // the refresh and schedules the page-loading hide itself, but skips the
            // showDialog(false) at the end.
            if (StringUtils.equals("1", response.getPage()) &&
                    response.getDataList().size() == 0) {
                mRvComment.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                mIvNoData.setImageResource(R.mipmap.no_data);
                mTvNoData.setText(R.string.there_is_no_data_yet);
                mTvRefresh.setVisibility(View.GONE);
                mFlVideo.setVisibility(View.VISIBLE);
                mNsvContent.setVisibility(View.VISIBLE);
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.refreshComplete();
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hidePageLoading();
                    }
                }, 1000);
                return;
            }
            mRvComment.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            // The total is parsed as an integer and used as the page count that bounds loadMore.
            mTotalPage = Integer.parseInt(response.getTotal());
            // The first non-empty reply creates the layout manager and adapter. Later replies
            // replace the list for page 1 and append for any other page.
            if (mAdapter == null) {
                mLayoutManager = new LinearLayoutManager(BaseVideoDetailActivity.this);
                mRvComment.setLayoutManager(mLayoutManager);
                mRvComment.setHasFixedSize(true);
                mAdapter = new BaseVideoCommentAdapter(response.getDataList());
                mAdapter.setOnLikeClickListener(mOnLikeClickListener);
                mRvComment.setAdapter(mAdapter);
            } else {
                if (Integer.parseInt(response.getPage()) == 1) {
                    mAdapter.refreshData(response.getDataList());
                } else {
                    mAdapter.appendData(response.getDataList());
                }
            }
            mFlVideo.setVisibility(View.VISIBLE);
            mNsvContent.setVisibility(View.VISIBLE);
        } else {
            // On failure, no connectivity shows the no-network state with a retry control, and any
            // other failure shows the plain no-data state without one.
            if (!com.blankj.utilcode.util.NetworkUtils.isConnected()) {
                mRvComment.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                mIvNoData.setImageResource(R.mipmap.no_net);
                mTvNoData.setText(R.string.network_connect_fail);
                mTvRefresh.setVisibility(View.VISIBLE);
            } else {
                mRvComment.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                mIvNoData.setImageResource(R.mipmap.no_data);
                mTvNoData.setText(R.string.there_is_no_data_yet);
                mTvRefresh.setVisibility(View.GONE);
            }
            mFlVideo.setVisibility(View.VISIBLE);
            mNsvContent.setVisibility(View.VISIBLE);
        }

        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.refreshComplete();
        }
        showDialog(false);

        // The page-loading cover is removed one second after each comment reply.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hidePageLoading();
            }
        }, 1000);
    }

    @OnClick(R.id.btn_pay_learning_coin)
    public void onPayClick() {
        if (!UserUtils.isUserExist()) {
            mStartActivity(LoginActivity.class, null, false);
            return;
        }
        // The buy dialog is created once, with the user info and detail held at that moment, and
        // the same instance is reused for later taps.
        if (mBuyVideoDialog == null) {
            mBuyVideoDialog = new BuyVideoDialog(BaseVideoDetailActivity.this, mUserInfo, mBaseVideoInfo);
            mBuyVideoDialog.setOnOpenVipClickListener(mOnOpenVipClickListener);
            mBuyVideoDialog.setOnBalanceNotEnoughClickListener(mOnBalanceNotEnoughClickListener);
            mBuyVideoDialog.setOnBuyClickListener(mOnBuyClickListener);
        }
        mBuyVideoDialog.show();
    }

    @OnClick(R.id.btn_open_vip)
    public void onOpenVipClick() {
        if (!UserUtils.isUserExist()) {
            mStartActivity(LoginActivity.class, null, false);
            return;
        }
        mStartActivity(MyMemberActivity.class, null, false);
    }

    @Override
    public void onBuyCourseRequestFinish(boolean isSuccess) {
        // The loading dialog is hidden in both cases. A successful purchase reloads everything, so
        // the access rules re-evaluate with isBuy.
        showDialog(false);
        if (isSuccess) {
            initData();
        }
    }

    /**
     * Requires a logged-in user, then grants play when any of these hold: the coin price is "0";
     * levelType "0" with freeLevel matched by the user level; levelType "1" with vipLevel matched
     * by the user vip level; or the video is bought. Example: levelType "0", freeLevel "1" and
     * user level "2" gives true; user level "0" without a purchase gives false. These are the same
     * thresholds the detail reply uses for the layout.
     */
    private boolean checkBtnPlay() {
        if (!UserUtils.isUserExist()) {
            return false;
        }
        if (StringUtils.equals("0", mBaseVideoInfo.getLearningCoin())) {
            return true;
        } else {
            if (StringUtils.equals("0", mBaseVideoInfo.getLevelType())) {
                if (StringUtils.equals("0", mBaseVideoInfo.getFreeLevel())) {
                    return true;
                } else if (StringUtils.equals("1", mBaseVideoInfo.getFreeLevel())) {
                    if (StringUtils.equals("1", mUserInfo.getUserLevel())
                            || StringUtils.equals("2", mUserInfo.getUserLevel())) {
                        return true;
                    }
                } else if (StringUtils.equals("2", mBaseVideoInfo.getFreeLevel())) {
                    if (StringUtils.equals("2", mUserInfo.getUserLevel())) {
                        return true;
                    }
                }
            }
            if (StringUtils.equals("1", mBaseVideoInfo.getLevelType())) {
                if (StringUtils.equals("0", mBaseVideoInfo.getVipLevel())) {
                    return true;
                } else if (StringUtils.equals("1", mBaseVideoInfo.getVipLevel())) {
                    if (StringUtils.equals("1", mUserInfo.getVipLevel()) ||
                            StringUtils.equals("2", mUserInfo.getVipLevel()) ||
                            StringUtils.equals("3", mUserInfo.getVipLevel())) {
                        return true;
                    }
                } else if (StringUtils.equals("2", mBaseVideoInfo.getVipLevel())) {
                    if (StringUtils.equals("2", mUserInfo.getVipLevel()) ||
                            StringUtils.equals("3", mUserInfo.getVipLevel())) {
                        return true;
                    }
                } else if (StringUtils.equals("3", mBaseVideoInfo.getVipLevel())) {
                    if (StringUtils.equals("3", mUserInfo.getVipLevel())) {
                        return true;
                    }
                }
            }
            if (mBaseVideoInfo.isBuy()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the fullscreen player copy when one exists, otherwise the inline player, so release
     * acts on the player actually in use.
     */
    private GSYVideoPlayer getCurVideoPlayer() {
        if (mVideoPlayer.getFullWindowPlayer() != null) {
            return mVideoPlayer.getFullWindowPlayer();
        }
        return mVideoPlayer;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Supplies the activity's lifecycle transformer, which the presenter can apply to its
        // request streams.
        return getRxLifeCycle();
    }

    @Override
    public void showDialog(boolean show) {
        // The presenter's dialog toggle maps straight onto the base class's loading dialog.
        if (show) {
            showLoadingDialog();
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void showToast(String content) {
        ToastUtils.showShort(content);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so it can complete shares started in other
        // platform screens.
        UMShareAPI.get(BaseVideoDetailActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes are passed to the player only while it is in a playing state and
        // its state is not 5.
        if (mVideoPlayer.isInPlayingState() && mVideoPlayer.getCurrentState() != 5) {
            mVideoPlayer.onConfigurationChanged(BaseVideoDetailActivity.this, newConfig, mUtils);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first returns the screen to portrait. When the player was in its fullscreen window,
        // that exit consumes the press; otherwise the activity closes normally.
        if (mUtils != null) {
            mUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(BaseVideoDetailActivity.this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        // Pauses only when the whole app has left the foreground, so opening another screen of
        // this app does not pause playback here.
        if (!AppUtils.isAppForeground()) {
            mVideoPlayer.onVideoPause();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the CheckAliveManager started in onPrepared. It releases the player in use only
        // while it is in a playing state, and then frees the orientation listener.
        CheckAliveManager.getInstance().cancel();
        if (mVideoPlayer.isInPlayingState()) {
            getCurVideoPlayer().release();
        }
        if (mUtils != null) {
            mUtils.releaseListener();
        }
    }
}

/*
 * Shows one recorded replay, identified by an intent extra, with its video player, description,
 * access controls and a paged comment list. Each resume asks the injected presenter for the user
 * info (only when logged in) and the replay detail. The callbacks then fill the shared fields
 * mUserInfo, mLookBackDetail and mBaseVideoInfo, set up the player and choose whether the
 * comment/share row or the payment row is shown. checkBtnPlay decides whether playback may start,
 * and it is shared by the player's pre-start hook, the pre-play overlay and the network-hint
 * continue button. Comment pages are tracked by mPage, mTotalPage and mIsLoadingMore, and the
 * refresh, scroll, send and buy flows all restart them from page 1.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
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
import com.elrenor.xxdd.app.weidgt.dialog.BuyLiveDialog;
import com.elrenor.xxdd.app.weidgt.dialog.CustomBottomSheetDialog;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.app.weidgt.text.ExpandableTextView;
import com.elrenor.xxdd.app.weidgt.view.MainShareView;
import com.elrenor.xxdd.module.bilibili.IPreStartBtn;
import com.elrenor.xxdd.module.bilibili.OfflineVideoPlayer;
import com.elrenor.xxdd.module.bilibili.SwitchVideoModel;
import com.elrenor.xxdd.module.login.activity.LoginActivity;
import com.elrenor.xxdd.module.main.model.response.BaseVideoInfoResponse;
import com.elrenor.xxdd.module.main.model.response.UserInfo;
import com.elrenor.xxdd.module.member.activity.PayActivity;
import com.elrenor.xxdd.module.mine.activity.MyMemberActivity;
import com.elrenor.xxdd.module.study.adapter.LiveCommentAdapter;
import com.elrenor.xxdd.module.study.injector.PreviousLookBackDetailModule;
import com.elrenor.xxdd.module.study.model.response.LiveCommentResponse;
import com.elrenor.xxdd.module.study.model.response.LookBackDetailResponse;
import com.elrenor.xxdd.module.study.presenter.impl.PreviousLookBackDetailPresenterImpl;
import com.elrenor.xxdd.module.study.view.PreviousLookBackDetailView;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.dkzwm.smoothrefreshlayout.RefreshingListenerAdapter;
import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

/**
 * 功能描述：学习资源详情信息
 */

public class PreviousLookBackDetailActivity extends BaseActivity implements PreviousLookBackDetailView {

    /**
     * Intent extra key holding the replay id. initIntent finishes the activity when the extra is
     * absent.
     */
    public static final String ID = "look_back_id";

    /**
     * Set by initActivityComponent. Every request below goes through it, so injection has to
     * happen before onResume and before the refresh listener can fire.
     */
    @Inject
    PreviousLookBackDetailPresenterImpl mPresenter;

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.fl_video)
    FrameLayout mFlVideo;
    /**
     * Not view-bound. A new ImageView is created on every successful detail load and handed to the
     * player as its thumbnail.
     */
    ImageView mIvCover;
    @BindView(R.id.video_player)
    OfflineVideoPlayer mVideoPlayer;
    @BindView(R.id.tv_video_size)
    TextView mTvVideoSize;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_speaker)
    TextView mTvSpeaker;
    @BindView(R.id.tv_intro)
    ExpandableTextView mTvIntro;
    @BindView(R.id.btn_pay_learning_coin)
    Button mBtnPayLearningCoin;

    @BindView(R.id.refresh_layout)
    MyRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;

    LiveCommentAdapter mAdapter;

    RecyclerView.LayoutManager mLayoutManager;

    @BindView(R.id.nsv_content)
    NestedScrollView mNsvContent;
    @BindView(R.id.ll_comment)
    LinearLayout mLlComment;

    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.iv_no_data)
    ImageView mIvNoData;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.tv_refresh)
    TextView mTvRefresh;

    @BindView(R.id.ll_pay_way)
    LinearLayout mLlPayWay;
    @BindView(R.id.ll_share)
    LinearLayout mLlShare;

    /**
     * Current comment page. It is reset to 1 on refresh, on a new detail and after posting a
     * comment, and loadMore increments it.
     */
    int mPage = 1;
    /**
     * Page count parsed from the response total. Starting at 1 keeps loadMore idle until the first
     * successful response.
     */
    int mTotalPage = 1;
    /**
     * Blocks overlapping load-more requests. It is cleared at the start of every comment response,
     * whether the request succeeded or failed.
     */
    boolean mIsLoadingMore = false;

    /**
     * Replaced by the intent extra. It is the key for every detail, comment, play-count and
     * share-page request.
     */
    String mLookBackId = "";

    @BindView(R.id.ll_network_connect_hint)
    LinearLayout mLlNetworkConnectHint;

    @BindView(R.id.btn_open_vip)
    Button mBtnOpenVip;

    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.ll_input_comment)
    LinearLayout mLlInputComment;
    @BindView(R.id.tv_send)
    TextView mTvSend;

    @BindView(R.id.ll_input)
    LinearLayout mLlInput;
    @BindView(R.id.ll_comment_list)
    LinearLayout mLlCommentList;
    @BindView(R.id.ll_replay_video)
    LinearLayout mLlReplayVideo;
    @BindView(R.id.ll_pre_play)
    LinearLayout mLlPrePlay;

    /**
     * Stays null until a user-info request succeeds, so it is always null while logged out. The
     * access branches in onLookBackDetailRequestFinish split on this.
     */
    UserInfo mUserInfo;
    LookBackDetailResponse mLookBackDetail;
    /**
     * Created lazily on the first pay click and then reused, so it keeps the user info and detail
     * it was built with.
     */
    BuyLiveDialog mBuyLiveDialog;

    /**
     * Video part of the detail. Its URLs feed the player and its level fields drive getVidByLevel.
     */
    BaseVideoInfoResponse mBaseVideoInfo;
    BaseVideoInfoResponse mFpBaseVideoInfo;
    /**
     * Rotation helper bound to the current player. It is rebuilt on each detail load, and its
     * listener is released here before replacement and in onDestroy.
     */
    OrientationUtils mUtils;

    /**
     * Order matters: the page loading view is shown first and is hidden 1000 ms after the first
     * comment response. The content view must exist before the layout workaround and view setup,
     * and the intent id must be read before onResume sends requests.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPageLoading();
        setContentView(R.layout.activity_previous_look_back_detail);
        // Attached to the content root, so it can only run after setContentView.
        AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
        initActivityComponent();
        initIntent();
        initView();

    }

    /**
     * Builds the subcomponent with a module that receives this activity as its view, which fills
     * mPresenter.
     */
    @Override
    public void initActivityComponent() {
        super.initActivityComponent();
        MyApplication.getAppComponent()
                .previousLookBackDetailStub(new PreviousLookBackDetailModule(this))
                .inject(this);
    }

    /**
     * When the id extra is missing, a toast is shown and finish is called. finish does not end
     * onCreate early, so initView still runs afterwards.
     */
    @Override
    public void initIntent() {
        super.initIntent();
        Intent intent = getIntent();
        if (intent.hasExtra(ID)) {
            mLookBackId = intent.getStringExtra(ID);
        } else {
            ToastUtils.showShort("视频信息有误！");
            finish();
        }
    }

    /**
     * The payment row starts visible and the comment row hidden. onLookBackDetailRequestFinish
     * switches them once access is known.
     */
    @Override
    public void initView() {
        super.initView();
        initRefreshLayout(mRefreshLayout, mOnRefreshListener);
        mRvComment.addOnScrollListener(mOnScrollListener);

        SoftKeyBoardListener.setListener(this, mOnSoftKeyBoardChangeListener);
        mEtComment.setOnEditorActionListener(mOnEditorActionListener);
        mLlPayWay.setVisibility(View.VISIBLE);
        mLlComment.setVisibility(View.GONE);
    }

    /**
     * Requests the next page only while pages remain and no request is pending. Example: mPage 1
     * with mTotalPage 3 requests page 2; a second scroll event before the reply is ignored; once
     * mPage reaches 3 nothing more is sent.
     */
    @Override
    public void loadMore() {
        super.loadMore();
        if (mPage < mTotalPage && !mIsLoadingMore) {
            mIsLoadingMore = true;
            ++mPage;
            mPresenter.requestVideoCommentById(mLookBackId, mPage);
        }
    }

    /**
     * Login comes first. An empty or whitespace-only comment shows a toast and reopens the
     * keyboard. Otherwise the loading dialog is shown and the comment is posted;
     * onCommentVideoRequestFinish, or the comment reload it triggers, is responsible for closing
     * the dialog.
     */
    @OnClick(R.id.tv_send)
    public void onSendClick() {
        if (!UserUtils.isUserExist()) {
            mStartActivity(LoginActivity.class, null, false);
            return;
        }
        String comment = mEtComment.getText().toString().trim();
        if (StringUtils.isEmpty(comment)) {
            ToastUtils.showLong(MyApplication.getStrings(R.string.input_comment_content_please));
            onInputCommentClick();
            return;
        }
        showDialog(true);
        mPresenter.requestCommentVideoById(mLookBackId, comment);
    }

    /**
     * On success the input is cleared and page 1 is reloaded. A page "1" response makes the
     * adapter replace its data, so the list shows the refreshed comments. On failure the dialog is
     * closed and the keyboard reopened so the text can be resent.
     */
    @Override
    public void onCommentVideoRequestFinish(boolean success) {
        if (success) {
            mEtComment.getText().clear();
            mPage = 1;
            mPresenter.requestVideoCommentById(mLookBackId, mPage);
        } else {
            showDialog(false);
            onInputCommentClick();
        }
    }


    /**
     * Reloads on every resume, so returning from the login, payment or membership screens
     * recomputes access with fresh data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * When logged in, the detail is requested here and again from onUserInfoRequestFinish, so it
     * is evaluated a second time once mUserInfo is set. When logged out it is requested only here.
     */
    @Override
    public void initData() {
        super.initData();

        if (UserUtils.isUserExist()) {
            mPresenter.requestUserInfo();
        }
        mPresenter.requestLookBackDetailById(mLookBackId);
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    /**
     * The detail is re-requested even when user info failed, so the access branches run again with
     * whatever mUserInfo now holds.
     */
    @Override
    public void onUserInfoRequestFinish(boolean success, UserInfo userInfo) {
        if (success) {
            mUserInfo = userInfo;
        }
        mPresenter.requestLookBackDetailById(mLookBackId);
    }

    /**
     * On success this sets up the player and view texts, then runs the access branches, which may
     * return early. On failure the activity only closes when no detail was ever loaded.
     */
    @Override
    public void onLookBackDetailRequestFinish(boolean success, LookBackDetailResponse response) {
        if (success) {
            mLookBackDetail = response;
            mBaseVideoInfo = mLookBackDetail.getYunxinVideo();
            mFpBaseVideoInfo = mLookBackDetail.getYunxinVideoFp();
            mVid = mBaseVideoInfo.getVid();
            // Any new detail restarts the comment list from page 1.
            mPage = 1;
            mPresenter.requestVideoCommentById(mLookBackId, mPage);

            // Builds up to two quality sources: the SD URL first, then the HD URL. A null or empty
            // URL is skipped, so the list holds zero, one or two entries.
            List<SwitchVideoModel> urlList = new ArrayList<>();
            String high = mBaseVideoInfo.getVideoSDUrl();
            if (high != null && high.length() > 0) {
                urlList.add(new SwitchVideoModel("高清", high));
            }
            String superPrice = mBaseVideoInfo.getVideoHDUrl();
            if (superPrice != null && superPrice.length() > 0) {
                urlList.add(new SwitchVideoModel("超清 svip", superPrice));
            }

            mVideoPlayer.setUp(this, urlList, true, mBaseVideoInfo.getVideoTitle());
            // The flag is true only when the user's level string equals "2". It is left untouched
            // while user info is missing.
            if (mUserInfo != null) {
                mVideoPlayer.setIsSVip(StringUtils.equals("2", mUserInfo.getVipLevel()));
            }

            //增加封面
            mIvCover = new ImageView(this);
            mIvCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            MyImageUtils.disposeVideoCover(mIvCover, mLookBackDetail.getLiveCover());

            //外部辅助的旋转，帮助全屏
            if (mUtils != null) {
                mUtils.releaseListener();
            }
            // Rotation starts disabled. onPrepared enables it once playback begins, and the lock
            // button toggles it afterwards.
            mUtils = new OrientationUtils(this, mVideoPlayer);
            //初始化不打开外部的旋转
            mUtils.setEnable(false);
            mVideoPlayer.setIsTouchWiget(true);
            mVideoPlayer.setThumbImageView(mIvCover);
            //设置旋转
            mVideoPlayer.setRotateViewAuto(true);
            //全屏时是否锁定横屏
            mVideoPlayer.setLockLand(false);
            //是否需要全屏动画
            mVideoPlayer.setShowFullAnimation(false);
            //全屏时是否需要锁定按钮
            mVideoPlayer.setNeedLockFull(false);
            //设置滑动调节进度的比例
            mVideoPlayer.setSeekRatio(1);
            // Rotates the screen through the helper first, then opens the player's fullscreen
            // window.
            mVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mUtils.resolveByClick();
                    mVideoPlayer.startWindowFullscreen(PreviousLookBackDetailActivity.this, true, true);
                }
            });
            mVideoPlayer.setMyVideoPlayListener(mMyVideoPlayListener);
            mVideoPlayer.setLockClickListener(new LockClickListener() {
                @Override
                public void onClick(View view, boolean lock) {
                    if (mUtils != null) {
                        mUtils.setEnable(!lock);
                    }
                }
            });
            mVideoPlayer.setThumbPlay(true);
            //预播放模式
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

            // The player's title and back button are hidden inline; the activity's own mIvBack
            // serves as the back control instead.
            mVideoPlayer.getTitleTextView().setVisibility(View.GONE);
            mVideoPlayer.getBackButton().setVisibility(View.GONE);

            mTvVideoSize.setText(MyApplication.getStrings(R.string.play_may_consume) +
                    mBaseVideoInfo.getVideoSize() +
                    MyApplication.getStrings(R.string.flow));
            mTvTitle.setText(mLookBackDetail.getLiveTitle());
            // A null speaker leaves the row's visibility unchanged, while an empty one hides the
            // row.
            if (mLookBackDetail.getLiveSpeaker() != null) {
                if (!StringUtils.isEmpty(mLookBackDetail.getLiveSpeaker())) {
                    mTvSpeaker.setVisibility(View.VISIBLE);
                    mTvSpeaker.setText(MyApplication.getStrings(R.string.main_speaker) + mLookBackDetail.getLiveSpeaker());
                } else {
                    mTvSpeaker.setVisibility(View.GONE);
                }

            }
            mTvIntro.setText(mLookBackDetail.getLiveIntro());
            mBtnPayLearningCoin.setText(MyApplication.getStrings(R.string.pay)
                    + mLookBackDetail.getLearningCoins()
                    + MyApplication.getStrings(R.string.learning_coin));

            // Coin price "0" opens everything: comments and share are shown, the payment row and
            // the open-VIP button are hidden. It returns before setIsFree(false) is called.
            if (StringUtils.equals("0", mLookBackDetail.getLearningCoins())) {
                mLlComment.setVisibility(View.VISIBLE);
                mLlShare.setVisibility(View.VISIBLE);
                mLlPayWay.setVisibility(View.GONE);
                mBtnOpenVip.setVisibility(View.GONE);
                return;
            }

            // With user info loaded, each branch compares the replay level with the accepted user
            // levels: "0" accepts any user, "1" accepts "1" to "3", "2" accepts "2" or "3", "3"
            // accepts only "3". Failing all of these, a purchase still unlocks access. Example:
            // replay "2", user "1", not bought falls through, so the payment row stays visible,
            // share is shown and the player is marked not free.
            if (mUserInfo != null) {
                if (StringUtils.equals("0", mLookBackDetail.getVipLevel())) {
                    mLlComment.setVisibility(View.VISIBLE);
                    mLlPayWay.setVisibility(View.GONE);
                    return;
                } else if (StringUtils.equals("1", mLookBackDetail.getVipLevel()) &&
                        (StringUtils.equals("1", mUserInfo.getVipLevel()) ||
                                StringUtils.equals("2", mUserInfo.getVipLevel()) ||
                                StringUtils.equals("3", mUserInfo.getVipLevel()))) {
                    mLlComment.setVisibility(View.VISIBLE);
                    mLlPayWay.setVisibility(View.GONE);
                    return;
                } else if (StringUtils.equals("2", mLookBackDetail.getVipLevel()) &&
                        (StringUtils.equals("2", mUserInfo.getVipLevel()) ||
                                StringUtils.equals("3", mUserInfo.getVipLevel()))) {
                    mLlComment.setVisibility(View.VISIBLE);
                    mLlPayWay.setVisibility(View.GONE);
                    return;
                } else if (StringUtils.equals("3", mLookBackDetail.getVipLevel()) &&
                        StringUtils.equals("3", mUserInfo.getVipLevel())) {
                    mLlComment.setVisibility(View.VISIBLE);
                    mLlPayWay.setVisibility(View.GONE);
                    return;
                } else if (mLookBackDetail.isBuy()) {
                    mLlComment.setVisibility(View.VISIBLE);
                    mLlPayWay.setVisibility(View.GONE);
                    return;
                }
            } else if (!UserUtils.isUserExist()) {
                if (StringUtils.equals("0", mLookBackDetail.getVipLevel())) {
                    mLlComment.setVisibility(View.VISIBLE);
                    mLlPayWay.setVisibility(View.GONE);
                    return;
                } else if (StringUtils.equals("1", mLookBackDetail.getVipLevel()) ||
                        StringUtils.equals("2", mLookBackDetail.getVipLevel())) {
                    mLlComment.setVisibility(View.GONE);
                    mLlPayWay.setVisibility(View.VISIBLE);
                }
            }
            // Reached only when no unlocking branch returned.
            mLlShare.setVisibility(View.VISIBLE);

            mVideoPlayer.setIsFree(false);
            return;
        }

        // A failed reload after an earlier success keeps the page as it is. Only a first load that
        // fails closes the activity.
        if (mLookBackDetail == null) {
            ToastUtils.showShort("视频信息有误！");
            finish();
        }
    }


    /**
     * Login is checked first. After that the field takes focus and the keyboard is both toggled
     * and force-shown, so it appears even when a toggle alone would not show it.
     */
    @OnClick(R.id.ll_input_comment)
    public void onInputCommentClick() {

        if (!UserUtils.isUserExist()) {
            mStartActivity(LoginActivity.class, null, false);
            return;
        }
        mEtComment.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        //显示软键盘
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        imm.showSoftInput(mEtComment, InputMethodManager.SHOW_FORCED);
    }

    /**
     * On a press that lands outside the focused EditText, the keyboard is hidden before normal
     * dispatch. Other actions go through the window and then onTouchEvent, the same chain the
     * default dispatch uses after a press.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v
                            .getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * Compares the touch point with the field's rectangle in window coordinates, using strict
     * bounds. Example: a field at (20,500) sized 300x80 spans x 20..320 and y 500..580; a touch at
     * (100,540) keeps the keyboard, and one at (100,600) or exactly on an edge hides it. The
     * result is false when the focus is null or not an EditText.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Requires login, then builds the share content from the loaded detail. The link carries the
     * id from getVidByLevel and the user's phone as the inviter parameter. A bottom sheet offers
     * the targets and is dismissed once one is chosen.
     */
    @OnClick(R.id.ll_share)
    public void onShareClick() {
        if (!UserUtils.isUserExist()) {
            mStartActivity(LoginActivity.class, null, false);
            return;
        }
        final ShareManager.ShareBean shareBean = new ShareManager.ShareBean();
        shareBean.title = mLookBackDetail.getLiveTitle();
        shareBean.content = mLookBackDetail.getLiveIntro();
        // Uses the cover URL in its 150 style variant as the share thumbnail.
        shareBean.image = new UMImage(this, AppExtraUtils.makeCommonImgUrl(mLookBackDetail.getLiveCover(), OSSImageManager.Style.With_150));
        String requestUrl = "http://app.example/video/index2.html?liveId=" +
                getVidByLevel() +
                "&inviter=" +
                UserUtils.getUser().getPhone();
        LogUtils.i("分享路径：" + requestUrl);
        shareBean.shareUrl = requestUrl;
        final CustomBottomSheetDialog dialog = new CustomBottomSheetDialog(this);
        MainShareView shareView = new MainShareView(this);
        shareView.setShareListener(new MainShareView.OnShareListener() {
            @Override
            public void onCancel() {
                hideLoadingDialog();
                dialog.dismiss();
            }

            @Override
            public void onPreShare(SHARE_MEDIA media) {
                hideLoadingDialog();
                // The loading dialog opens when the share starts and closes on result, error or
                // cancel. A toast appears only on success.
                ShareManager.getInstance().shareCommon(PreviousLookBackDetailActivity.this, shareBean, media, new UMShareListener() {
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
        dialog.setContentView(shareView);
        dialog.show();
    }


    /**
     * If access is allowed but there is no network, a toast is shown and nothing plays. When
     * connected over 4G or any non-Wi-Fi link, the data-use hint is shown and playback waits for
     * the continue button; on Wi-Fi the hint is hidden and playback starts. When the second
     * network check reports no connection, a toast is shown but playback is still attempted. If
     * access is denied, the user is sent to login or shown a level toast.
     */
    @OnClick(R.id.ll_pre_play)
    public void onPrePlayClick() {
        if (checkBtnPlay()){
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
                    ToastUtils.showShort("网络未连接！");
                }
            }
            mVideoPlayer.startPlayLogic();
        }else {
            if (!UserUtils.isUserExist()) {
                mStartActivity(LoginActivity.class, null, false);
            }else {
                ToastUtils.showShort(R.string.member_level_limit);
            }

        }

    }

    /**
     * The replay overlay is hidden even when the user is redirected to login.
     */
    @OnClick(R.id.ll_replay_video)
    public void onReplayClick() {
        mLlReplayVideo.setVisibility(View.GONE);
        if (!UserUtils.isUserExist()) {
            mStartActivity(LoginActivity.class, null, false);
            return;
        }
        mVideoPlayer.startPlayLogic();
    }


    /**
     * The three fixed share buttons skip the bottom sheet and the login check and share straight
     * to one target.
     */
    @OnClick(R.id.iv_theme_chat)
    public void onWeChatShareClick() {
        shareByMedia(SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R.id.iv_friends_circle)
    public void onFriendCircleClick() {
        shareByMedia(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    @OnClick(R.id.iv_qq)
    public void onQQClick() {
        shareByMedia(SHARE_MEDIA.QQ);
    }

    /**
     * Builds the same content as onShareClick without any login check, and reads the current
     * user's phone for the inviter parameter.
     */
    private void shareByMedia(SHARE_MEDIA media) {
        final ShareManager.ShareBean shareBean = new ShareManager.ShareBean();
        shareBean.title = mLookBackDetail.getLiveTitle();
        shareBean.content = mLookBackDetail.getLiveIntro();
        shareBean.image = new UMImage(this, AppExtraUtils.makeCommonImgUrl(mLookBackDetail.getLiveCover(), OSSImageManager.Style.With_150));
        shareBean.shareUrl = "http://app.example/video/index2.html?liveId=" +
                getVidByLevel() +
                "&inviter=" +
                UserUtils.getUser().getPhone();
        ShareManager.getInstance().shareCommon(PreviousLookBackDetailActivity.this, shareBean, media, new UMShareListener() {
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
     * When logged out, this starts login and returns "". When logged in, every matching branch
     * returns the same live id, so the level checks only choose between the id and "". Example:
     * level type "0" with free level "5" returns "".
     */
    private String getVidByLevel(){
        if (!UserUtils.isUserExist()) {
            mStartActivity(LoginActivity.class, null, false);
        } else {
            if (StringUtils.equals("0",mBaseVideoInfo.getLearningCoin())){
                return mLookBackDetail.getLiveId();
            }else if (StringUtils.equals("0",mBaseVideoInfo.getLevelType())){ // 教育等级
                if (StringUtils.equals("0",mBaseVideoInfo.getFreeLevel())){
                    return mLookBackDetail.getLiveId();
                }else if (StringUtils.equals("1",mBaseVideoInfo.getFreeLevel())){
                    return mLookBackDetail.getLiveId();
                }else if (StringUtils.equals("2",mBaseVideoInfo.getFreeLevel())){
                    return mLookBackDetail.getLiveId();
                }
            }else if (StringUtils.equals("1",mBaseVideoInfo.getLevelType())) { //vip 等级
                if (StringUtils.equals("0",mBaseVideoInfo.getVipLevel())){
                    return mLookBackDetail.getLiveId();
                }else if (StringUtils.equals("1",mBaseVideoInfo.getVipLevel())){
                    return mLookBackDetail.getLiveId();
                }else if (StringUtils.equals("2",mBaseVideoInfo.getVipLevel())){
                    return mLookBackDetail.getLiveId();
                }else if (StringUtils.equals("3",mBaseVideoInfo.getVipLevel())){
                    return mLookBackDetail.getLiveId();
                }
            }
        }
        return "";
    }

    /**
     * Login is required. Coin price "0" or replay level "0" allows playback; levels "1" to "3"
     * read mUserInfo with the same thresholds as the view branches; a purchase allows any level.
     * Example: replay "3", user "2", bought returns true through isBuy. mLookBackDetail must
     * already be loaded.
     */
    private boolean checkBtnPlay() {
        if (!UserUtils.isUserExist()) {
            return false;
        }

        if (StringUtils.equals("0", mLookBackDetail.getLearningCoins())) {
            return true;
        }

        if (StringUtils.equals("0", mLookBackDetail.getVipLevel())) {
            return true;
        } else if (StringUtils.equals("1", mLookBackDetail.getVipLevel())) {
            if (StringUtils.equals("1", mUserInfo.getVipLevel()) ||
                    StringUtils.equals("2", mUserInfo.getVipLevel()) ||
                    StringUtils.equals("3", mUserInfo.getVipLevel())) {
                return true;
            }
        } else if (StringUtils.equals("2", mLookBackDetail.getVipLevel())) {
            if (StringUtils.equals("2", mUserInfo.getVipLevel()) ||
                    StringUtils.equals("3", mUserInfo.getVipLevel())) {
                return true;
            }
        } else if (StringUtils.equals("3", mLookBackDetail.getVipLevel())) {
            if (StringUtils.equals("3", mUserInfo.getVipLevel())) {
                return true;
            }
        }

        if (mLookBackDetail.isBuy()) {
            return true;
        }

        return false;
    }

    /**
     * Prefers the fullscreen window player when one exists, so onDestroy releases whichever player
     * is actually in use.
     */
    private GSYVideoPlayer getCurVideoPlayer() {
        if (mVideoPlayer.getFullWindowPlayer() != null) {
            return mVideoPlayer.getFullWindowPlayer();
        }
        return mVideoPlayer;
    }


    /**
     * Lets presenter streams be bound to this activity's lifecycle.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return getRxLifeCycle();
    }

    @Override
    public void loginResult(boolean isSuccess) {

    }

    @Override
    public void onVideoLikeSuccessRequestFinish(boolean success) {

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

    /**
     * Forwards activity results to the share API so it receives the results of the screens it
     * opened.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Configuration changes go to the player only while it is playing and not paused, so rotating
     * when idle or paused does not switch fullscreen.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (mVideoPlayer.isInPlayingState()) {
            if (mVideoPlayer.getCurrentState() != GSYVideoPlayer.CURRENT_STATE_PAUSE) {
                mVideoPlayer.onConfigurationChanged(this, newConfig, mUtils);
            }
        }
    }

    /**
     * Portrait is restored first. If a fullscreen window was open, leaving it consumes the back
     * press; otherwise the default back behaviour runs.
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


    /**
     * The input bar follows the keyboard: it shows when the keyboard opens and hides when it
     * closes.
     */
    SoftKeyBoardListener.OnSoftKeyBoardChangeListener mOnSoftKeyBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

        @Override
        public void keyBoardShow(int height) {
            //键盘弹起的时候
            mLlInput.setVisibility(View.VISIBLE);
        }

        @Override
        public void keyBoardHide(int height) {
            //键盘消失的时候
            mLlInput.setVisibility(View.GONE);
        }
    };

    /**
     * Handles the IME send key like onSendClick, except that an empty comment does not reopen the
     * keyboard. It returns false so the editor's default handling still runs.
     */
    TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                //监听发送键
                if (UserUtils.isUserExist()) {
                    String comment = mEtComment.getText().toString().trim();
                    if (StringUtils.isEmpty(comment)) {
                        showToast(MyApplication.getStrings(R.string.input_comment_content_please));
                    } else {
                        showDialog(true);
                        mPresenter.requestCommentVideoById(mLookBackId, comment);
                    }
                } else {
                    mStartActivity(LoginActivity.class, null, false);
                }
            }
            return false;
        }
    };

    /**
     * Pauses only when the whole app has left the foreground, so opening another screen of this
     * app leaves the player as it is.
     */
    @Override
    protected void onStop() {
        if (!AppUtils.isAppForeground()) {
            mVideoPlayer.onVideoPause();
        }
        super.onStop();
    }

    String mVid = "";

    /**
     * Cancels the keep-alive check started in onPrepared. The current player is released only
     * while it is in a playing state, and the rotation listener is released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CheckAliveManager.getInstance().cancel();
        if (mVideoPlayer.isInPlayingState()) {
            getCurVideoPlayer().release();
        }
        if (mUtils != null) {
            mUtils.releaseListener();
        }
    }

    /**
     * A pull refresh resets to page 1 with a single page. A load-more callback re-requests the
     * current mPage.
     */
    SmoothRefreshLayout.OnRefreshListener mOnRefreshListener = new RefreshingListenerAdapter() {
        @Override
        public void onRefreshBegin(boolean isRefresh) {
            if (isRefresh) {
                mPage = 1;
                mTotalPage = 1;
            }
            mPresenter.requestVideoCommentById(mLookBackId, mPage);
        }
    };


    /**
     * A page "1" reply with no items shows the no-data view, completes any refresh, schedules the
     * page-loading hide and returns before the shared ending below. Otherwise the list is shown
     * and the data bound or merged.
     */
    @Override
    public void onVideoCommentRequestFinish(boolean success, LiveCommentResponse response) {
        mIsLoadingMore = false;
        if (success) {
            if (StringUtils.equals("1", response.getPage()) && response.getDataList().size() == 0) {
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
            // The response total is treated as the page count for loadMore and must be numeric
            // text. Example: "3" allows loading up to page 3.
            mTotalPage = Integer.parseInt(response.getTotal());
            // The first non-empty success creates the layout manager and adapter. Later page "1"
            // replies replace the data, and other pages append to it.
            if (mAdapter == null) {
                mLayoutManager = new LinearLayoutManager(this);
                mRvComment.setLayoutManager(mLayoutManager);
                mRvComment.setHasFixedSize(true);
                mAdapter = new LiveCommentAdapter(response.getDataList());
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
            // A failure while offline shows the no-network image with the refresh text. Any other
            // failure shows the empty-data view.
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
        // Shared ending: the refresh is completed, the loading dialog closed and the page-loading
        // view hidden after 1000 ms.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.refreshComplete();
        }
        showDialog(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hidePageLoading();
            }
        }, 1000);
    }

    /**
     * Every scroll event that reaches the bottom calls loadMore; its pending-request guard stops
     * repeats.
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
     * Set when the pay button is pressed before user info has loaded.
     */
    boolean mIsPayClick = false;

    /**
     * Login comes first. Without user info, the flag is set, the loading dialog shown, user info
     * requested and the method returns, so the dialog is not opened on this tap. Otherwise the buy
     * dialog is built once and shown.
     */
    @OnClick(R.id.btn_pay_learning_coin)
    public void onPayClick() {
        if (!UserUtils.isUserExist()) {
            mStartActivity(LoginActivity.class, null, false);
            return;
        }
        if (mUserInfo == null) {
            mIsPayClick = true;
            showDialog(true);
            mPresenter.requestUserInfo();
            return;
        }
        showDialog(false);
        if (mBuyLiveDialog == null) {
            mBuyLiveDialog = new BuyLiveDialog(this, mUserInfo, LookBackDetailResponse.convertLiveDetail(mLookBackDetail));
            mBuyLiveDialog.setOnBuyClickListener(mOnBuyClickListener);
            mBuyLiveDialog.setOnBalanceNotEnoughClickListener(mOnBalanceNotEnoughClickListener);
            mBuyLiveDialog.setOnOpenVipClickListener(mOnOpenVipClickListener);
        }
        mBuyLiveDialog.show();
    }

    @OnClick(R.id.btn_open_vip)
    public void onOpenVipClick() {
        if (!UserUtils.isUserExist()) {
            mStartActivity(LoginActivity.class, null, false);
            return;
        }
        mStartActivity(MyMemberActivity.class, null, false);
    }

    /**
     * Opens the membership screen from the buy dialog.
     */
    BuyLiveDialog.OnOpenVipClickListener mOnOpenVipClickListener = new BuyLiveDialog.OnOpenVipClickListener() {
        @Override
        public void onOpenVipClick() {
            mStartActivity(MyMemberActivity.class, null, false);
        }
    };

    /**
     * Closes the buy dialog and opens the recharge screen when the balance is too low.
     */
    BuyLiveDialog.OnBalanceNotEnoughClickListener mOnBalanceNotEnoughClickListener = new BuyLiveDialog.OnBalanceNotEnoughClickListener() {
        @Override
        public void onBalanceNotEnoughClick() {
            mBuyLiveDialog.dismiss();
            mStartActivity(PayActivity.class, null, false);
        }
    };

    /**
     * Ignores the type argument and buys the replay by its live id, showing the loading dialog
     * until the result arrives.
     */
    BuyLiveDialog.OnBuyClickListener mOnBuyClickListener = new BuyLiveDialog.OnBuyClickListener() {
        @Override
        public void onBuyClick(int type) {
            mBuyLiveDialog.dismiss();
            showDialog(true);
            mPresenter.requestBuyCourse(mLookBackDetail.getLiveId());
        }
    };

    /**
     * On success the dialog is closed and initData reloads the user info and detail, so the access
     * views are recomputed. A failure changes nothing here.
     */
    @Override
    public void onBuyCourseRequestFinish(boolean success) {
        if (success) {
            showDialog(false);
            initData();
        }
    }

    /**
     * The activity's back icon is hidden whenever the player is fullscreen and shown inline.
     */
    OfflineVideoPlayer.MyVideoPlayListener mMyVideoPlayListener = new OfflineVideoPlayer.MyVideoPlayListener() {
        @Override
        public void onStartPrepared(String url, Object... objects) {
            if (mVideoPlayer.isIfCurrentIsFullscreen()) {
                mIvBack.setVisibility(View.GONE);
            } else {
                mIvBack.setVisibility(View.VISIBLE);
            }
        }

        // Runs once playback is ready: records a play, starts the keep-alive check, enables
        // rotation and hides the pre-play overlay.
        @Override
        public void onPrepared(String url, Object... objects) {
            mPresenter.requestSavePlayNum(mLookBackId);
            CheckAliveManager.getInstance().start();
            //开始播放了才能旋转和全屏
            mUtils.setEnable(true);
            if (mVideoPlayer.isIfCurrentIsFullscreen()) {
                mIvBack.setVisibility(View.GONE);
            } else {
                mIvBack.setVisibility(View.VISIBLE);
            }
            mLlPrePlay.setVisibility(View.GONE);
        }

        // Stops the keep-alive check. In fullscreen the player returns to portrait and leaves the
        // window, and the replay overlay then comes from onQuitFullscreen. Inline, the replay
        // overlay is shown directly.
        @Override
        public void onAutoComplete(String url, Object... objects) {
            CheckAliveManager.getInstance().cancel();
            if (mVideoPlayer.isIfCurrentIsFullscreen()) {
                mIvBack.setVisibility(View.GONE);
                //退出全屏，恢复竖屏
                if (mUtils != null) {
                    mUtils.backToProtVideo();
                }
                if (GSYVideoManager.backFromWindowFull(PreviousLookBackDetailActivity.this)) {
                    return;
                }
            } else {
                mIvBack.setVisibility(View.VISIBLE);
                mLlReplayVideo.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onEnterFullscreen(String url, Object... objects) {
            mIvBack.setVisibility(View.GONE);
        }

        // Restores portrait. The replay overlay is shown only when the player state is
        // auto-complete.
        @Override
        public void onQuitFullscreen(String url, Object... objects) {
            if (mUtils != null) {
                mUtils.backToProtVideo();
            }
            int playState = mVideoPlayer.getCurrentState();
            if (playState == GSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE) {
                mLlReplayVideo.setVisibility(View.VISIBLE);
            }
            mIvBack.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Shows or hides the data-use hint that onPrePlayClick and the player trigger for non-Wi-Fi
     * connections.
     */
    OfflineVideoPlayer.OnNetworkListener mOnNetworkListener = new OfflineVideoPlayer.OnNetworkListener() {
        @Override
        public void onNetWork(boolean show) {
            if (show) {
                mLlNetworkConnectHint.setVisibility(View.VISIBLE);
            } else {
                mLlNetworkConnectHint.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Hides the hint and plays without repeating the network check. Access is still required;
     * otherwise the user gets a level toast or is sent to login.
     */
    @OnClick(R.id.btn_continue)
    public void onContinueClick() {
        mLlNetworkConnectHint.setVisibility(View.GONE);
        if (checkBtnPlay()) {
            mVideoPlayer.startPlayLogic();
        } else if (UserUtils.isUserExist()) {
            ToastUtils.showShort("会员等级不够或者尚未购买，不能播放");
            return;
        } else {
            mStartActivity(LoginActivity.class, null, false);
        }
    }

    /**
     * Opens the system Wi-Fi picker through its intent action.
     */
    @OnClick(R.id.btn_connect_wifi)
    public void onConnectWifiClick() {
        Intent intent = new Intent();
        intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
        startActivity(intent);
    }

}

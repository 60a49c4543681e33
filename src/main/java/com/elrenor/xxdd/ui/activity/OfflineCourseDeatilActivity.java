/*
 * Shows one offline course: fetches its detail by the id passed in the launching intent, fills the
 * title, price and access-level tags, the collect and buy controls and the embedded video player,
 * then pages through the course's comments as the scroll view reaches the bottom. Course data
 * flows from loadCourse into bindCourse, which stores it in the course field that canComment, the
 * collect toggle, purchase and sharing all read later. Comment paging shares commentQuery and
 * maxPage between the first load, swipe refresh, bottom scrolling and the return from the comment
 * screen. A login broadcast re-fetches the course so access is checked again, and lifecycle
 * callbacks pause, resume and release whichever player window is active.
 */
package com.elrenor.xxdd.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.c.a.v;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.b.c_2;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.model.course.CommentPage;
import com.elrenor.xxdd.model.course.CourseInfo;
import com.elrenor.xxdd.model.user.UserInfo;
import com.elrenor.xxdd.adapter.OfflineCourseCommentAdapter;
import com.elrenor.xxdd.manager.AudioPlayerManager;
import com.elrenor.xxdd.manager.ApiClient2;
import com.elrenor.xxdd.manager.ImageSpec;
import com.elrenor.xxdd.manager.ShareManager;
import com.elrenor.xxdd.manager.UserManager;
import com.elrenor.xxdd.request.course.BuyCourseRequest;
import com.elrenor.xxdd.request.course.CollectRequest;
import com.elrenor.xxdd.request.course.CommentQuery;
import com.elrenor.xxdd.request.course.CourseDetailRequest;
import com.elrenor.xxdd.ui.ActionDialog;
import com.elrenor.xxdd.ui.MyToolBar;
import com.elrenor.xxdd.ui.SelectOffineCourseBuyTypeView;
import com.elrenor.xxdd.ui.bilibili.OfflineVideoPlayer;
import com.elrenor.xxdd.ui.bilibili.PreStartChecker;
import com.elrenor.xxdd.ui.bilibili.VideoSource;
import com.elrenor.xxdd.util.callback.ResultCallback;
import com.elrenor.xxdd.util.extra.FormatUtil;
import com.elrenor.xxdd.util.extra.ToastUtil;
import com.elrenor.xxdd.util.extra.VideoPlayCallback;
import com.elrenor.xxdd.util.extra.ViewUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OfflineCourseDeatilActivity extends BaseActivity implements UMShareListener {
    /**
     * Intent extra keys; the id is required to build the detail request, while the name is
     * optional and only pre-fills the toolbar title before the course arrives.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_NAME = "name";

    @BindView(R.id.ll_video)
    LinearLayout mLlVideo;

    @BindView(R.id.video_player)
    volatile OfflineVideoPlayer videoPlayer;
    private OrientationUtils orientationUtils;
    /**
     * videoPrepared becomes true in the player's onPrepared callback and gates release and
     * rotation handling; paused tracks onPause and onResume so configuration changes are not
     * forwarded to a paused player.
     */
    private boolean videoPrepared, paused;
    private ImageView thumbView;

    @BindView(R.id.layout_my_top)
    View layoutTop;

    @BindView(R.id.toolbar)
    MyToolBar toolBar;

    @BindView(R.id.layout_my_bottom)
    View layoutBottom;

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.layout_tag)
    LinearLayout layoutTag;

    @BindView(R.id.txt_intro)
    TextView txtIntro;

    @BindView(R.id.txt_author)
    TextView txtAuthor;

    @BindView(R.id.iv_collect)
    ImageView ivCollect;

    @BindView(R.id.txt_collect)
    TextView txtCollect;

    @BindView(R.id.layout_buy)
    LinearLayout layoutBuy;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.scroll)
    NestedScrollView sv;

    @BindView(R.id.layout_my_comment)
    View layoutComment;

    @BindView(R.id.txt_comment)
    TextView txtComment;

    @BindView(R.id.layout_collect)
    View layoutCollect;

    @BindView(R.id.txt_no_comment)
    TextView txtNoComment;

    @BindView(R.id.srl)
    SwipeRefreshLayout srl;

    /**
     * Page count from the most recent successful comment response; it stays 0 until the first page
     * returns, so loadNextCommentPage does nothing before then.
     */
    int maxPage;
    /**
     * Shared query object: its page number is advanced by bottom scrolling and reset to the first
     * page by refresh or a new comment, so every comment load reads and mutates this one instance.
     */
    CommentQuery commentQuery = new CommentQuery();
    BroadcastReceiver loginReceiver;

    private String courseId;
    private String courseName;
    private CourseInfo course;

    /**
     * First comment page number; a response for this page replaces the list, while any higher page
     * is appended.
     */
    int commentPage = 1;
    /**
     * Set after the first page is shown so the scroll-to-top is done only once, not on later
     * refreshes.
     */
    boolean commentsLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_course_deatil);
        ViewUtil.init(findViewById(android.R.id.content));

        // Both extras are read before initViews, because initViews starts the course request that
        // needs courseId.
        courseId = getIntent().getStringExtra(EXTRA_ID);
        courseName = getIntent().getStringExtra(EXTRA_NAME);

        initViews();
    }

    /**
     * 加载评论
     */
    private void loadComments(CommentQuery query) {
        // The page is captured now because commentQuery is shared and may be advanced or reset
        // before this response arrives.
        final int requestedPage = query.getPage();
        ApiClient2.getInstance(getApplicationContext()).getCommentList(query, new ResultCallback<CommentPage>() {
            @Override
            public void onSuccess(CommentPage data) {
                layoutComment.setVisibility(View.VISIBLE);

                // Updated on every response so the bottom-scroll check sees the server's latest
                // page total.
                maxPage = data.getPageCount();

                txtComment.setText(getResources().getString(R.string.offline_comment_count, String.valueOf(data.getTotal())));

                if (data.getPage() == commentPage && data.getList().size() == 0) {
                }

                // Example: a response to page 1 replaces the adapter contents, while a response to
                // page 3 is added after the pages already shown.
                if (requestedPage == commentPage) {
                    showComments(data.getList());
                } else {
                    appendComments(data.getList());
                }

                if (requestedPage == commentPage) {
                    if (data.getList().size() == 0) {
                        txtNoComment.setVisibility(View.VISIBLE);
                    } else {
                        txtNoComment.setVisibility(View.GONE);
                    }

                    if (!commentsLoaded) {
                        // Posted to the scroll view so the scroll runs after the new rows are laid
                        // out; the first comment render could otherwise leave the view scrolled
                        // down past the course info.
                        sv.post(new Runnable() {
                            @Override
                            public void run() {
                                sv.scrollTo(0, 0);
                            }
                        });
                    }
                    commentsLoaded = true;
                }

                if (data.getPageCount() > query.getPage()) {
                }

                // Any load, not only a pull-to-refresh, clears the refresh spinner.
                if (srl.isRefreshing()) {
                    srl.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(String message, Throwable detail) {
                // Undoes the page increment of a failed next-page load so reaching the bottom
                // again retries the same page; the query is left alone if it has since been reset
                // to the first page.
                if (requestedPage > commentPage && query.getPage() == requestedPage) {
                    query.setPage(requestedPage - 1);
                }

                if (srl.isRefreshing()) {
                    srl.setRefreshing(false);
                }
            }
        });
    }

    private void showComments(List<CommentPage.CommentItem> data) {
        // The adapter is the one created in initViews; both helpers rely on that cast.
        OfflineCourseCommentAdapter adapter = (OfflineCourseCommentAdapter) rvList.getAdapter();
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    private void appendComments(List<CommentPage.CommentItem> data) {
        OfflineCourseCommentAdapter adapter = (OfflineCourseCommentAdapter) rvList.getAdapter();
        adapter.addData(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * 加载课程评论下一页
     */
    private void loadNextCommentPage() {
        // Example: with page 2 and maxPage 3 the query moves to page 3 and loads; at page 3
        // nothing happens.
        if (commentQuery.getPage() < maxPage) {
            commentQuery.setPage(commentQuery.getPage() + 1);
            loadComments(commentQuery);
        }
    }

    /**
     * 加载课程
     */
    private void loadCourse(boolean isfirst) {
        // The loading indicator is hidden in both callbacks, so each call shows it once and hides
        // it once.
        showLoading();

        CourseDetailRequest request = new CourseDetailRequest(courseId);
        ApiClient2.getInstance(getApplicationContext()).getCourseDetail(request, new ResultCallback<CourseInfo>() {
            @Override
            public void onSuccess(CourseInfo data) {
                bindCourse(data);

                // Only the first load sets up comments and the scroll listener; reloads after
                // login rebind the course without duplicating them.
                if (isfirst) {
                    // Uses the id returned by the server rather than the intent extra.
                    commentQuery.setCourseId(course.getId());
                    commentQuery.setPage(commentPage);
                    loadComments(commentQuery);

                    sv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                        // Counts consecutive scroll events at the bottom so one arrival there
                        // requests only one page.
                        private int hitCount = 0;

                        @Override
                        public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                            View contentView = view.getChildAt(0);

                            // 滚动到底部时只触发一次下一页加载
                            if (sv.getHeight() + sv.getScrollY() == contentView.getHeight()) {
                                hitCount++;
                                if (hitCount == 1) {
                                    loadNextCommentPage();
                                }
                            } else {
                                hitCount = 0;
                            }
                        }
                    });
                }

                hideLoading();
            }

            @Override
            public void onFailure(String message, Throwable detail) {
                // A "disconnect" message maps to the no-network string; other failures show the
                // exception text, and a failure without one shows nothing.
                if ("disconnect".equals(message)) {
                    ToastUtil.showRes(OfflineCourseDeatilActivity.this, R.string.err_txt_no_net);
                } else if (detail != null) {
                    ToastUtil.show(OfflineCourseDeatilActivity.this, detail.getMessage());
                }

                hideLoading();
            }
        });
    }

    private void updateCollectState(CourseInfo course) {
        // Collect status 0 means not collected; any other value is shown as collected.
        if (course.getCollectStatus() == 0) {
            ivCollect.setImageResource(R.mipmap.img_status_uncollect);
            txtCollect.setText(R.string.offline_status_uncollect);
        } else {
            ivCollect.setImageResource(R.mipmap.img_status_collect);
            txtCollect.setText(R.string.offline_status_collect);
        }
    }

    private void updateBuyButton() {
        // Once the user has access the buy button is hidden and the collect button takes weight 2
        // to fill the space; nothing here shows the buy button again.
        if (canComment()) {
            layoutBuy.setVisibility(View.GONE);

            {
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) layoutCollect.getLayoutParams();
                param.weight = 2;
                layoutCollect.setLayoutParams(param);
            }
        }
    }

    /**
     * 显示课程
     */
    private void bindCourse(CourseInfo data) {
        // Stored before anything else because listeners set up below and canComment read this
        // field later.
        this.course = data;

        mLlVideo.setVisibility(View.VISIBLE);
        layoutTop.setVisibility(View.VISIBLE);
        layoutBottom.setVisibility(View.VISIBLE);

        toolBar.setTitle(data.getTitle());

        updateBuyButton();

        int hPadding = SizeUtils.dp2px(4);
        int vPadding = SizeUtils.dp2px(2);

        TextView txt;

        DecimalFormat df = new DecimalFormat("#.##");
        double price = data.getJifenPrice();
        double zhihuidou = data.getZhihuidouPrice();

        // A course with neither price is treated as free level 0, which also makes canComment
        // grant access without login.
        if (price == 0 && zhihuidou == 0) {
            data.setFreeLevel(0);
        }

        // Cleared so a rebind after login does not stack duplicate tags.
        layoutTag.removeAllViews();

        // Prices are formatted with at most two decimals, so 12.50 shows as 12.5 and 3.0 as 3.
        if (price > 0) {
            txt = new TextView(this);
            txt.setTextColor(0xffffffff);
            txt.setBackgroundResource(R.color.orange);
            txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.rightMargin = hPadding;
            txt.setPadding(hPadding, vPadding, hPadding, vPadding);
            txt.setLayoutParams(param);

            txt.setText(df.format(price) + getResources().getString(R.string.activity_recommend_jifen));

            layoutTag.addView(txt);
        }

        if (zhihuidou > 0) {
            txt = new TextView(this);
            txt.setTextColor(0xffffffff);
            txt.setBackgroundResource(R.color.orange);
            txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.rightMargin = hPadding;
            txt.setPadding(hPadding, vPadding, hPadding, vPadding);
            txt.setLayoutParams(param);

            txt.setText(df.format(zhihuidou) + getResources().getString(R.string.activity_student_txt_zhihuidou));

            layoutTag.addView(txt);
        }

        // 免费等级
        if (data.getFreeLevel() == 0) {
            // A free course drops any price tags added above and shows only the free tag.
            layoutTag.removeAllViews();

            txt = new TextView(this);
            txt.setTextColor(0xffffffff);
            txt.setBackgroundResource(R.color.green);
            txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.rightMargin = hPadding;
            txt.setPadding(hPadding, vPadding, hPadding, vPadding);
            txt.setLayoutParams(param);

            txt.setText(R.string.offline_course_tag_free_lvl_0);

            layoutTag.addView(txt);

            // 免费课程显示分享按钮
            toolBar.setRightBg(R.mipmap.img_share);
            toolBar.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareManager.ShareParams params = new ShareManager.ShareParams();

                    params.title = course.getTitle();
                    params.text = course.getIntro();
                    params.image = new com.umeng.socialize.media.d_2(OfflineCourseDeatilActivity.this, FormatUtil.getImageUrl(course.getCover(), ImageSpec.ImageMode.With_150));
                    params.url = course.getVideoUrl();

                    ShareManager.getInstance(getApplicationContext()).share(OfflineCourseDeatilActivity.this, OfflineCourseDeatilActivity.this, params, c_2.WEIXIN, c_2.WEIXIN_CIRCLE, c_2.QQ, c_2.QZONE);
                }
            });
        } else if (data.getFreeLevel() == 1) {
            txt = new TextView(this);
            txt.setTextColor(0xffffffff);
            txt.setBackgroundResource(R.color.blue);
            txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.rightMargin = hPadding;
            txt.setPadding(hPadding, vPadding, hPadding, vPadding);
            txt.setLayoutParams(param);

            txt.setText(R.string.offline_course_tag_free_lvl_1);

            layoutTag.addView(txt);
        } else if (data.getFreeLevel() == 2) {
            txt = new TextView(this);
            txt.setTextColor(0xffffffff);
            txt.setBackgroundResource(R.color.yellow);
            txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.rightMargin = hPadding;
            txt.setPadding(hPadding, vPadding, hPadding, vPadding);
            txt.setLayoutParams(param);

            txt.setText(R.string.offline_course_tag_free_lvl_2);

            layoutTag.addView(txt);
        }

        txtTitle.setText(data.getTitle());
        txtIntro.setText(getResources().getString(R.string.offline_course_intro, data.getIntro()));
        txtAuthor.setText(getResources().getString(R.string.offline_course_author, data.getAuthor()));

        updateCollectState(data);

        // Not logged in opens the login screen; otherwise the request asks for the opposite of the
        // current collect status.
        layoutCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.getInstance(OfflineCourseDeatilActivity.this).getUser() == null) {
                    ActivityUtils.startActivity(OfflineCourseDeatilActivity.this, LoginActivity.class);
                } else {
                    CollectRequest request = new CollectRequest();
                    request.setCourseId(course.getId());

                    if (course.getCollectStatus() == 0) {
                        request.setStatus(1);
                    } else {
                        request.setStatus(0);
                    }

                    ApiClient2.getInstance(getApplicationContext()).collectCourse(request, new ResultCallback<Void>() {
                        @Override
                        public void onSuccess(Void data) {
                            // The local status is flipped only after the server accepts the
                            // change, and the icon and text are refreshed from it.
                            if (course.getCollectStatus() == 0) {
                                course.setCollectStatus(1);
                                showToast("收藏成功");
                            } else {
                                course.setCollectStatus(0);
                                showToast("取消收藏");
                            }

                            updateCollectState(course);
                        }

                        @Override
                        public void onFailure(String message, Throwable detail) {

                        }
                    });
                }
            }
        });

        // Standard definition is added before high definition, and empty or null URLs are skipped,
        // so the list may hold zero, one or two sources.
        List<VideoSource> sources = new ArrayList<>();
        String url = data.getVideoUrl();
        if (url != null && url.length() > 0) {
            sources.add(new VideoSource("标清", url));
        }

        url = data.getHdVideoUrl();
        if (url != null && url.length() > 0) {
            sources.add(new VideoSource("高清", url));
        }

        videoPlayer.setSource(sources, true, data.getTitle());


        thumbView = new ImageView(this);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        v.a(this).a(FormatUtil.getImageUrl(data.getCover(), ImageSpec.ImageMode.With_500)).h()
                .a(thumbView);

        // bindCourse runs again after login, so the previous orientation listener is released
        // before a new helper is made.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils(this, videoPlayer);
        // Rotation follows the sensor only after the video is prepared; onPrepared enables it.
        orientationUtils.setEnable(false);

        videoPlayer.setIsTouchWiget(true);
        videoPlayer.setRotateViewAuto(true);
        videoPlayer.setLockLand(false);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setThumbImageView(thumbView);
        videoPlayer.setNeedLockFull(false);
        videoPlayer.setSeekRatio(1);

        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The orientation helper rotates the screen before the player opens its fullscreen
                // window.
                orientationUtils.resolveByClick();
                videoPlayer.startWindowFullscreen(OfflineCourseDeatilActivity.this, true, true);
            }
        });

        videoPlayer.setStandardVideoAllCallBack(new VideoPlayCallback() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                orientationUtils.setEnable(true);
                videoPrepared = true;
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }
        });

        // Locking the player turns off sensor rotation, unlocking turns it back on.
        videoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        });

        videoPlayer.setThumbPlay(true);
        // Playback is allowed to start only when canComment grants access, using the same rule as
        // posting comments.
        videoPlayer.setPreStartBtn(new PreStartChecker() {
            @Override
            public boolean canStart() {
                return canComment();
            }
        });

        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The title and back button are hidden in the inline player; the toolbar provides them.
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
    }

    private MediaMetadataRetriever retriever;

    /**
     * 是否有权限观看及评论课程
     */
    private boolean canComment() {
        // 免费课程
        if (course != null && course.getFreeLevel() == 0) {
            return true;
        }

        UserInfo user = UserManager.getInstance(getApplicationContext()).getUser();
        if (user == null || course == null) {
            return false;
        }

        // 付费课程
        if (course.getFreeLevel() != -1) {
            // 用户级别足够
            if (user.getLevel() >= course.getFreeLevel()) {
                return true;
            }
        }

        // 已购买
        if (course.getBuyStatus() != 0) {
            return true;
        }

        return false;
    }

    private void initViews() {
        // Views must be bound before anything below touches them.
        ButterKnife.bind(this);

        if (courseName != null && courseName.length() > 0) {
            toolBar.setTitle(courseName);
        }

        // 按 16:9 设置播放器高度
        videoPlayer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int width = videoPlayer.getWidth();
                int height = width * 9 / 16;

                ViewGroup.LayoutParams param = videoPlayer.getLayoutParams();
                if (param == null) {
                    param = new ViewGroup.LayoutParams(width, height);
                } else {
                    param.height = height;
                }

                videoPlayer.setLayoutParams(param);
                videoPlayer.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);

        OfflineCourseCommentAdapter adapter = new OfflineCourseCommentAdapter(this);
        rvList.setAdapter(adapter);

        srl.setColorSchemeColors(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary));
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets the shared query to the first page so the response replaces the
                // list.
                commentQuery.setPage(commentPage);
                loadComments(commentQuery);
            }
        });

        loadCourse(true);
    }

    @Override
    public void onBackPressed() {
        // Restores portrait first; if the player was in its fullscreen window, leaving that
        // consumes the back press instead of finishing the activity.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }

        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // currentPlayer picks the fullscreen window player when one exists, so the visible player
        // is paused and resumed.
        currentPlayer().onVideoPause();
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        currentPlayer().onVideoResume();
        super.onResume();

        paused = false;

        // The login receiver is registered on the first resume only and unregistered in onDestroy;
        // a login reloads the course without redoing comment setup.
        if (loginReceiver == null) {
            loginReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    loadCourse(false);
                }
            };

            IntentFilter filter = new IntentFilter();
            filter.addAction("user.login.success");
            registerReceiver(loginReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AudioPlayerManager.getInstance().stop();

        // The player is released only if a video was prepared.
        if (videoPrepared) {
            currentPlayer().release();
        }

        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }

        if (retriever != null) {
            retriever.release();
            retriever = null;
        }

        if (loginReceiver != null) {
            unregisterReceiver(loginReceiver);
            loginReceiver = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation is passed to the player only while a prepared video is not paused.
        if (videoPrepared && !paused) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils);
        }
    }

    private GSYVideoPlayer currentPlayer() {
        if (videoPlayer.getFullWindowPlayer() != null) {
            return videoPlayer.getFullWindowPlayer();
        }

        return videoPlayer;
    }

    @OnClick(R.id.layout_buy)
    public void onClickBuy(View view) {
        if (UserManager.getInstance(this).getUser() == null) {
            ActivityUtils.startActivity(this, LoginActivity.class);
        } else {
            final ActionDialog dialog = new ActionDialog(this);
            SelectOffineCourseBuyTypeView content = new SelectOffineCourseBuyTypeView(this);
            // If one price is not positive the other payment type is preselected; when both are
            // zero both calls run and the last one leaves the first price type selected.
            if (course.getJifenPrice() <= 0) {
                content.selectZhihuidou();
            }

            if (course.getZhihuidouPrice() <= 0) {
                content.selectJifen();
            }

            content.setSelectBuyTypeListener(new SelectOffineCourseBuyTypeView.OnBuyTypeSelectedListener() {
                @Override
                public void onBuyTypeSelected(int buyType) {
                    // -1 means no payment type is chosen; the dialog stays open with a prompt.
                    if (buyType == -1) {
                        showToast("请选择支付方式");
                        return;
                    } else {
                        dialog.dismiss();

                        BuyCourseRequest request = new BuyCourseRequest();
                        request.setCourseId(course.getId());
                        request.setBuyType(buyType);

                        showLoading();
                        ApiClient2.getInstance(getApplicationContext()).buyCourse(request, new ResultCallback<Void>() {
                            @Override
                            public void onSuccess(Void data) {
                                // On success the course is marked bought and collected locally,
                                // which hides the buy button and updates the collect icon without
                                // reloading.
                                course.setBuyStatus(1);
                                course.setCollectStatus(1);

                                updateBuyButton();
                                updateCollectState(course);

                                ToastUtil.show(OfflineCourseDeatilActivity.this, "成功购买课程");

                                hideLoading();
                            }

                            @Override
                            public void onFailure(String message, Throwable detail) {
                                if ("disconnect".equals(message)) {
                                    ToastUtil.show(OfflineCourseDeatilActivity.this, OfflineCourseDeatilActivity.this.getResources().getString(R.string.err_txt_no_net));
                                } else if (detail != null) {
                                    ToastUtil.show(OfflineCourseDeatilActivity.this, detail.getMessage());
                                }

                                hideLoading();
                            }
                        });
                    }
                }
            });

            dialog.setContentView(content);
            dialog.show();
        }
    }

    @OnClick(R.id.layout_my_comment)
    public void onClickComment(View view) {
        // Login comes first; a logged-in user without access gets a permission tip instead of the
        // comment screen.
        if (UserManager.getInstance(this).getUser() == null) {
            ActivityUtils.startActivity(this, LoginActivity.class);
        } else if (canComment()) {
            Intent i = new Intent(this, OfflineCourseCommentActivity.class);
            i.putExtra("id", courseId);
            // Request code 100 is matched in onActivityResult to reload comments after posting.
            startActivityForResult(i, 100);
        } else {
            showToastRes(R.string.tip_not_comment_permission);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the share API so its callbacks below can fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // A posted comment resets the query to the first page and reloads, so the new comment
        // appears.
        if (requestCode == 100 && resultCode == android.app.Activity.RESULT_OK) {
            commentQuery.setPage(commentPage);
            loadComments(commentQuery);
        }
    }

    @Override
    public void onStart(c_2 platform) {

    }

    @Override
    public void onResult(c_2 platform) {
        // Of the share callbacks, only a successful share gives feedback; start, error and cancel
        // do nothing.
        showToastRes(R.string.tip_share_success);
    }

    @Override
    public void onError(c_2 platform, Throwable t) {

    }

    @Override
    public void onCancel(c_2 platform) {

    }
}

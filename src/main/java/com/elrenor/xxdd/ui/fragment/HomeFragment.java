/*
 * Builds the home screen from a banner, two recommended classes, three school-style entries and a
 * grid of menu tiles. onViewCreated binds the views, runs initViews and then starts loadHomeData.
 * initViews sizes the banner, squares the tiles, wires the banner and refresh listeners, and fills
 * the class and style sections from cached lists. loadHomeData fires three independent DataLoader
 * requests plus a sign-status request, and their callbacks refill the sections as each reply
 * arrives. The same callbacks, and the pull-to-refresh callback a(boolean), all change the refresh
 * layout, the loading indicator and the visibility of the top and bottom menus, so the final state
 * depends on which reply lands last. The tile click handlers send users who are not logged in to
 * LoginActivity before opening any tile that needs an account.
 */
package com.elrenor.xxdd.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.aa;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.c.a.v;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.model.home.BannerItem;
import com.elrenor.xxdd.model.home.RecommendClassItem;
import com.elrenor.xxdd.model.home.SchoolStyleItem;
import com.elrenor.xxdd.model.user.UserInfo;
import com.elrenor.xxdd.model.user.UserSignStatus;
import com.elrenor.xxdd.app.JPushCustomReceiver;
import com.elrenor.xxdd.manager.DataLoader;
import com.elrenor.xxdd.manager.ImageSpec;
import com.elrenor.xxdd.manager.UserManager;
import com.elrenor.xxdd.api.home.BannerRequest;
import com.elrenor.xxdd.api.home.RecommendClassRequest;
import com.elrenor.xxdd.api.home.SchoolStyleRequest;
import com.elrenor.xxdd.ui.ConfirmDialog;
import com.elrenor.xxdd.ui.CustomMaterialSmoothRefreshLayout;
import com.elrenor.xxdd.ui.UserHomeworkUndoDialog;
import com.elrenor.xxdd.ui.activity.DaoShuoRenShengActivity;
import com.elrenor.xxdd.ui.activity.DiaryListActivity;
import com.elrenor.xxdd.ui.activity.EveryDaySignActivity;
import com.elrenor.xxdd.ui.activity.Homework100DayActivity;
import com.elrenor.xxdd.ui.activity.HopePublicWelfareListActivity;
import com.elrenor.xxdd.ui.activity.JifenExchangeActivity;
import com.elrenor.xxdd.ui.activity.LoginActivity;
import com.elrenor.xxdd.ui.activity.SchoolClassDetailActivity;
import com.elrenor.xxdd.ui.activity.SchoolDivisionActivity;
import com.elrenor.xxdd.ui.activity.SchoolInformationActivity;
import com.elrenor.xxdd.ui.activity.SchoolSportsActivity;
import com.elrenor.xxdd.ui.activity.StarStudentListActivity;
import com.elrenor.xxdd.ui.activity.cardCoupon.CardCouponsListActivity;
import com.elrenor.xxdd.util.callback.ResultCallback;
import com.elrenor.xxdd.util.transform.RoundedCornersTransform;
import com.elrenor.xxdd.util.extra.CacheUtils;
import com.elrenor.xxdd.util.extra.FormatUtil;
import com.elrenor.xxdd.util.extra.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.dkzwm.smoothrefreshlayout.e_2;

import pl.droidsonroids.gif.GifImageView;

/**
 * 首页
 */

public class HomeFragment extends BaseFragment
        implements BGABanner.a_2<ImageView, BannerItem>, BGABanner.c_2<ImageView, BannerItem>, e_2.g {

    /**
     * The fragment registers itself as this layout's refresh listener in initViews, so pulling
     * down calls a(boolean) below.
     */
    @BindView(R.id.refreshLayout)
    CustomMaterialSmoothRefreshLayout refreshLayout;

    // banner
    @BindView(R.id.banner)
    BGABanner bgaBanner;

    /**
     * These eight tile images (gongyi through card coupon) each get a SquareOnPreDrawListener in
     * initViews that makes their height equal to their measured width.
     */
    @BindView(R.id.iv_gongyi)
    ImageView ivGongyi;

    @BindView(R.id.iv_jifen2book)
    ImageView ivJifen2book;

    @BindView(R.id.iv_diary)
    ImageView ivDiary;

    @BindView(R.id.iv_homework)
    ImageView ivHomework;

    @BindView(R.id.iv_say_life)
    ImageView ivSayLife;

    @BindView(R.id.iv_start_students)
    ImageView ivStartStudent;

    @BindView(R.id.iv_everyday_sign)
    ImageView ivEveryDaySign;

    @BindView(R.id.iv_card_coupon)
    ImageView ivCardCoupon;

    /**
     * Set to the unsigned animation when the logged-in user has not signed today; cleared with
     * resource 0 when they have.
     */
    @BindView(R.id.gif_user_unsign)
    GifImageView gifImageView;

    /**
     * Made visible by a successful recommend-class load, but bindRecommendClasses hides it again
     * when fewer than two classes arrive.
     */
    @BindView(R.id.layout_hot_class)
    View layoutHotClass;

    /**
     * Made visible by a successful school-style load; the inner layoutSchoolStyle is what
     * bindSchoolStyles hides when there are fewer than four entries.
     */
    @BindView(R.id.layout_hot_style)
    View layoutHotStyle;


    // 推荐课程
    @BindView(R.id.recommend_class_pic1)
    ImageView ivRecommendClass1;

    @BindView(R.id.recommend_class_title1)
    TextView txtRecommendClassTitle1;

    @BindView(R.id.recommend_class_desc1)
    TextView txtRecommendClassDesc1;

    @BindView(R.id.layout_recommend_1)
    View layoutRecommend1;

    @BindView(R.id.recommend_class_pic2)
    ImageView ivRecommendClass2;

    @BindView(R.id.recommend_class_title2)
    TextView txtRecommendClassTitle2;

    @BindView(R.id.recommend_class_desc2)
    TextView txtRecommendClassDesc2;

    @BindView(R.id.layout_recommend_2)
    View layoutRecommend2;

    // 校园风采
    @BindView(R.id.iv_school_style_pic1)
    ImageView ivSchoolStyle1;

    @BindView(R.id.txt_school_style_title1)
    TextView txtSchiilStyleTitle1;

    @BindView(R.id.txt_school_style_desc1)
    TextView txtSchoolStyleDesc1;

    @BindView(R.id.txt_school_style_time1)
    TextView txtSchoolStyleTime1;

    @BindView(R.id.layout_school_1)
    View layoutSchool1;

    // 校园风采 2
    @BindView(R.id.iv_school_style_pic2)
    ImageView ivSchoolStyle2;

    @BindView(R.id.txt_school_style_title2)
    TextView txtSchiilStyleTitle2;

    @BindView(R.id.txt_school_style_desc2)
    TextView txtSchoolStyleDesc2;

    @BindView(R.id.txt_school_style_time2)
    TextView txtSchoolStyleTime2;

    @BindView(R.id.layout_school_2)
    View layoutSchool2;

    // 校园风采 3
    @BindView(R.id.iv_school_style_pic3)
    ImageView ivSchoolStyle3;

    @BindView(R.id.txt_school_style_title3)
    TextView txtSchiilStyleTitle3;

    @BindView(R.id.txt_school_style_desc3)
    TextView txtSchoolStyleDesc3;

    @BindView(R.id.txt_school_style_time3)
    TextView txtSchoolStyleTime3;

    @BindView(R.id.layout_school_3)
    View layoutSchool3;

    @BindView(R.id.layout_school_style)
    View layoutSchoolStyle;

    /**
     * Hidden in initViews and by every load failure; only a school-style success while connected
     * shows it and the bottom menu again.
     */
    @BindView(R.id.ll_top_menu)
    LinearLayout mLlTopMenu;

    @BindView(R.id.rl_bottom_menu)
    RelativeLayout mRlBottomMenu;

    /**
     * Obtained in onCreate, before any view exists, so loadHomeData can use it as soon as
     * onViewCreated runs.
     */
    DataLoader dataRepository;

    View rootView;

    /**
     * banner 高度
     */
    int bannerHeight;

    UserHomeworkUndoDialog homeworkUndoDialog;

    @Override
    public void onCreate(@aa Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContext() is non-null here because onCreate runs after the fragment is attached.
        dataRepository = DataLoader.getInstance(getContext());
    }

    @aa
    @Override
    public View onCreateView(LayoutInflater inflater, @aa ViewGroup container, @aa Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @aa Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initViews, which reads the @BindView fields; calling initViews first
        // would leave them null.
        ButterKnife.bind(this, view);
        initViews();
        showLoading();
        // The loading indicator is shown first and stays up until the first of the three request
        // callbacks calls hideLoading.
        loadHomeData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Push binding is redone each time the fragment is shown again, not when it is hidden.
        if (!hidden) {
            registerPush();
        }
    }

    /**
     * push bind
     */
    public void registerPush() {
        JPushCustomReceiver.bindPush(getActivity());
    }

    /**
     * Empty implementation of the other refresh-listener callback; only a(boolean) reacts.
     */
    @Override
    public void b() {
        // do nothing
    }

    /**
     * This is the pull-to-refresh callback. With no connection a toast is shown, the refresh is
     * completed and the current content is kept. isRefresh is not read.
     */
    @Override
    public void a(boolean isRefresh) {
        // Checking the connection first avoids three network requests that would all reach their
        // failure callbacks and hide the menus.
        if (NetworkUtils.isConnected()) {
            loadHomeData();
        } else {
            ToastUtil.show(getContext(), R.string.err_txt_no_net);
            refreshLayout.g();
        }
    }

    /**
     * 页面加载banner等数据
     */
    private void loadHomeData() {
        // banner
        dataRepository.load(new BannerRequest(), new ResultCallback<List<BannerItem>>() {
            @Override
            public void onSuccess(List<BannerItem> data) {
                // A reply can arrive after the fragment is detached, so every callback touches
                // views only while isAdded() is true.
                if (isAdded()) {
                    // An empty reply gets one placeholder item with id "-1", so the banner always
                    // has one page and the adapter method a(...) still runs; the returned list
                    // itself is modified.
                    if (data.size() == 0) {
                        BannerItem bannerItem = new BannerItem();
                        bannerItem.setId("-1");
                        data.add(bannerItem);
                    }
                    // Passing the list makes the banner call this fragment's a(...) for each item,
                    // which loads that item's image.
                    bgaBanner.a(data, null);
                    refreshLayout.g();

                    // All three request callbacks call hideLoading, so the first reply to arrive,
                    // success or failure, removes the indicator.
                    hideLoading();
                }
            }

            @Override
            public void onFailure(String message, Throwable exception) {
                if (isAdded()) {
                    // 异常情况下显示一条空数据
                    List<BannerItem> data = new ArrayList<>();
                    BannerItem bannerItem = new BannerItem();
                    bannerItem.setId("-1");
                    data.add(bannerItem);
                    bgaBanner.a(data, null);
                    refreshLayout.g();

                    // A banner failure hides both menus even if the school-style reply has already
                    // shown them.
                    mLlTopMenu.setVisibility(View.GONE);
                    mRlBottomMenu.setVisibility(View.GONE);

                    hideLoading();
                }
            }
        });

        // 推荐课程

        dataRepository.load(new RecommendClassRequest(), new ResultCallback<List<RecommendClassItem>>() {
            @Override
            public void onSuccess(final List<RecommendClassItem> data) {
                if (isAdded()) {
                    // The section is shown before binding; bindRecommendClasses then decides
                    // whether it stays visible based on the item count.
                    layoutHotClass.setVisibility(View.VISIBLE);

                    bindRecommendClasses(data);
                    refreshLayout.g();

                    hideLoading();
                }
            }

            @Override
            public void onFailure(String message, Throwable exception) {
                if (isAdded()) {
                    refreshLayout.g();

                    mLlTopMenu.setVisibility(View.GONE);
                    mRlBottomMenu.setVisibility(View.GONE);

                    hideLoading();
                }
            }
        });

        // 校园风采
        dataRepository.load(new SchoolStyleRequest(), new ResultCallback<List<SchoolStyleItem>>() {
            @Override
            public void onSuccess(final List<SchoolStyleItem> data) {
                if (isAdded()) {
                    layoutHotStyle.setVisibility(View.VISIBLE);

                    bindSchoolStyles(data);
                    refreshLayout.g();

                    // Menu visibility follows the connection state at the moment this reply
                    // arrives, which covers a reply served while offline.
                    if (NetworkUtils.isConnected()) {
                        mLlTopMenu.setVisibility(View.VISIBLE);
                        mRlBottomMenu.setVisibility(View.VISIBLE);
                    } else {
                        // 沒有网络则隐藏
                        mLlTopMenu.setVisibility(View.GONE);
                        mRlBottomMenu.setVisibility(View.GONE);
                    }

                    hideLoading();
                }
            }

            @Override
            public void onFailure(String message, Throwable exception) {
                if (isAdded()) {
                    refreshLayout.g();

                    mLlTopMenu.setVisibility(View.GONE);
                    mRlBottomMenu.setVisibility(View.GONE);

                    hideLoading();
                }
            }
        });


        // 每日签到 状态
        loadUserSignStatus();
    }

    /**
     * 获取每日签到状态
     */
    public void loadUserSignStatus() {
        // Sign status is requested only for a logged-in user; with no user the gif keeps whatever
        // image it already had.
        UserInfo userInfo = UserManager.getInstance(getContext()).getUser();
        if (null != userInfo) {
            // 登陆状态下执行
            UserManager.getInstance(getContext()).loadSignStatus(new ResultCallback<UserSignStatus>() {
                @Override
                public void onSuccess(UserSignStatus clazz) {
                    // When signed, resource 0 clears the image instead of loading another
                    // drawable. A failure is ignored and leaves the current image in place.
                    if (!clazz.isSigned()) {
                        gifImageView.setImageResource(R.mipmap.gif_user_unsign);
                    } else {
                        gifImageView.setImageResource(0);
                    }
                }

                @Override
                public void onFailure(String message, Throwable exception) {
                }
            });
        }
    }

    /**
     * 绑定校园风采视图
     *
     * @param data
     */
    private void bindSchoolStyles(final List<SchoolStyleItem> data) {
        // Needs at least four entries. The three slots show data[0], data[3] and data[2] in that
        // order, and data[1] is not displayed. A null or shorter list hides the whole section.
        if (data != null && data.size() >= 4) {
            // Pattern gives month-day and 24-hour hour:minute; getTime() is treated as epoch
            // milliseconds by the Date constructor.
            final SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");

            layoutSchoolStyle.setVisibility(View.VISIBLE);

            // 第一个item
            final SchoolStyleItem schoolStyleItem1 = data.get(0);

            // The title views of this section are never set here; only the description and the
            // time are filled in.
            txtSchoolStyleDesc1.setText(schoolStyleItem1.getDescription());
            txtSchoolStyleTime1.setText(sdf.format(new Date(schoolStyleItem1.getTime())));

            // Slot one uses the big placeholder, the other two use the small one; every slot gets
            // a 3 dp rounded-corner transform. The URL comes from FormatUtil.buildImageUrl on the
            // item's image path.
            v.a(getContext())
                    .a(Uri.parse(FormatUtil.buildImageUrl(schoolStyleItem1.getImagePath())))
                    .a(R.mipmap.placeholder_school_style_big)
                    .b()
                    .a(new RoundedCornersTransform(SizeUtils.dp2px(3), 0))
                    .a(ivSchoolStyle1);

            // Each slot opens a fixed activity no matter which item it shows: slot one
            // SchoolSportsActivity, slot two SchoolDivisionActivity, slot three
            // SchoolInformationActivity.
            layoutSchool1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.startActivity(getActivity(), SchoolSportsActivity.class);
                }
            });

            // 第二个item，显示data中的第四个item
            final SchoolStyleItem schoolStyleItem2 = data.get(3);
            txtSchoolStyleDesc2.setText(schoolStyleItem2.getDescription());
            txtSchoolStyleTime2.setText(sdf.format(new Date(schoolStyleItem2.getTime())));

            v.a(getContext())
                    .a(Uri.parse(FormatUtil.buildImageUrl(schoolStyleItem2.getImagePath())))
                    .a(R.mipmap.placeholder_school_style_small)
                    .a(new RoundedCornersTransform(SizeUtils.dp2px(3), 0))
                    .a(ivSchoolStyle2);

            layoutSchool2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.startActivity(getActivity(), SchoolDivisionActivity.class);
                }
            });

            // 第三个item，显示data中的第3个item
            final SchoolStyleItem schoolStyleItem3 = data.get(2);

            txtSchoolStyleDesc3.setText(schoolStyleItem3.getDescription());
            txtSchoolStyleTime3.setText(sdf.format(new Date(schoolStyleItem3.getTime())));

            v.a(getContext())
                    .a(Uri.parse(FormatUtil.buildImageUrl(schoolStyleItem3.getImagePath())))
                    .a(R.mipmap.placeholder_school_style_small)
                    .a(new RoundedCornersTransform(SizeUtils.dp2px(3), 0))
                    .a(ivSchoolStyle3);

            layoutSchool3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.startActivity(getActivity(), SchoolInformationActivity.class);
                }
            });
        } else {
            layoutSchoolStyle.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定推荐课程
     *
     * @param data
     */
    private void bindRecommendClasses(List<RecommendClassItem> data) {
        // With two or more items only data[0] and data[1] are shown; any extras are ignored.
        if (data != null && data.size() >= 2) {
            // 第一个
            final RecommendClassItem recommend1 = data.get(0);
            v.a(getContext())
                    .a(Uri.parse(FormatUtil.buildImageUrl(recommend1.getImagePath())))
                    .b()
                    .a(new RoundedCornersTransform(SizeUtils.dp2px(3), 0))
                    .a(ivRecommendClass1);
            txtRecommendClassTitle1.setText(recommend1.getTitle());
            txtRecommendClassDesc1.setText(recommend1.getDescription());

            layoutRecommend1.setVisibility(View.VISIBLE);
            layoutRecommend1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The detail screen receives the clicked class's id and its title as the name,
                    // both read from the captured item when the click happens.
                    bundle.putString(SchoolClassDetailActivity.EXTRA_CLASS_ID, recommend1.getId());
                    bundle.putString(SchoolClassDetailActivity.EXTRA_CLASS_NAME, recommend1.getTitle());
                    ActivityUtils.startActivity(bundle, getActivity(), SchoolClassDetailActivity.class);
                }
            });

            // 第二个
            final RecommendClassItem recommend2 = data.get(1);
            v.a(getContext())
                    .a(Uri.parse(FormatUtil.buildImageUrl(recommend2.getImagePath())))
                    .b()
                    .a(new RoundedCornersTransform(SizeUtils.dp2px(3), 0))
                    .a(ivRecommendClass2);
            txtRecommendClassTitle2.setText(recommend2.getTitle());
            txtRecommendClassDesc2.setText(recommend2.getDescription());

            layoutRecommend2.setVisibility(View.VISIBLE);
            layoutRecommend2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString(SchoolClassDetailActivity.EXTRA_CLASS_ID, recommend2.getId());
                    bundle.putString(SchoolClassDetailActivity.EXTRA_CLASS_NAME, recommend2.getTitle());
                    ActivityUtils.startActivity(bundle, getActivity(), SchoolClassDetailActivity.class);
                }
            });
        } else {
            // With fewer than two items the whole hot-class section is hidden, even though exactly
            // one item is still bound into slot one below.
            layoutHotClass.setVisibility(View.GONE);

            // Null or an empty list binds nothing, so slot views keep any earlier content, such as
            // the cached data bound in initViews.
            if (data != null && data.size() == 1) {
                // 第一个
                final RecommendClassItem recommend1 = data.get(0);
                v.a(getContext())
                        .a(Uri.parse(FormatUtil.buildImageUrl(recommend1.getImagePath())))
                        .b()
                        .a(new RoundedCornersTransform(SizeUtils.dp2px(3), 0))
                        .a(ivRecommendClass1);

                txtRecommendClassTitle1.setText(recommend1.getTitle());
                txtRecommendClassDesc1.setText(recommend1.getDescription());

                layoutRecommend1.setVisibility(View.VISIBLE);
                layoutRecommend1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString(SchoolClassDetailActivity.EXTRA_CLASS_ID, recommend1.getId());
                        bundle.putString(SchoolClassDetailActivity.EXTRA_CLASS_NAME, recommend1.getTitle());
                        ActivityUtils.startActivity(bundle, getActivity(), SchoolClassDetailActivity.class);
                    }
                });
            }
        }
    }

    /**
     * 页面视图组建初始化
     */
    private void initViews() {
        // Both menus start hidden; only a school-style success while connected reveals them.
        mLlTopMenu.setVisibility(View.GONE);
        mRlBottomMenu.setVisibility(View.GONE);

        // banner
        bannerHeight = ScreenUtils.getScreenWidth() / 2;
        // Banner height is half the screen width, for example a 1080 px wide screen gives a 540 px
        // tall banner, a 2:1 frame.
        ViewGroup.LayoutParams layoutParams = bgaBanner.getLayoutParams();
        layoutParams.height = bannerHeight;
        bgaBanner.setLayoutParams(layoutParams);


        // 计算正方形控件边长
        ivGongyi.getViewTreeObserver().addOnPreDrawListener(new SquareOnPreDrawListener(ivGongyi));
        // Each tile gets its own listener, which removes itself after the first pass in which its
        // width is known.
        ivJifen2book.getViewTreeObserver().addOnPreDrawListener(new SquareOnPreDrawListener(ivJifen2book));

        ivDiary.getViewTreeObserver().addOnPreDrawListener(new SquareOnPreDrawListener(ivDiary));
        ivHomework.getViewTreeObserver().addOnPreDrawListener(new SquareOnPreDrawListener(ivHomework));

        ivSayLife.getViewTreeObserver().addOnPreDrawListener(new SquareOnPreDrawListener(ivSayLife));
        ivStartStudent.getViewTreeObserver().addOnPreDrawListener(new SquareOnPreDrawListener(ivStartStudent));

        ivEveryDaySign.getViewTreeObserver().addOnPreDrawListener(new SquareOnPreDrawListener(ivEveryDaySign));
        ivCardCoupon.getViewTreeObserver().addOnPreDrawListener(new SquareOnPreDrawListener(ivCardCoupon));

        // 构建轮播广告接口
        bgaBanner.setAdapter(this);
        // The banner calls a(...) to fill each page and b(...) when a page is tapped.
        bgaBanner.setDelegate(this);

        // 构建刷新控件
        refreshLayout.setMode(1);
        // The refresh callbacks end up in a(boolean) below, which reloads all sections.
        refreshLayout.setEnablePinContentView(true);
        refreshLayout.setEnableKeepRefreshView(true);
        refreshLayout.setEnablePinRefreshViewWhileLoading(true);
        refreshLayout.setOnRefreshListener(this);

        // 绑定离线缓存的数据
        bindRecommendClasses(CacheUtils.read("hman" + File.separator + "hotSub",
                new com.google.a.c.a_2<List<RecommendClassItem>>() {
                }.b()));
        // This and the cache read above fill both sections from data stored under "hman/hotSub"
        // and "hman/hotStyle", so content appears before any network reply. A missing cache entry
        // reaches the bind methods' else branches and hides the section.
        bindSchoolStyles(CacheUtils.read("hman" + File.separator + "hotStyle",
                new com.google.a.c.a_2<List<SchoolStyleItem>>() {
                }.b()));
    }

    /**
     * 绑定banner的图片
     *
     * @param banner
     * @param view
     * @param bannerItem
     * @param position
     */
    @Override
    public void a(BGABanner banner, ImageView view, BannerItem bannerItem, int position) {
        // Requests a With_Max-sized URL for the banner item's image and shows placeholder_banner
        // while it loads. The "-1" placeholder item takes this path too.
        v.a(getContext())
                .a(Uri.parse(FormatUtil.buildSizedImageUrl(bannerItem.getImageUrl(), ImageSpec.ImageMode.With_Max)))
                .a(R.mipmap.placeholder_banner)
                .b()
                .a(view);
    }

    /**
     * 监听banner点击事件
     *
     * @param banner
     * @param view
     * @param bannerItem
     * @param position
     */
    @Override
    public void b(BGABanner banner, ImageView view, BannerItem bannerItem, int position) {
        if (bannerItem.getLinkUrl() != null && bannerItem.getLinkUrl().trim().length() != 0) {
            String url = bannerItem.getLinkUrl().trim();
            // Links starting with "xxdd" go to FormatUtil.openAppLink; any other scheme, such as
            // http, goes to openWebLink.
            if (url.startsWith("xxdd")) {
                // 应用内链接
                FormatUtil.openAppLink(url, false);
            } else {
                FormatUtil.openWebLink(url, false);
            }
        }
    }

    /**
     * 积分兑换
     *
     * @param view
     */
    @OnClick(R.id.iv_jifen2book)
    public void onClickJifen2Book(View view) {
        ActivityUtils.startActivity(getActivity(), JifenExchangeActivity.class);
    }

    /**
     * 希望公益
     *
     * @param view
     */
    @OnClick(R.id.iv_gongyi)
    public void onClickGongYi(View view) {
        ActivityUtils.startActivity(getActivity(), HopePublicWelfareListActivity.class);
    }

    /**
     * 日记
     *
     * @param view
     */
    @OnClick(R.id.iv_diary)
    public void onClickDiary(View view) {
        // Diary needs an account; without a logged-in user the login screen opens instead.
        if (null == UserManager.getInstance(getContext()).getUser()) {
            ActivityUtils.startActivity(getActivity(), LoginActivity.class);
        } else {
            ActivityUtils.startActivity(getActivity(), DiaryListActivity.class);
        }
    }

    /**
     * 作业 点击事件
     *
     * @param view
     */
    @OnClick(R.id.iv_homework)
    public void onClickHomework(View view) {
        UserInfo userInfo = UserManager.getInstance(getActivity()).getUser();
        // The course check runs before the login check. A logged-in user with courseStatus 0 gets
        // the dialog, no user goes to login, and any other status opens Homework100DayActivity.
        if (userInfo != null && userInfo.getCourseStatus() == 0) {
            // 未参加超元脑课程 不能百日筑基

            final ConfirmDialog dialog = new ConfirmDialog(getActivity());
            dialog.getMessageView().setText("您没有参加超元脑 · 云端智能课程\n不能进行百日筑基的学习");
            dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The confirm button opens the detail screen for a fixed class id and name,
                    // which is the course the dialog says is required.
                    bundle.putString(SchoolClassDetailActivity.EXTRA_CLASS_ID, "8371ced636994436a70279559f68f954");
                    bundle.putString(SchoolClassDetailActivity.EXTRA_CLASS_NAME, "超元脑云端智能课程");
                    ActivityUtils.startActivity(bundle, getActivity(), SchoolClassDetailActivity.class);
                    // The dialog is cancelled after the activity is started, so returning to this
                    // screen does not show it again.
                    dialog.cancel();
                }
            });
            dialog.show();
        } else if (null == UserManager.getInstance(getContext()).getUser()) {
            // 未登录
            ActivityUtils.startActivity(getActivity(), LoginActivity.class);
        } else {
            ActivityUtils.startActivity(getActivity(), Homework100DayActivity.class);
        }
    }

    /**
     * 点击每日签到
     *
     * @param view
     */
    @OnClick(R.id.iv_everyday_sign)
    public void onClickEverydaySign(View view) {
        // Daily sign-in requires login; logged-in users go straight to EveryDaySignActivity.
        if (null == UserManager.getInstance(getContext()).getUser()) {
            // 未登录
            ActivityUtils.startActivity(getActivity(), LoginActivity.class);
        } else {
            ActivityUtils.startActivity(getActivity(), EveryDaySignActivity.class);
        }
    }

    /**
     * 点击领取卡券
     *
     * @param view
     */
    @OnClick(R.id.iv_card_coupon)
    public void onClickCardCoupon(View view) {
        // Card coupons follow the same login gate as the diary and sign-in tiles.
        if (null == UserManager.getInstance(getContext()).getUser()) {
            // 未登录
            ActivityUtils.startActivity(getActivity(), LoginActivity.class);
        } else {
            ActivityUtils.startActivity(getActivity(), CardCouponsListActivity.class);
        }
    }


    /**
     * 明星学生
     *
     * @param view
     */
    @OnClick(R.id.iv_start_students)
    public void onClikcStartStudents(View view) {
        ActivityUtils.startActivity(getActivity(), StarStudentListActivity.class);
    }

    /**
     * 说生活
     *
     * @param view
     */
    @OnClick(R.id.iv_say_life)
    public void onClickDaoShuoRenSheng(View view) {
        ActivityUtils.startActivity(getActivity(), DaoShuoRenShengActivity.class);
    }

    /**
     * 计算view宽度，把view设置为正方形
     */
    private class SquareOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        /**
         * The tile this listener resizes; one listener instance exists per tile.
         */
        private View view;

        public SquareOnPreDrawListener(View view) {
            this.view = view;
        }

        @Override
        public boolean onPreDraw() {
            // Before layout the width is 0. Returning true lets the frame draw and keeps the
            // listener registered, so it tries again before the next frame.
            int width = view.getWidth();
            if (width == 0) {
                return true;
            }
            // For a 240 px wide tile the params become 240 x 240. New params are created only when
            // the view has none.
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(width, width);
            } else {
                lp.width = width;
                lp.height = width;
            }
            // Setting the params requests a new layout, so the square size applies on the
            // following pass.
            view.setLayoutParams(lp);
            // Removing the listener makes the resize happen once; otherwise it would run before
            // every frame.
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            // Returning true lets the current draw continue rather than cancelling it.
            return true;
        }
    }

}

/*
 * Shows a scrolling home screen made of a banner, a menu grid, an offline-activity card, a
 * live-notice card, and course, book and news lists, each filled from its own network request.
 * initData asks the injected presenter for all six sections, and the presenter answers through the
 * HomeView callbacks. Each callback shows or hides its section and builds a fresh layout manager
 * and adapter from the returned list. Data is requested when the view is created, on every resume,
 * and on pull-to-refresh, and only the newest-dynamic callback stops the refresh spinner. The two
 * card callbacks store an id, title and link, which the matching click handler later reads to
 * choose between a native detail screen and a web view.
 */
package com.elrenor.xxdd.module.home.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseFragment;
import com.elrenor.xxdd.app.base.page.WebViewActivity;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.utils.AppExtraUtils;
import com.elrenor.xxdd.app.utils.MyImageUtils;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.module.home.activity.BooksDetailActivity;
import com.elrenor.xxdd.module.home.activity.BooksRecommendActivity;
import com.elrenor.xxdd.module.home.activity.CompanyIntroActivity;
import com.elrenor.xxdd.module.home.activity.CourseChoicenessActivity;
import com.elrenor.xxdd.module.home.activity.CourseSystemActivity;
import com.elrenor.xxdd.module.home.activity.LiveNoticeActivity;
import com.elrenor.xxdd.module.home.activity.NewestDynamicActivity;
import com.elrenor.xxdd.module.home.activity.OfflineActivityActivity;
import com.elrenor.xxdd.module.home.activity.PublicBenefitActivity;
import com.elrenor.xxdd.module.home.adapter.HomeBooksRecommendAdapter;
import com.elrenor.xxdd.module.home.adapter.HomeCourseChoicenessAdapter;
import com.elrenor.xxdd.module.home.adapter.HomeMenuAdapter;
import com.elrenor.xxdd.module.home.adapter.NewestDynamicAdapter;
import com.elrenor.xxdd.module.home.injector.module.HomeModule;
import com.elrenor.xxdd.module.home.model.response.BannerResponse;
import com.elrenor.xxdd.module.home.model.response.BooksRecommendListResponse;
import com.elrenor.xxdd.module.home.model.response.LiveNoticeResponse;
import com.elrenor.xxdd.module.home.model.response.NewestDynamicListResponse;
import com.elrenor.xxdd.module.home.model.response.OfflineActivityResponse;
import com.elrenor.xxdd.module.home.presenter.impl.HomePresenterImpl;
import com.elrenor.xxdd.module.home.view.HomeView;
import com.elrenor.xxdd.module.main.activity.BaseVideoDetailActivity;
import com.elrenor.xxdd.module.main.model.response.BaseVideoListResponse;

import io.reactivex.ObservableTransformer;

import java.util.List;

import javax.inject.Inject;

import me.dkzwm.smoothrefreshlayout.RefreshingListenerAdapter;
import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

/**
 * Acts as the HomeView the presenter reports to. Fields marked BindView are taken from the
 * fragment_home layout, and every section starts from whatever visibility that layout gives it
 * until its first response arrives.
 */
public class HomeFragment extends BaseFragment implements HomeView{


    @BindView(R.id.refresh_layout)
    MyRefreshLayout mRefreshLayout;

    @BindView(R.id.bga_banner)
    BGABanner mBGABanner;

    @BindView(R.id.rv_menu)
    RecyclerView mRvMenu;

    @BindView(R.id.ll_offline_activity)
    LinearLayout mLlOfflineActivity;

    @BindView(R.id.ll_live_notice)
    LinearLayout mLlLiveNotice;

    @BindView(R.id.ll_course_choiceness)
    LinearLayout mLlCourseChoiceness;

    @BindView(R.id.ll_newest_dynamic)
    LinearLayout mLlNewestDynamic;

    @BindView(R.id.ll_books_recommend)
    LinearLayout mLlBooksRecommend;

    @BindView(R.id.rv_course)
    RecyclerView mRvCourse;

    @BindView(R.id.rv_books)
    RecyclerView mRvBooks;

    @BindView(R.id.rv_dynamic)
    RecyclerView mRvDynamic;

    @BindView(R.id.iv_live_cover)
    ImageView mIvLiveCover;

    @BindView(R.id.iv_activity_cover)
    ImageView mIvOfflineCover;

    @BindView(R.id.tv_live_time)
    TextView mTvLiveTime;

    @BindView(R.id.tv_activity_time)
    TextView mTvActivityTime;

    @BindView(R.id.ll_course_more)
    LinearLayout mLlCourseMore;

    @BindView(R.id.ll_books_more)
    LinearLayout mLlBooksMore;

    @BindView(R.id.ll_dynamic_more)
    LinearLayout mLlDynamicMore;

    /**
     * Set by HomeFragment_MembersInjector during initFragmentComponent. initData dereferences it,
     * so injection in onCreate must come before onViewCreated.
     */
    @Inject
    HomePresenterImpl mPresenter;

    RecyclerView.LayoutManager mMenuLayoutManager;
    RecyclerView.LayoutManager mCourseLayoutManager;
    RecyclerView.LayoutManager mBooksLayoutManager;
    RecyclerView.LayoutManager mDynamicLayoutManager;

    HomeMenuAdapter mHomeMenuAdapter;
    HomeCourseChoicenessAdapter mHomeCourseChoicenessAdapter;
    HomeBooksRecommendAdapter mBooksRecommendAdapter;
    NewestDynamicAdapter mNewestDynamicAdapter;

    /**
     * Half the screen width in pixels, computed in initBanner. For example, a 1080 px wide screen
     * gives a 540 px tall banner.
     */
    int mBannerHeight;

    /**
     * Written by onOfflineRequestFinish and read by onOfflineActivityClick. All three stay null
     * until a started activity has been received, and in that case a click opens the native
     * activity page.
     */
    String mActivityId;
    String mActivityTitle;
    String mActivityUrl;

    /**
     * Written by onLiveNoticeRequestFinish and read by onLiveNoticeClick. They are null until a
     * started notice arrives, which sends a click to the native live page.
     */
    String mLiveId;
    String mLiveTitle;
    String mLiveUrl;

    /**
     * Pulling to refresh reruns the whole initData, so all six sections reload. The spinner is
     * cleared later, in onNewestDynamicRequestFinish.
     */
    SmoothRefreshLayout.OnRefreshListener mOnRefreshListener = new RefreshingListenerAdapter() {
        @Override
        public void onRefreshBegin(boolean isRefresh) {
            initData();
        }
    };

    BGABanner.Adapter<ImageView, BannerResponse> mBannerAdapter = new BGABanner.Adapter<ImageView, BannerResponse>() {
        @Override
        public void fillBannerItem(BGABanner banner, ImageView view, @Nullable BannerResponse response, int i) {
            MyImageUtils.disposeBanner(view, response.getPic());
        }
    };

    BGABanner.Delegate<ImageView, BannerResponse> mBannerDelegate = new BGABanner.Delegate<ImageView, BannerResponse>() {
        @Override
        public void onBannerItemClick(BGABanner banner, ImageView view, @Nullable BannerResponse response, int i) {
            // Items with no link, or with a link RegexUtils does not accept as a URL, do nothing.
            // Links starting with "xxdd" go to AppExtraUtils.sendRuleAction, and every other link
            // goes to sendHtmlAction.
            String h5Url = response.getH5Url();
            if (StringUtils.isEmpty(h5Url) || !RegexUtils.isURL(h5Url))
                return;
            if (h5Url.startsWith("xxdd"))
                AppExtraUtils.sendRuleAction(h5Url, false);
            else
                AppExtraUtils.sendHtmlAction(h5Url, false);
        }
    };

    HomeMenuAdapter.OnMenuClickListener mOnMenuClickListener = new HomeMenuAdapter.OnMenuClickListener() {
        @Override
        public void onMenuClick(int position) {
            // Positions 0 to 2 open the company, course-system and public-benefit screens. Any
            // other position only shows a toast, so a new menu entry needs a matching case here.
            switch (position){
                case 0:
                    mStartActivity(CompanyIntroActivity.class, null, false);
                    break;
                case 1:
                    mStartActivity(CourseSystemActivity.class, null, false);
                    break;
                case 2:
                    mStartActivity(PublicBenefitActivity.class, null, false);
                    break;
                default:
                    showToast("敬请期待");
                    break;
            }
        }
    };

    HomeCourseChoicenessAdapter.OnCourseClickListener mOnCourseClickListener = new HomeCourseChoicenessAdapter.OnCourseClickListener() {
        @Override
        public void onCourseClick(String id) {
            // Only the course id is passed on, under the "course_id" key.
            Bundle bundle = new Bundle();
            bundle.putString("course_id", id);
            mStartActivity(BaseVideoDetailActivity.class, bundle, false);
        }
    };

    HomeBooksRecommendAdapter.OnBooksClickListener mOnBooksClickListener = new HomeBooksRecommendAdapter.OnBooksClickListener() {
        @Override
        public void onBooksClick(String id) {
            Bundle bundle = new Bundle();
            bundle.putString("book_id", id);
            mStartActivity(BooksDetailActivity.class, bundle, false);
        }
    };

    NewestDynamicAdapter.OnDynamicClickListener mOnDynamicClickListener = new NewestDynamicAdapter.OnDynamicClickListener() {
        @Override
        public void onDynamicClick(NewestDynamicListResponse response) {
            // Opens the news item's H5 page under a fixed title from resources, with auto_title
            // off, and passes the item's title, brief and photo as the share text and image.
            Bundle bundle = new Bundle();
            bundle.putSerializable("url", response.getH5Url());
            bundle.putSerializable("title", getString(R.string.newest_dynamic));
            bundle.putSerializable("auto_title", false);
            bundle.putBoolean("need_share", true);
            bundle.putString("share_title", response.getTitle());
            bundle.putString("share_content", response.getBrief());
            bundle.putString("share_image_url", response.getPhoto());
            mStartActivity(WebViewActivity.class, bundle, false);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs here, before onCreateView and onViewCreated, so mPresenter is already set
        // when onViewCreated calls initData.
        super.onCreate(savedInstanceState);
        initFragmentComponent();
    }

    @Override
    public void initFragmentComponent() {
        super.initFragmentComponent();
        // Builds the home component with a HomeModule that holds this fragment, then fills
        // mPresenter through the members injector.
        MyApplication.getAppComponent().homeStub(new HomeModule(this))
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are set up before initData, so the banner adapter, the banner delegate and the
        // refresh listener exist before any response can arrive.
        initView(view);
        initData();
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        initRefreshLayout(mRefreshLayout, 1, mOnRefreshListener);

        initBanner();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads every section each time the fragment resumes, in addition to the load already
        // started in onViewCreated.
        initData();
    }

    private void initBanner() {
        // The banner is kept at a 2:1 width-to-height ratio, whatever the layout height says.
        mBannerHeight = ScreenUtils.getScreenWidth() / 2;
        ViewGroup.LayoutParams params = mBGABanner.getLayoutParams();
        params.height = mBannerHeight;
        mBGABanner.setLayoutParams(params);

        // The adapter and delegate are installed before setData is ever called from
        // onBannerRequestFinish.
        mBGABanner.setAdapter(mBannerAdapter);
        mBGABanner.setDelegate(mBannerDelegate);
    }

    @Override
    public void initData() {
        super.initData();

        // The six requests are started one after another without waiting, and each result comes
        // back through its own callback below.
        mPresenter.getBannersByNet();
        mPresenter.getOfflineActivityByNet();
        mPresenter.getLiveNoticeByNet();
        mPresenter.getCourseChoicenessByNet();
        mPresenter.getBooksRecommendByNet();
        mPresenter.getNewestDynamicByNet();
    }

    @Override
    public void onBannerRequestFinish(boolean result, List<BannerResponse> models) {
        // On failure nothing changes: the banner keeps its previous items and the menu is not
        // built.
        if (result){
            // An empty list gets one placeholder item with id "-1", added to the very list that
            // was passed in, so the banner still has one slot to show.
            if (models.size() == 0){
                BannerResponse response = new BannerResponse();
                response.setId("-1");
                models.add(response);
            }
            mBGABanner.setData(models, null);

            // The menu grid is built only after a successful banner result, and it is rebuilt with
            // a new adapter on every later success.
            initHomeMenu();
        }
    }

    private void initHomeMenu() {
        // Three columns. No list is passed, so HomeMenuAdapter supplies its own entries, which
        // onMenuClick maps by position.
        mMenuLayoutManager = new GridLayoutManager(mContext, 3);
        mRvMenu.setLayoutManager(mMenuLayoutManager);
        mRvMenu.setHasFixedSize(true);

        mHomeMenuAdapter = new HomeMenuAdapter();
        mHomeMenuAdapter.setOnMenuClickListener(mOnMenuClickListener);
        mRvMenu.setAdapter(mHomeMenuAdapter);
    }

    @Override
    public void onOfflineRequestFinish(boolean result, OfflineActivityResponse response) {
        if (result){
            // The card is shown first and hidden again when isStart is "0". A failed request also
            // hides it.
            mLlOfflineActivity.setVisibility(View.VISIBLE);
            if (StringUtils.equals("0", response.getIsStart())){
                mLlOfflineActivity.setVisibility(View.GONE);
                return;
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIvOfflineCover.getLayoutParams();
            // The horizontal margin is counted twice, once for the left side and once for the
            // right. For example, on a 1080 px screen with a margin of 48 px, the cover is 984 px
            // wide and 492 px tall.
            float maxWidth = MyApplication.getResource().getDimension(R.dimen.activity_horizontal_margin)
                    + MyApplication.getResource().getDimension(R.dimen.activity_horizontal_margin);
            params.width = (int) (ScreenUtils.getScreenWidth() - maxWidth);
            params.height = (int) (params.width * 0.5);
            mIvOfflineCover.setLayoutParams(params);

            // Saved for onOfflineActivityClick and overwritten on each successful refresh. When
            // the card is hidden because isStart is "0", the values from an earlier response are
            // kept.
            mActivityId = response.getActId();
            mActivityTitle = response.getTitle();
            mActivityUrl = response.getH5Url();

            MyImageUtils.disposeImage(mIvOfflineCover, response.getPhoto(), R.mipmap.placeholder_offline_activity);
            mTvActivityTime.setText(response.getStartTime());
        }else {
            mLlOfflineActivity.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.ll_offline_activity)
    public void onOfflineActivityClick(){
        Bundle bundle = new Bundle();
        // A null link, an empty link, or one that is not a URL opens OfflineActivityActivity with
        // the id and title. A valid URL opens the web view with sharing turned on, using the title
        // as both share title and share content.
        if (mActivityUrl != null){
            if (StringUtils.isEmpty(mActivityUrl) || !RegexUtils.isURL(mActivityUrl)){
                bundle.putString("activity_id", mActivityId);
                bundle.putString("title", mActivityTitle);
                mStartActivity(OfflineActivityActivity.class, bundle, false);
            }else {
                bundle.putString("title", mActivityTitle);
                bundle.putString("url", mActivityUrl);
                bundle.putBoolean("auto_title", false);
                bundle.putBoolean("need_share", true);
                bundle.putString("share_title", mActivityTitle);
                bundle.putString("share_content", mActivityTitle);
                mStartActivity(WebViewActivity.class, bundle, false);
            }
        }else {
            bundle.putString("activity_id", mActivityId);
            bundle.putString("title", mActivityTitle);
            mStartActivity(OfflineActivityActivity.class, bundle, false);
        }

    }

    @Override
    public void onLiveNoticeRequestFinish(boolean result, LiveNoticeResponse response) {
        if (result){
            mLlLiveNotice.setVisibility(View.VISIBLE);
            // Follows the same rule as the offline card: the card is visible on success unless
            // isStart is "0", and hidden on failure.
            if (StringUtils.equals(response.getIsStart(), "0")){
                mLlLiveNotice.setVisibility(View.GONE);
                return;
            }
            // The cover is sized the same way as the offline cover: screen width minus both
            // horizontal margins, with the height set to half that width.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIvLiveCover.getLayoutParams();
            float maxWidth = MyApplication.getResource().getDimension(R.dimen.activity_horizontal_margin)
                    + MyApplication.getResource().getDimension(R.dimen.activity_horizontal_margin);
            params.width = (int) (ScreenUtils.getScreenWidth() - maxWidth);
            params.height = (int) (params.width * 0.5);
            mIvLiveCover.setLayoutParams(params);

            // Saved for onLiveNoticeClick and overwritten on each successful refresh.
            mLiveId = response.getLivePreId();
            mLiveTitle = response.getTitle();
            mLiveUrl = response.getH5Url();

            MyImageUtils.disposeImage(mIvLiveCover, response.getPhoto(), R.mipmap.placeholder_live_notice);



            mTvLiveTime.setText(response.getStartTime());
        }else {
            mLlLiveNotice.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ll_live_notice)
    public void onLiveNoticeClick(){
        Bundle bundle = new Bundle();
        // A null link, an empty link, or one that is not a URL opens LiveNoticeActivity with the
        // id and title. Otherwise the web view opens with sharing, using the title as both share
        // title and share content.
        if (mLiveUrl != null){
            if (StringUtils.isEmpty(mLiveUrl) || !RegexUtils.isURL(mLiveUrl)){
                bundle.putString("live_id", mLiveId);
                bundle.putString("title", mLiveTitle);
                mStartActivity(LiveNoticeActivity.class, bundle, false);
            }else {
                bundle.putString("title", mLiveTitle);
                bundle.putString("url", mLiveUrl);
                bundle.putBoolean("auto_title", false);
                bundle.putBoolean("need_share", true);
                bundle.putString("share_title", mLiveTitle);
                bundle.putString("share_content", mLiveTitle);
                mStartActivity(WebViewActivity.class, bundle, false);
            }
        }else {
            bundle.putString("live_id", mLiveId);
            bundle.putString("title", mLiveTitle);
            mStartActivity(LiveNoticeActivity.class, bundle, false);
        }


    }

    @Override
    public void onCourseChoicenessRequestFinish(boolean result, List<BaseVideoListResponse> models) {
        if (result){
            // An empty list hides the section. Otherwise a new two-column grid and a new adapter
            // replace the old ones on every successful refresh.
            if (models.size() == 0){
                mLlCourseChoiceness.setVisibility(View.GONE);
                return;
            }
            mLlCourseChoiceness.setVisibility(View.VISIBLE);
            mCourseLayoutManager = new GridLayoutManager(mContext, 2);
            mRvCourse.setLayoutManager(mCourseLayoutManager);
            mRvCourse.setHasFixedSize(true);

            mHomeCourseChoicenessAdapter = new HomeCourseChoicenessAdapter(models);
            mHomeCourseChoicenessAdapter.setOnCourseClickListener(mOnCourseClickListener);
            mRvCourse.setAdapter(mHomeCourseChoicenessAdapter);
        }else {
            mLlCourseChoiceness.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ll_course_more)
    public void onCourseMoreClick(){
        // Opens the full course list with no extras.
        mStartActivity(CourseChoicenessActivity.class, null, false);
    }

    @Override
    public void onBooksRecommendRequestFinish(boolean result, List<BooksRecommendListResponse> models) {
        if (result) {
            if (models.size() == 0){
                mLlBooksRecommend.setVisibility(View.GONE);
                return;
            }
            mLlBooksRecommend.setVisibility(View.VISIBLE);
            // Books are laid out as a single horizontal row.
            mBooksLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mRvBooks.setLayoutManager(mBooksLayoutManager);
            mRvBooks.setHasFixedSize(true);

            mBooksRecommendAdapter = new HomeBooksRecommendAdapter(models);
            mBooksRecommendAdapter.setOnBooksClickListener(mOnBooksClickListener);
            mRvBooks.setAdapter(mBooksRecommendAdapter);
        }else {
            mLlBooksRecommend.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ll_books_more)
    public void onBooksMoreClick(){
        // Opens the full book recommendation list with no extras.
        mStartActivity(BooksRecommendActivity.class, null, false);
    }

    @Override
    public void onNewestDynamicRequestFinish(boolean result, List<NewestDynamicListResponse> models) {
        if (result) {
            // News items are laid out as a vertical list, which is rebuilt with a new adapter on
            // each successful result.
            if (models.size() == 0){
                mLlNewestDynamic.setVisibility(View.GONE);
            }else {
                mLlNewestDynamic.setVisibility(View.VISIBLE);
                mDynamicLayoutManager = new LinearLayoutManager(mContext);
                mRvDynamic.setLayoutManager(mDynamicLayoutManager);
                mRvDynamic.setHasFixedSize(true);

                mNewestDynamicAdapter = new NewestDynamicAdapter(models);
                mNewestDynamicAdapter.setOnDynamicClickListener(mOnDynamicClickListener);
                mRvDynamic.setAdapter(mNewestDynamicAdapter);
            }
        }else {
            mLlNewestDynamic.setVisibility(View.GONE);
        }

        // This is the only callback that stops the spinner. A refresh therefore ends when the news
        // result arrives, whatever state the other five requests are in.
        if (mRefreshLayout.isRefreshing()){
            mRefreshLayout.refreshComplete();
        }
    }

    @OnClick(R.id.ll_dynamic_more)
    public void onDynamicMoreClick(){
        // Opens the full news list with no extras.
        mStartActivity(NewestDynamicActivity.class, null, false);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the presenter the transformer that the base fragment returns from getRxLifeCycle.
        return getRxLifeCycle();
    }

    @Override
    public void showDialog(boolean isShow) {
        // Maps the presenter's loading flag onto the base fragment's loading dialog.
        if (isShow){
            showLoadingDialog();
        }else {
            hideLoadingDialog();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void loginResult(boolean result) {

    }
}

/*
 * Builds a scrolling study page with four sections: a master introduction banner, a live course
 * cover, a two-column grid of education videos and a list of recommended videos. Dagger injects
 * the presenter in onCreate. onViewCreated wires the pull-to-refresh layout and calls initData,
 * which starts all four requests, and a pull refresh repeats initData. Each request's finish
 * callback shows or hides its own section, and only the recommendation callback ends the refresh
 * animation. Taps on covers, items and "look at all" rows open other activities through
 * mStartActivity, passing an id, or a type and title, in a Bundle.
 */
package com.elrenor.xxdd.module.study.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseFragment;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.utils.MyImageUtils;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.module.main.activity.BaseVideoDetailActivity;
import com.elrenor.xxdd.module.main.activity.BaseVideoListActivity;
import com.elrenor.xxdd.module.main.adapter.BaseVideoListAdapter;
import com.elrenor.xxdd.module.main.model.response.BaseVideoListResponse;
import com.elrenor.xxdd.module.study.activity.LiveActivity;
import com.elrenor.xxdd.module.study.activity.MasterIntroActivity;
import com.elrenor.xxdd.module.study.adapter.BossEduAdapter;
import com.elrenor.xxdd.module.study.adapter.MasterIntroViewHolder;
import com.elrenor.xxdd.module.study.injector.FamilyEducationModule;
import com.elrenor.xxdd.module.study.model.response.LiveCourseListResponse;
import com.elrenor.xxdd.module.study.presenter.impl.FamilyEducationPresenterImpl;
import com.elrenor.xxdd.module.study.view.FamilyEducationView;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.dkzwm.smoothrefreshlayout.RefreshingListenerAdapter;
import me.dkzwm.smoothrefreshlayout.SmoothRefreshLayout;

public class FamilyEducationFragment extends BaseFragment implements FamilyEducationView{

    @BindView(R.id.refresh_layout)
    MyRefreshLayout mRefreshLayout;

    @BindView(R.id.mzv_master_intro)
    MZBannerView mMzvMasterIntro;
    @BindView(R.id.iv_live_cover)
    ImageView mIvLiveCover;

    @BindView(R.id.ll_boss_edu)
    LinearLayout mLlBossEdu;
    @BindView(R.id.rv_edu)
    RecyclerView mRvEdu;
    @BindView(R.id.ll_course_notice)
    LinearLayout mLlCourseNotice;
    @BindView(R.id.ll_splendid_recommend)
    LinearLayout mLlSplendidRecommend;
    @BindView(R.id.rv_splendid_recommend)
    RecyclerView mRvSplendidRecommend;
    @BindView(R.id.ll_live_course)
    LinearLayout mLlLiveCourse;
    @BindView(R.id.ll_master_intro)
    LinearLayout mLlMasterIntro;
    @BindView(R.id.nsv_scroll)
    NestedScrollView mNsvScroll;
    @BindView(R.id.ll_master_intro_look_at_all)
    LinearLayout mLlMasterIntroLookAtAll;
    @BindView(R.id.ll_splendid_look_at_all)
    LinearLayout mLlSplendidMore;
    @BindView(R.id.ll_edu_look_at_all)
    LinearLayout mLlEduLookAtAll;

    @Inject
    FamilyEducationPresenterImpl mPresenter;

    /**
     * Holds the id of the first live course from the last successful request. It is null until one
     * succeeds, and a live cover tap sends whatever it holds.
     */
    String mLiveId;

    BossEduAdapter mBossEduAdapter;
    BaseVideoListAdapter mSplendidRecommendAdapter;

    /**
     * The edu layout manager is replaced on every successful boss education result, while the
     * recommend one is made only once, together with its adapter.
     */
    RecyclerView.LayoutManager mEduLayoutManager, mRecommendLayoutManager;

    public FamilyEducationFragment() {
        // Required empty public constructor
    }

    /**
     * When isRefresh is true, reruns initData, which sends all four requests again; when it is
     * false, nothing is requested.
     */
    SmoothRefreshLayout.OnRefreshListener mOnRefreshListener = new RefreshingListenerAdapter() {
        @Override
        public void onRefreshBegin(boolean isRefresh) {
            if (isRefresh) {
                initData();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any view work, so mPresenter is set by the time onViewCreated
        // calls initData.
        initFragmentComponent();
    }

    @Override
    public void initFragmentComponent() {
        super.initFragmentComponent();
        MyApplication.getAppComponent().familyEducationStub(new FamilyEducationModule(this)).inject(this);
    }

    /**
     * Kept across view recreation: onCreateView inflates the layout only the first time and
     * afterwards returns the same view.
     */
    View mRootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (mRootView == null){
            mRootView = inflater.inflate(R.layout.fragment_family_education, container, false);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // mRootView is the same object as view, because onCreateView always returns it.
        initView(mRootView);
        // Runs on every view creation, so coming back to this fragment repeats all four requests.
        initData();
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        initRefreshLayout(mRefreshLayout,1,mOnRefreshListener);
    }

    @Override
    public void initData() {
        super.initData();
        // Each request is answered by its own finish callback below, and each callback touches
        // only its own section.
        mPresenter.getMasterIntroByNet();
        mPresenter.getLiveCourseByNet();
        mPresenter.getBossEduByNet();
        mPresenter.getSplendidRecommendByNet();
    }

    @Override
    public void onMasterIntroRequestFinish() {
        // The banner does not depend on any response data: this callback takes none, and the
        // banner always shows the single icon_boss_intro page.
        initMasterViewPager();
    }

    private void initMasterViewPager(){
        // Clearing first keeps a refresh from adding a second copy of the image, so the banner
        // holds exactly one page.
        mResourceList.clear();
        mResourceList.add(R.mipmap.icon_boss_intro);
        mMzvMasterIntro.setIndicatorVisible(false);
        mMzvMasterIntro.setBannerPageClickListener(mBannerPageClickListener);
        mMzvMasterIntro.setPages(mResourceList, mMZHolderCreator);
    }

    List<Integer> mResourceList = new ArrayList<>();
    /**
     * Supplies a new MasterIntroViewHolder for each banner page.
     */
    MZHolderCreator<MasterIntroViewHolder> mMZHolderCreator = new MZHolderCreator<MasterIntroViewHolder>() {
        @Override
        public MasterIntroViewHolder createViewHolder() {
            return new MasterIntroViewHolder();
        }
    };

    /**
     * Any page tap, whatever its index i, opens MasterIntroActivity with no extras.
     */
    MZBannerView.BannerPageClickListener mBannerPageClickListener = new MZBannerView.BannerPageClickListener() {
        @Override
        public void onPageClick(View view, int i) {
            mStartActivity(MasterIntroActivity.class,null,false);
        }
    };

    @Override
    public void onLiveCourseRequestFinish(boolean isSuccess, List<LiveCourseListResponse> data) {
        if (isSuccess){
            // Only the first live course is shown. A successful result needs at least one item,
            // because get(0) throws IndexOutOfBoundsException on an empty list.
            LiveCourseListResponse live = data.get(0);
            mLlLiveCourse.setVisibility(View.VISIBLE);
            mLiveId = live.getLiveId();
            MyImageUtils.disposeImage(mIvLiveCover,live.getLiveImageUrl(),R.mipmap.placeholder_live_notice);
        }else{
            mLlLiveCourse.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBossEduRequestFinish(boolean isSuccess, List<BaseVideoListResponse> data) {
        if (isSuccess){
            mLlBossEdu.setVisibility(View.VISIBLE);
            // Each success builds a new two-column grid manager and a new BossEduAdapter. A
            // refresh therefore replaces the old adapter rather than updating it, unlike the
            // recommendation list below.
            mEduLayoutManager = new GridLayoutManager(mContext,2);
            mRvEdu.setLayoutManager(mEduLayoutManager);
            mRvEdu.setHasFixedSize(true);
            mBossEduAdapter = new BossEduAdapter(data);
            mBossEduAdapter.setOnBossEduClickListener(mOnBossEduClickListener);
            mRvEdu.setAdapter(mBossEduAdapter);
        }else{
            mLlBossEdu.setVisibility(View.GONE);
        }
    }

    BossEduAdapter.OnBossEduClickListener mOnBossEduClickListener = new BossEduAdapter.OnBossEduClickListener() {
        @Override
        public void onBossEduClick(String videoId) {
            // Opens BaseVideoDetailActivity with the tapped video id under "course_id", the same
            // key the recommendation list uses.
            Bundle bundle = new Bundle();
            bundle.putString("course_id",videoId);
            mStartActivity(BaseVideoDetailActivity.class,bundle,false);
        }
    };

    @Override
    public void onSplendidRecommendRequestFinish(boolean isSuccess, List<BaseVideoListResponse> data) {
        if (isSuccess){
            mLlSplendidRecommend.setVisibility(View.VISIBLE);
            // The adapter and its vertical layout manager are created only on the first success;
            // later results go to refreshData on the same adapter.
            if (mSplendidRecommendAdapter == null){
                mRecommendLayoutManager = new LinearLayoutManager(mContext);
                mRvSplendidRecommend.setLayoutManager(mRecommendLayoutManager);
                mRvSplendidRecommend.setHasFixedSize(true);
                mSplendidRecommendAdapter = new BaseVideoListAdapter(data);
                mSplendidRecommendAdapter.setOnVideoClickListener(mOnVideoClickListener);
                mRvSplendidRecommend.setAdapter(mSplendidRecommendAdapter);
            }else{
                mSplendidRecommendAdapter.refreshData(data);
            }
        }else{
            mLlSplendidRecommend.setVisibility(View.GONE);
        }
        // Ends the pull-to-refresh animation whether this request succeeded or failed. The other
        // three callbacks never stop it, so a refresh stays visible until this one answers.
        if (mRefreshLayout.isRefreshing()){
            mRefreshLayout.refreshComplete();
        }
    }

    BaseVideoListAdapter.OnVideoClickListener mOnVideoClickListener = new BaseVideoListAdapter.OnVideoClickListener() {
        @Override
        public void onCourseClick(String videoId) {
            Bundle bundle = new Bundle();
            bundle.putString("course_id",videoId);
            mStartActivity(BaseVideoDetailActivity.class,bundle,false);
        }
    };

    @Override
    public void loginResult(boolean isSuccess) {

    }

    /**
     * Sends mLiveId as "live_id", which is null if no live course has loaded yet.
     */
    @OnClick(R.id.iv_live_cover)
    public void onLiveCoverClick(){
        Bundle bundle = new Bundle();
        bundle.putString("live_id",mLiveId);
        mStartActivity(LiveActivity.class,bundle,false);
    }

    @OnClick(R.id.ll_course_notice)
    public void onCourseNoticeClick(){

    }

    @OnClick(R.id.ll_master_intro_look_at_all)
    public void onMasterLookAtAllClick(){

    }

    @OnClick(R.id.ll_edu_look_at_all)
    public void onEduLookAtAllClick(){
        Bundle bundle = new Bundle();
        // BaseVideoListActivity receives a type string and a page title. This section sends type
        // "1", and the recommendation section below sends "3".
        bundle.putString("type","1");
        bundle.putString("title",MyApplication.getStrings(R.string.boss_zheng_manage_edu));
        mStartActivity(BaseVideoListActivity.class,bundle, false);
    }

    @OnClick(R.id.ll_splendid_look_at_all)
    public void onRecommendLookAtAllClick(){
        Bundle bundle = new Bundle();
        bundle.putString("type","3");
        bundle.putString("title",MyApplication.getStrings(R.string.splendid_recommend));
        mStartActivity(BaseVideoListActivity.class,bundle, false);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the presenter the base fragment's Rx lifecycle transformer.
        return getRxLifeCycle();
    }

    /**
     * Maps the view interface's single flag onto the base class's show and hide calls for the
     * loading dialog.
     */
    @Override
    public void showDialog(boolean isShow) {
        if (isShow) {
            showLoadingDialog();
        }else{
            hideLoadingDialog();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }
}

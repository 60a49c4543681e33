/*
 * Runs the "mine" profile screen: a collapsing header with the user's name and avatar, a daily
 * sign-in checkbox and a menu list that opens other screens. initView refreshes the names, sets up
 * the toolbar and asks the presenter for the menu icons. Each resume asks it for user info and
 * sign status, and the presenter answers through the MineView callbacks below. A broadcast
 * receiver, registered on resume and removed in onDestroyView, reruns those requests on login,
 * logout, silent login or token timeout. Most menu entries and the sign box send a logged-out user
 * to LoginActivity instead.
 */
package com.elrenor.xxdd.module.mine.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.base.page.BaseFragment;
import com.elrenor.xxdd.app.myapp.MyApplication;
import com.elrenor.xxdd.app.utils.MyImageUtils;
import com.elrenor.xxdd.app.utils.UserUtils;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;
import com.elrenor.xxdd.app.weidgt.toolbar.ThroughToolbar;
import com.elrenor.xxdd.module.login.activity.LoginActivity;
import com.elrenor.xxdd.module.login.model.response.User;
import com.elrenor.xxdd.module.main.model.response.UserInfo;
import com.elrenor.xxdd.module.mine.activity.AttractInvestmentActivity;
import com.elrenor.xxdd.module.mine.activity.CollectCourseListActivity;
import com.elrenor.xxdd.module.mine.activity.CooperationActivity;
import com.elrenor.xxdd.module.mine.activity.DiaryListActivity;
import com.elrenor.xxdd.module.mine.activity.FeedBackActivity;
import com.elrenor.xxdd.module.mine.activity.MyImpelActivity;
import com.elrenor.xxdd.module.mine.activity.MyMemberActivity;
import com.elrenor.xxdd.module.mine.activity.PersonalInfoActivity;
import com.elrenor.xxdd.module.mine.activity.SettingActivity;
import com.elrenor.xxdd.module.mine.activity.ShareSignActivity;
import com.elrenor.xxdd.module.mine.adapter.MineMenuAdapter;
import com.elrenor.xxdd.module.mine.injector.moduel.MineModule;
import com.elrenor.xxdd.module.mine.model.response.UserSignInfo;
import com.elrenor.xxdd.module.mine.model.response.UserSignReward;
import com.elrenor.xxdd.module.mine.presenter.impl.MinePresenterImpl;
import com.elrenor.xxdd.module.mine.view.MineView;

import io.reactivex.ObservableTransformer;

import java.util.List;

import javax.inject.Inject;

/**
 * 说明：我的
 */

public class MineFragment extends BaseFragment implements MineView {

    /**
     * Filled in during onCreate by initFragmentComponent, before any view callback uses it.
     */
    @Inject
    MinePresenterImpl mPresenter;

    @BindView(R.id.abl_head)
    AppBarLayout mAblHead;
    @BindView(R.id.ctl_head)
    CollapsingToolbarLayout mCtlHead;
    @BindView(R.id.tool_bar)
    MyToolBar mToolBar;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.cb_sign)
    CheckBox mCbSign;

    @BindView(R.id.through_toolbar)
    ThroughToolbar mThroughToolbar;
    @BindView(R.id.ll_through_toolbar)
    LinearLayout mLlThroughToolBar;
    @BindView(R.id.ll_title_my_info)
    LinearLayout mLlTitleMyInfo;
    @BindView(R.id.iv_title_head)
    ImageView mIvTitleHead;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.iv_title_setting)
    ImageView mIvTitleSetting;

    @BindView(R.id.rv_mine_menu)
    RecyclerView mRvMineMenu;

    RecyclerView.LayoutManager mLayoutManager;
    MineMenuAdapter mAdapter;
    /**
     * Gate for refreshToolBar and initData. Both do nothing until initView has run, so earlier
     * calls touch no views and send no requests.
     */
    boolean mIsCreate = false;

    BroadcastReceiver mBroadcastReceiver;

    /**
     * Kept only from a successful sign-info reply. Its time is added to the share screen's bundle
     * after a sign-in.
     */
    UserSignInfo mUserSignInfo;
    /**
     * Null until the first successful user-info reply. Menu entry 4 picks its target screen from
     * it.
     */
    UserInfo mUserInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting here, before onViewCreated, means mPresenter exists when initView calls
        // getMenuIcon.
        initFragmentComponent();
    }

    @Override
    public void initFragmentComponent() {
        super.initFragmentComponent();
        // Builds a MineModule around this fragment and injects mPresenter into it.
        MyApplication.getAppComponent().mineStub(new MineModule(this)).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setFitsSystemWindows(true);
        initView(view);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Must be set before refreshToolBar below, which otherwise returns without doing anything.
        mIsCreate = true;
        refreshToolBar();
        initToolbar();
        // The reply arrives in onMenuIconRequestFinish, which builds the menu list.
        mPresenter.getMenuIcon();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is created and registered once per view, on the first resume. Later resumes
        // skip this block, so it is never registered twice.
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // After a login only the server data is refetched. A silent login, a logout or a
                    // token timeout also redraws the names and avatars.
                    if (intent.getAction().equals("user.login.success")) {
                        initData();
                    }
                    if (intent.getAction().equals("intent.silence.login")
                            || intent.getAction().equals("user.logout.success")
                            || intent.getAction().equals("token.timeout")) {
                        LogUtils.i("我已退出登录！");
                        refreshToolBar();
                        initData();
                    }
                }
            };

            IntentFilter filter = new IntentFilter();
            filter.addAction("token.timeout");
            filter.addAction("user.logout.success");
            filter.addAction("user.login.success");
            filter.addAction("intent.silence.login");

            getContext().registerReceiver(mBroadcastReceiver, filter);
        }
        // Runs on every resume, so coming back from another screen refetches user info and sign
        // status.
        initData();
    }

    @Override
    public void onDestroyView() {
        if (mBroadcastReceiver != null) {
            // Clearing the field lets the first resume of the next view register a fresh receiver.
            getContext().unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
        super.onDestroyView();
    }

    private void initToolbar() {
        mToolBar.setRightListener(mOnSettingClickListener);
        // One-shot pre-draw hook: it measures the through-toolbar once it has been laid out, then
        // removes itself.
        mThroughToolbar.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int[] location = new int[2];
                mThroughToolbar.getLocationOnScreen(location);
                // A screen y of 0 means the toolbar starts at the very top of the screen, under
                // the status bar. Only then is it resized; otherwise the layout is left as it is.
                if (location[1] == 0) {
                    //计算控件总高度（含状态栏）
                    int height = mThroughToolbar.getHeight() + BarUtils.getStatusBarHeight();
                    //父布局是CollapsingToolbarLayout，所以用CollapsingToolbarLayout.LayoutParams
                    CollapsingToolbarLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams) mThroughToolbar.getLayoutParams();
                    // Example: a 168px toolbar plus a 72px status bar gives 240px, minus the pixel
                    // size of inner_vertical_margin.
                    lp.height = height - MyApplication.getResource().getDimensionPixelSize(R.dimen.inner_vertical_margin);

                    // Pushes the inner row down by the status bar height, so its content sits
                    // below the status bar while the taller toolbar fills the space behind it.
                    Toolbar.LayoutParams throughParams = new Toolbar.LayoutParams(mLlThroughToolBar.getLayoutParams());
                    throughParams.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
                    mLlThroughToolBar.setLayoutParams(throughParams);

                    mThroughToolbar.setLayoutParams(lp);
                }
                // Removed on the first pass whether or not it resized anything, so the adjustment
                // runs at most once. Returning true lets that frame draw.
                mThroughToolbar.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
        // An empty title stops the collapsing layout from drawing a title of its own over the
        // custom rows.
        mCtlHead.setTitle("");

        mAblHead.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            // isNeedUpdate lets the fade-in and name refresh run once per collapse. isFaker lets
            // the fade-out start once per expand.
            boolean isNeedUpdate = true;
            boolean isFaker = true;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //CollapsingToolbarLayout.getScrimVisibleHeightTrigger作用是获取折叠的多少高度时，采取折叠分层
                if (mCtlHead.getHeight() + verticalOffset < mCtlHead.getScrimVisibleHeightTrigger()) {
                    // verticalOffset is 0 when fully expanded and grows negative while scrolling
                    // up. Example: header 600px at offset -450 leaves 150px visible, which is
                    // below a 200px trigger, so this branch runs. At offset -300, 300px is visible
                    // and the else branch runs.
                    mLlThroughToolBar.setVisibility(View.VISIBLE);
                    mLlTitleMyInfo.setVisibility(View.VISIBLE);
                    // Passes 0 as the right background while the title row shows. The fade-out end
                    // restores icon_setting.
                    mToolBar.setRightBg(0);
                    if (isNeedUpdate) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(mLlThroughToolBar, "alpha", 0f, 1.0f).setDuration(1000);
                        animator.start();
                        // Redraws the title row's name and avatar each time the header collapses.
                        refreshToolBar();
                        isNeedUpdate = false;
                    }
                    // Re-arms the fade-out for the next expand.
                    isFaker = true;
                } else {
                    // Starts only when the title row is showing and no fade-out is already under
                    // way for this expand.
                    if (mLlThroughToolBar.getVisibility() == View.VISIBLE && isFaker) {
                        isFaker = false;
                        ObjectAnimator animator = ObjectAnimator.ofFloat(mLlThroughToolBar, "alpha", 1f, 0f).setDuration(1000);
                        animator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Hiding happens after the fade, so the row stays visible while
                                // its alpha drops.
                                mLlThroughToolBar.setVisibility(View.GONE);
                                mLlTitleMyInfo.setVisibility(View.GONE);
                                mToolBar.setRightBg(R.mipmap.icon_setting);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                                // A cancelled fade ends in the same hidden state, so the row is
                                // not left visible half-faded.
                                mLlThroughToolBar.setVisibility(View.GONE);
                                mLlTitleMyInfo.setVisibility(View.GONE);
                                mToolBar.setRightBg(R.mipmap.icon_setting);
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        animator.start();
                    }
                    // Re-arms the fade-in for the next collapse.
                    isNeedUpdate = true;
                }
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        // The two requests reply through onUserInfoRequestFinish and onSignRequestFinish.
        if (mIsCreate) {
            mPresenter.requestUserInfo();
            mPresenter.requestUserSign();
        }
    }

    @Override
    public void onSignRequestFinish(boolean status, boolean isSign, UserSignInfo data) {
        // If the reply succeeded: already signed gives checked and disabled, not yet signed gives
        // unchecked and enabled.
        if (status) {
            mUserSignInfo = data;
            if (isSign) {
                mCbSign.setChecked(true);
                mCbSign.setEnabled(false);
            } else {
                mCbSign.setChecked(false);
                mCbSign.setEnabled(true);
            }
        } else {
            // If the reply failed: a logged-out user keeps the box enabled, so a tap leads to
            // login; a logged-in user gets it unchecked and disabled.
            if (!UserUtils.isUserExist()) {
                mCbSign.setChecked(false);
                mCbSign.setEnabled(true);
            } else {
                mCbSign.setChecked(false);
                mCbSign.setEnabled(false);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshToolBar();
        }
    }

    public void refreshToolBar() {
        // The expanded header and the collapsed title row get the same name and avatar, or the
        // login prompt and placeholder when no user exists.
        if (mIsCreate) {
            User user = UserUtils.getUser();
            if (UserUtils.isUserExist()) {
                mTvName.setText(user.getName());
                MyImageUtils.disposeMyHead(mIvHead);
                mTvTitleName.setText(user.getName());
                MyImageUtils.disposeMyHead(mIvTitleHead);
            } else {
                mTvName.setText(MyApplication.getStrings(R.string.login_and_register));
                MyImageUtils.disposeImage(mIvHead, R.mipmap.placeholder_head);
                mTvTitleName.setText(MyApplication.getStrings(R.string.login_and_register));
                MyImageUtils.disposeImage(mIvTitleHead, R.mipmap.placeholder_head);
            }
        }
    }

    /**
     * 签到点击事件！
     */
    @OnClick(R.id.cb_sign)
    public void onSignClick() {
        // A CheckBox toggles itself before its click handler runs. Unchecking here undoes that, so
        // the box shows checked only after onRequestSignFinish reports success.
        mCbSign.setChecked(false);
        if (!UserUtils.isUserExist()) {
            mStartActivity(LoginActivity.class, null, false);
            return;
        }
        // The value passed is the false state set just above.
        mPresenter.requestSign(mCbSign.isChecked());
    }

    @Override
    public void onRequestSignFinish(boolean status, boolean isSign, UserSignReward data) {
        if (status) {
            // Locks the box once signed. Then the share screen opens with the reward's share
            // image.
            mCbSign.setChecked(true);
            mCbSign.setEnabled(false);
            Bundle bundle = new Bundle();
            bundle.putString("share_img", data.getShareImg());
            // Set only when an earlier onSignRequestFinish succeeded and kept mUserSignInfo.
            if (mUserSignInfo != null) {
                bundle.putLong("time", mUserSignInfo.getNowTime());
            }
            // Opens even when mUserSignInfo is null, just without the time extra.
            mStartActivity(ShareSignActivity.class, bundle, false);
        }
    }

    /**
     * 开启设置页面！
     */
    @OnClick(R.id.iv_title_setting)
    public void onSettingClick() {
        mStartActivity(SettingActivity.class, null, false);
    }

    /**
     * 开启个人资料！
     */
    @OnClick(R.id.ll_my_info)
    public void onMyInfoClick() {
        // Same logged-in check as the title row's handler, so both info areas lead to the same
        // screen.
        if (UserUtils.isUserExist()) {
            mStartActivity(PersonalInfoActivity.class, null, false);
        } else {
            mStartActivity(LoginActivity.class, null, false);
        }
    }

    /**
     * 开启个人资料
     */
    @OnClick(R.id.ll_title_my_info)
    public void onTitleMyInfoClick() {
        if (UserUtils.isUserExist()) {
            mStartActivity(PersonalInfoActivity.class, null, false);
        } else {
            mStartActivity(LoginActivity.class, null, false);
        }
    }

    /**
     * 设置按钮点击事件
     */
    View.OnClickListener mOnSettingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mStartActivity(SettingActivity.class, null, false);
        }
    };

    /**
     * 菜单点击事件！
     */
    MineMenuAdapter.OnMenuClickListener mOnMenuClickListener = new MineMenuAdapter.OnMenuClickListener() {
        @Override
        public void onMenuClick(int position) {
            // Positions follow the menu's row order, 0 to 5. Any other position does nothing.
            switch (position) {
                case 0://会员中心
                    if (UserUtils.isUserExist()) {
                        mStartActivity(MyMemberActivity.class, null, false);
                    } else {
                        mStartActivity(LoginActivity.class, null, false);
                    }
                    break;
                case 1://我的推进
                    if (UserUtils.isUserExist()) {
                        mStartActivity(MyImpelActivity.class, null, false);
                    } else {
                        mStartActivity(LoginActivity.class, null, false);
                    }
                    break;
                case 2://我的收藏
                    if (UserUtils.isUserExist()) {
                        mStartActivity(CollectCourseListActivity.class, null, false);
                    } else {
                        mStartActivity(LoginActivity.class, null, false);
                    }
                    break;
                case 3://我的笔记
                    if (UserUtils.isUserExist()) {
                        mStartActivity(DiaryListActivity.class, null, false);
                    } else {
                        mStartActivity(LoginActivity.class, null, false);
                    }
                    break;
                case 4://招商、合作
                    // mUserInfo is null until a user-info request succeeds. Until then, logged-in
                    // users always go to AttractInvestmentActivity.
                    if (mUserInfo != null) {
                        if (UserUtils.isUserExist()) {
                            // League "1" or VIP level "3" selects CooperationActivity; any other
                            // values go to AttractInvestmentActivity.
                            if (StringUtils.equals("1", mUserInfo.getLeague()) || StringUtils.equals("3", mUserInfo.getVipLevel())) {
                                mStartActivity(CooperationActivity.class, null, false);
                            } else {
                                mStartActivity(AttractInvestmentActivity.class, null, false);
                            }
                        } else {
                            mStartActivity(LoginActivity.class, null, false);
                        }
                    } else {
                        if (UserUtils.isUserExist()) {
                            mStartActivity(AttractInvestmentActivity.class, null, false);
                        } else {
                            mStartActivity(LoginActivity.class, null, false);
                        }
                    }
                    break;
                case 5://意见反馈
                    // The only menu entry that opens without a login check.
                    mStartActivity(FeedBackActivity.class, null, false);
                    break;
            }

        }
    };

    @Override
    public void onMenuIconRequestFinish(List<Integer> data) {
        // Builds a new layout manager and adapter on each reply, replacing any earlier ones. The
        // click listener is attached before the adapter is set.
        mLayoutManager = new LinearLayoutManager(mContext);
        mRvMineMenu.setLayoutManager(mLayoutManager);
        mRvMineMenu.setHasFixedSize(true);
        mAdapter = new MineMenuAdapter(data);
        mAdapter.setOnMenuClickListener(mOnMenuClickListener);
        mRvMineMenu.setAdapter(mAdapter);
    }

    @Override
    public void onUserInfoRequestFinish(boolean status, UserInfo data) {
        if (status) {
            // A failed reply keeps the previous mUserInfo, so menu entry 4 uses the last known
            // values.
            mUserInfo = data;
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the presenter the transformer from getRxLifeCycle to apply to its streams.
        return getRxLifeCycle();
    }

    @Override
    public void showDialog(boolean isShow) {
        if (isShow) {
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
    public void loginResult(boolean status) {

    }
}

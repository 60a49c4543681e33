/*
 * Shows a student profile page: a collapsing header with avatar, two balances and level icons,
 * plus four summary cards for diary, homework, collected course and coupon. onViewCreated binds
 * the views, records that they exist, wires the app bar listeners and then refreshes; refreshing
 * fills the custom toolbar, loads the card overview and fills the header, and runs again whenever
 * the fragment is un-hidden. Remote results arrive through callbacks that only touch the views
 * while the fragment is still added. Almost every tap handler sends a user with no current session
 * to LoginActivity and everyone else to the matching screen.
 */
package com.elrenor.xxdd.ui.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.c.a.v;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.a.c.HomeworkDetail;
import com.elrenor.xxdd.a.e.CollectSummary;
import com.elrenor.xxdd.a.e.CouponSummary;
import com.elrenor.xxdd.a.e.DiaryItem;
import com.elrenor.xxdd.a.e.HomeworkSummary;
import com.elrenor.xxdd.a.e.OverviewData;
import com.elrenor.xxdd.a.j.JifenAccount;
import com.elrenor.xxdd.a.j.UserInfo;
import com.elrenor.xxdd.adapter.ImageLayoutAdapter;
import com.elrenor.xxdd.b.DataRepository;
import com.elrenor.xxdd.b.ImageSpec;
import com.elrenor.xxdd.b.UserManager;
import com.elrenor.xxdd.c.i.JifenRequest;
import com.elrenor.xxdd.ui.ConfirmDialog;
import com.elrenor.xxdd.ui.ImageDisplayView;
import com.elrenor.xxdd.ui.MyToolBar;
import com.elrenor.xxdd.ui.UserLvlIntroDialog;
import com.elrenor.xxdd.ui.activity.CollectCourseListActivity;
import com.elrenor.xxdd.ui.activity.DiaryListActivity;
import com.elrenor.xxdd.ui.activity.HomeworkContentListActivity;
import com.elrenor.xxdd.ui.activity.JifenExchangeActivity;
import com.elrenor.xxdd.ui.activity.LoginActivity;
import com.elrenor.xxdd.ui.activity.MySettingActivity;
import com.elrenor.xxdd.ui.activity.PersonalInfoActivity;
import com.elrenor.xxdd.ui.activity.SchoolClassDetailActivity;
import com.elrenor.xxdd.ui.activity.WisdomBeanDetailListActivity;
import com.elrenor.xxdd.ui.activity.cardCoupon.CardCouponsListActivity;
import com.elrenor.xxdd.util.a.ResultCallback;
import com.elrenor.xxdd.util.extra.FormatUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * State shared by all methods is the bound views plus userManager; both are set up in
 * onViewCreated, so no handler or refresh may run before it.
 */
public class StudentFragment extends BaseFragment {
    /**
     * Kept from onCreateView; the methods shown only assign it and hand it back to the framework.
     */
    View rootView;
    /**
     * Assigned in onViewCreated and read by every refresh and click handler; it must be set before
     * refreshUserData runs.
     */
    UserManager userManager;
    /**
     * Guards refreshUserInfo, so a call from outside before the views are bound does nothing; it
     * is set once and never cleared here.
     */
    boolean viewCreated =false;
    
    @BindView(value = R.id.appbar_layout)
    AppBarLayout appBarLayout;

    @BindView(value = R.id.toolbar)
    MyToolBar toolBar;
    @BindView(value = R.id.iv_info)
    ImageView ivInfo;
    @BindView(value = R.id.toolbar_layout)
    CollapsingToolbarLayout collapsingToolbar;

    @BindView(value = R.id.iv_head)
    ImageView ivMyHead;
    @BindView(value = R.id.txt_zhihuidou)
    TextView txtZhihuidou;
    @BindView(value = R.id.txt_jifen)
    TextView txtJifen;
    /**
     * Its height is stretched by the status bar height in the one-shot pre-draw pass when it sits
     * at the very top of the screen.
     */
    @BindView(value = R.id.top_fuck)
    View topFuck;

    @BindView(value = R.id.iv_toolbar_img)
    ImageView ivToolImg;
    @BindView(value = R.id.txt_toolbar_name)
    TextView txtToolName;
    @BindView(value = R.id.iv_user_lvl_tool)
    ImageView ivToolVip;
    /**
     * Custom toolbar content faded in when the header collapses past the scrim trigger and faded
     * out when it expands again; refreshLoginState fills it.
     */
    @BindView(value = R.id.tool_custom)
    View layoutToolbarCustom;
    /**
     * Pushed down by a top margin equal to the status bar height in the same pre-draw pass that
     * stretches topFuck.
     */
    @BindView(value = R.id.layout_danteng)
    View layoutDanteng;
    @BindView(value = R.id.layout_zhihuidou)
    View layoutZhihuidou;
    @BindView(value = R.id.layout_jifen)
    View layoutJifen;
    @BindView(value = R.id.iv_user_lvl)
    ImageView ivUserLvl;
    @BindView(value = R.id.iv_user_lvl_up)
    ImageView ivUserLvlUp;

    /**
     * Each of the four card containers holds exactly one child at a time, replaced on every
     * refresh by removeAllViews followed by addView.
     */
    @BindView(value = R.id.layout_diary_content)
    RelativeLayout layoutDiaryContent;
    @BindView(value = R.id.layout_job_content)
    RelativeLayout layoutJobContent;
    @BindView(value = R.id.layout_collect_content)
    RelativeLayout layoutCollectContent;
    @BindView(value = R.id.layout_coupon_content)
    RelativeLayout layoutCouponContent;

    @BindView(value = R.id.txt_diary_total_count)
    TextView txtDiaryTotalCount;
    @BindView(value = R.id.txt_diary_recently_count)
    TextView txtDiaryRecentlyCount;
    @BindView(value = R.id.txt_job_total_count)
    TextView txtJobTotalCount;
    @BindView(value = R.id.txt_collect_total_count)
    TextView txtColectTotalCount;
    @BindView(value = R.id.txt_coupon_total_count)
    TextView txtCouponTotalCount;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_student, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first; every line below reads bound fields.
        ButterKnife.bind(this, view);
        view.setFitsSystemWindows(true);
        // Set before refreshUserData so refreshUserInfo, which checks this flag, actually runs.
        viewCreated=true;
        // Needed before refreshUserData, which reads userManager through refreshUserInfo and
        // loadOverview.
        userManager= UserManager.getInstance(getContext());

        // The toolbar's right action opens settings, the same target as the iv_setting tap.
        toolBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(getActivity(), MySettingActivity.class);
            }
        });

        refreshUserData();
        
        // Runs before the first draw, after layout has given topFuck a screen position to measure.
        topFuck.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int[] location = new int[2];
                topFuck.getLocationOnScreen(location);
                int currentHeight = location[1]; // Y坐标值
                // A Y of 0 means topFuck starts under the status bar; it is then made taller by
                // the status bar height and layoutDanteng moved down by the same amount, e.g. a
                // 56px view with a 24px status bar becomes 80px and layoutDanteng gets a 24px top
                // margin.
                if (currentHeight == 0) {
                    int maxHeight = topFuck.getHeight() + BarUtils.getStatusBarHeight(getContext());
                    ViewGroup.LayoutParams fuckLayoutParam = topFuck.getLayoutParams();
                    fuckLayoutParam.height = maxHeight;

                    // The copy keeps layoutDanteng's width and height; only the margins are
                    // replaced.
                    Toolbar.LayoutParams dantengLayoutParams = new Toolbar.LayoutParams(layoutDanteng.getLayoutParams());
                    dantengLayoutParams.setMargins(0, BarUtils.getStatusBarHeight(getContext()), 0, 0);
                    layoutDanteng.setLayoutParams(dantengLayoutParams);
                    topFuck.setLayoutParams(fuckLayoutParam);

                }
                // Removing the listener makes the adjustment one-shot; left in place, each later
                // pre-draw that still saw Y 0 would add another status bar height.
                topFuck.getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning true lets the current frame draw.
                return true;
            }
        });

        // An empty title keeps the collapsing toolbar from drawing its own text; the custom
        // toolbar views carry the name instead.
        collapsingToolbar.setTitle("");//toolbar文字

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            
            // Latches kept in the listener instance so each fade starts once per crossing of the
            // threshold instead of on every offset callback; crossing one way re-arms the other.
            boolean canShow=true;
            boolean canHide=true;
            
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and grows negative while collapsing, so
                // offset is the header's still-visible height; e.g. height 600 and offset -450
                // give 150, which with a trigger of 200 takes the show branch.
                int offset = verticalOffset + collapsingToolbar.getHeight();
                int boundto = collapsingToolbar.getScrimVisibleHeightTrigger();


                if (offset < boundto) {
                    // Set on every callback below the trigger, which also undoes a GONE left by a
                    // fade-out that ended or was cancelled.
                    layoutToolbarCustom.setVisibility(View.VISIBLE);

                    if(canShow) {
                        canShow = false;
                        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(layoutToolbarCustom, "alpha", 0f, 1f);
                        alphaAnim.setDuration(1000).start();

                        // Refilling the custom toolbar each time it appears keeps its name and
                        // picture in step with the current login state.
                        refreshLoginState();
                    }
                    // Re-arms the fade-out for the next time the header expands past the trigger.
                    canHide=true;
                } else {
                    // A bar that is not visible skips the fade, and canHide stops a second
                    // fade-out from starting while one is running.
                    if(layoutToolbarCustom.getVisibility()==View.VISIBLE && canHide) {
                        canHide=false;
                        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(layoutToolbarCustom, "alpha", 1f, 0f);
                        alphaAnim.setDuration(1000);
                        alphaAnim.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // The bar is set to GONE at the end of the fade, so a transparent
                                // bar does not keep taking touches, unless the header has
                                // collapsed again since the fade began.
                                if(!canHide) {
                                    layoutToolbarCustom.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                                // A cancelled fade still hides the bar, whatever the latch state.
                                layoutToolbarCustom.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        alphaAnim.start();
                    }
                    // Re-arms the fade-in for the next collapse past the trigger.
                    canShow=true;
                }


            }
        });

        initPlaceholder();

    }

    private void initPlaceholder(){
        
    }

    /**
     * Fills the custom toolbar from the current user; with no user it shows the login text and
     * picture and both open LoginActivity, otherwise it shows level icon, name and avatar.
     */
    private void refreshLoginState(){
        UserInfo user= userManager.getCurrentUser();

        if(user==null){
            // The level icon only makes sense for a signed-in user, so it is hidden here and shown
            // again in the else branch.
            ivToolVip.setVisibility(View.GONE);
            View.OnClickListener loginListener=new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.startActivity(getActivity(), LoginActivity.class);
                }
            };
            txtToolName.setText(getResources().getString(R.string.activity_student_login));
            //noinspection ResourceType
            v.a(getContext()).a(R.mipmap.activity_student_btn_login).b().a(ivToolImg);

            txtToolName.setOnClickListener(loginListener);
            ivToolImg.setOnClickListener(loginListener);
        }else {
            ivToolVip.setVisibility(View.VISIBLE);
            userManager.showLevelIcon(user.getLevel(),ivToolVip);
            txtToolName.setText(user.getName());
            userManager.loadAvatar(user,ivToolImg);
            // Listeners left by an earlier logged-out pass are removed, so after login taps on the
            // name or picture no longer open LoginActivity.
            layoutToolbarCustom.setOnClickListener(null);
            txtToolName.setOnClickListener(null);
            ivToolImg.setOnClickListener(null);
        }
    }

    /**
     * Fragments switched with show and hide get no new onViewCreated, so un-hiding reloads the
     * data to reflect a login or logout made on another screen.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            refreshUserData();
        }
    }
    
    /**
     * No-op until onViewCreated has run; otherwise refreshes the custom toolbar, starts the
     * overview load and then fills the header for the current user or for the logged-out state.
     */
    public void refreshUserInfo(){
        if(viewCreated){
            // Final so the balance callback below can read the user's level.
            final UserInfo user= userManager.getCurrentUser();
            refreshLoginState();
            loadOverview();
            
            if(user==null){
                toolBar.setTitle(R.string.activity_main_student);
                v.a(getActivity()).a(R.mipmap.activity_student_btn_login).h().a(ivMyHead);
                
                ivUserLvlUp.setVisibility(View.GONE);
                ivUserLvl.setVisibility(View.GONE);
                ivInfo.setBackgroundResource(R.mipmap.activity_student_bg_no_login);

                // Balances show a dash placeholder rather than zero while nobody is signed in.
                txtJifen.setText("- -");
                txtZhihuidou.setText("- -");
            }else {
                toolBar.setTitle(user.getName());

                userManager.loadAvatar(user,ivMyHead,2);
                
                // Values cached on the user are shown at once; the request below replaces them
                // when it succeeds.
                txtJifen.setText(FormatUtil.formatMoney(user.getJifen()));
                txtZhihuidou.setText(FormatUtil.formatMoney(user.getZhihuidou()));
                ivInfo.setBackgroundResource(R.mipmap.activity_student_bg_info);
                userManager.showLevelIcon(user.getLevel(),ivUserLvl);
                ivUserLvl.setVisibility(View.VISIBLE);
                ivUserLvlUp.setVisibility(View.VISIBLE);

                //jifen
                userManager.requestJifen(new JifenRequest(), new ResultCallback<JifenAccount>() {
                    @Override
                    public void onSuccess(JifenAccount t) {
                        // The reply can arrive after the fragment is detached, when its views and
                        // resources should no longer be touched.
                        if(isAdded()){
                            txtJifen.setText(FormatUtil.formatMoney(t.getJifen()));
                            txtZhihuidou.setText(String.valueOf(FormatUtil.formatMoney(t.getZhihuidou())));
                            // The level comes from the user captured above, not from the balance
                            // reply.
                            userManager.showLevelIcon(user.getLevel(), ivUserLvl);
                        }
                    }

                    @Override
                    public void onError(String errorMsg, Throwable error) {

                    }
                });
            }
        }
    }
    
    /**
     * Shared entry used by onViewCreated and onHiddenChanged; it simply runs refreshUserInfo.
     */
    private void refreshUserData(){
        refreshUserInfo();
    }
    
    /**
     * Logged-out state: every count shows a dash placeholder and each of the four cards gets the
     * same small 60x67dp picture centred.
     */
    private void showEmptyContent(){
        txtDiaryRecentlyCount.setText(getResources().getString(R.string.activity_student_lately_diary,"- -"));
        txtDiaryTotalCount.setText(getResources().getString(R.string.activity_student_total_diary,"- -"));
        txtJobTotalCount.setText(getResources().getString(R.string.activity_student_total_diary,"- -"));
        txtColectTotalCount.setText(getResources().getString(R.string.activity_student_total_collect,"- -"));
        txtCouponTotalCount.setText(getResources().getString(R.string.activity_student_total_coupon,"- -"));
        
        ImageView iv=new ImageView(getActivity());
        iv.setBackgroundResource(R.mipmap.activity_student_img_note_no_content);
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(SizeUtils.dp2px(60),SizeUtils.dp2px(67));
        // RelativeLayout takes -1, its TRUE value, as the subject of a boolean rule such as
        // CENTER_IN_PARENT.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
        // Clearing first keeps exactly one child per card across repeated refreshes.
        layoutDiaryContent.removeAllViews();
        layoutDiaryContent.addView(iv,layoutParams);
        
        TextView view=new TextView(getActivity());
        view.setBackgroundResource(R.mipmap.activity_student_img_note_no_content);
        layoutParams=new RelativeLayout.LayoutParams(SizeUtils.dp2px(60),SizeUtils.dp2px(67));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
        layoutJobContent.removeAllViews();
        layoutJobContent.addView(view,layoutParams);

        view=new TextView(getActivity());
        view.setBackgroundResource(R.mipmap.activity_student_img_note_no_content);
        layoutParams=new RelativeLayout.LayoutParams(SizeUtils.dp2px(60),SizeUtils.dp2px(67));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
        layoutCollectContent.removeAllViews();
        layoutCollectContent.addView(view,layoutParams);

        view=new TextView(getActivity());
        view.setBackgroundResource(R.mipmap.activity_student_img_note_no_content);
        layoutParams=new RelativeLayout.LayoutParams(SizeUtils.dp2px(60),SizeUtils.dp2px(67));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
        layoutCouponContent.removeAllViews();
        layoutCouponContent.addView(view,layoutParams);
    }
    
    /**
     * Shown when the overview request fails for a signed-in user: counts read 0, diary and
     * homework get 90x90dp pictures, collect and coupon 60x67dp ones.
     */
    private void showZeroContent(){
        txtDiaryRecentlyCount.setText(getResources().getString(R.string.activity_student_lately_diary,"0"));
        txtDiaryTotalCount.setText(getResources().getString(R.string.activity_student_total_diary,"0"));
        txtJobTotalCount.setText(getResources().getString(R.string.activity_student_total_diary,"0"));
        txtColectTotalCount.setText(getResources().getString(R.string.activity_student_total_collect,"0"));
        txtCouponTotalCount.setText(getResources().getString(R.string.activity_student_total_coupon,"0"));

        ImageView iv=new ImageView(getActivity());
        iv.setBackgroundResource(R.mipmap.activity_student_img_note_no_data);
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(SizeUtils.dp2px(90),SizeUtils.dp2px(90));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
        layoutDiaryContent.removeAllViews();
        layoutDiaryContent.addView(iv,layoutParams);

        TextView view=new TextView(getActivity());
        view.setBackgroundResource(R.mipmap.activity_student_img_note_no_job);
        layoutParams=new RelativeLayout.LayoutParams(SizeUtils.dp2px(90),SizeUtils.dp2px(90));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
        layoutJobContent.removeAllViews();
        layoutJobContent.addView(view,layoutParams);

        view=new TextView(getActivity());
        view.setBackgroundResource(R.mipmap.activity_student_img_note_no_content);
        layoutParams=new RelativeLayout.LayoutParams(SizeUtils.dp2px(60),SizeUtils.dp2px(67));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
        layoutCollectContent.removeAllViews();
        layoutCollectContent.addView(view,layoutParams);

        view=new TextView(getActivity());
        view.setBackgroundResource(R.mipmap.activity_student_img_note_no_coupon);
        layoutParams=new RelativeLayout.LayoutParams(SizeUtils.dp2px(60),SizeUtils.dp2px(67));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
        layoutCouponContent.removeAllViews();
        layoutCouponContent.addView(view,layoutParams);
    }
    
    /**
     * data.getDiary() is dereferenced without a check, so it must be non-null; a null homework,
     * collect or coupon summary is replaced by a freshly built one, whose defaults then decide its
     * count and card.
     */
    private void bindOverview(OverviewData data){
        // Concatenating with an empty string turns the number into the string argument the format
        // resource expects.
        txtDiaryRecentlyCount.setText(getResources().getString(R.string.activity_student_lately_diary,""+data.getDiary().getRecentCount()));
        txtDiaryTotalCount.setText(getResources().getString(R.string.activity_student_total_diary,""+data.getDiary().getTotalCount()));

        HomeworkSummary homeworkSummary=data.getHomework();
        if(homeworkSummary==null)
            homeworkSummary=new HomeworkSummary();
        txtJobTotalCount.setText(getResources().getString(R.string.activity_student_total_diary,""+homeworkSummary.getCount()));

        CollectSummary collectSummary=data.getCollect();
        if(collectSummary==null)
            collectSummary=new CollectSummary();
        txtColectTotalCount.setText(getResources().getString(R.string.activity_student_total_collect,""+collectSummary.getCount()));

        CouponSummary couponSummary=data.getCoupon();
        if(couponSummary==null)
            couponSummary=new CouponSummary();
        txtCouponTotalCount.setText(getResources().getString(R.string.activity_student_total_coupon,""+couponSummary.getCount()));
        
        // The diary card is chosen by whether a latest entry exists, not by the counts; with none
        // it shows the 90dp no-data picture.
        if(data.getDiary().getLatestDiary()==null){
            ImageView iv=new ImageView(getActivity());
            iv.setBackgroundResource(R.mipmap.activity_student_img_note_no_data);
            RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(SizeUtils.dp2px(90),SizeUtils.dp2px(90));
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
            layoutDiaryContent.removeAllViews();
            layoutDiaryContent.addView(iv,layoutParams);
        }else {
            View viewDiary=createDiaryView(data.getDiary().getLatestDiary());
            // Built cards fill the width, wrap their height and get 4dp side margins and an 8dp
            // top margin.
            RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(SizeUtils.dp2px(4),SizeUtils.dp2px(8),SizeUtils.dp2px(4),0);
            layoutDiaryContent.removeAllViews();
            layoutDiaryContent.addView(viewDiary,layoutParams);
        }
        
        // The collect card is chosen by count; with a non-zero count and no course,
        // createCollectView returns its layout with the template text untouched.
        if(collectSummary.getCount()==0){
            TextView view=new TextView(getActivity());
            view.setBackgroundResource(R.mipmap.activity_student_img_note_no_collect);
            RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(SizeUtils.dp2px(90),SizeUtils.dp2px(90));
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
            layoutCollectContent.removeAllViews();
            layoutCollectContent.addView(view,layoutParams);
        }else {
            View viewCollect=createCollectView(collectSummary);
            RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(SizeUtils.dp2px(4),SizeUtils.dp2px(8),SizeUtils.dp2px(4),0);
            layoutCollectContent.removeAllViews();
            layoutCollectContent.addView(viewCollect,layoutParams);
        }

        if(homeworkSummary.getCount()==0){
            TextView view=new TextView(getActivity());
            view.setBackgroundResource(R.mipmap.activity_student_img_note_no_job);
            RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(SizeUtils.dp2px(90),SizeUtils.dp2px(90));
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
            layoutJobContent.removeAllViews();
            layoutJobContent.addView(view,layoutParams);
        }else {
            View viewJob=createHomeworkView(homeworkSummary);
            RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(SizeUtils.dp2px(4),SizeUtils.dp2px(8),SizeUtils.dp2px(4),0);
            layoutJobContent.removeAllViews();
            layoutJobContent.addView(viewJob,layoutParams);
        }

        if(couponSummary.getCount()==0){
            TextView view=new TextView(getActivity());
            view.setBackgroundResource(R.mipmap.activity_student_img_note_no_coupon);
            RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(SizeUtils.dp2px(90),SizeUtils.dp2px(90));
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
            layoutCouponContent.removeAllViews();
            layoutCouponContent.addView(view,layoutParams);
        }else {
            View viewJob=createCouponView(couponSummary);
            // Unlike the other built cards, the coupon card fills the container's height as well
            // as its width.
            RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(SizeUtils.dp2px(4),SizeUtils.dp2px(8),SizeUtils.dp2px(4),0);
            layoutCouponContent.removeAllViews();
            layoutCouponContent.addView(viewJob,layoutParams);
        }
    }

    /**
     * Builds the title from the coupon's name followed by its count between two fixed words; with
     * no coupon the layout's own title text stays.
     */
    private View createCouponView(CouponSummary data){
        View view=View.inflate(getContext(),R.layout.activity_student_coupon_list,null);
        TextView txtTitle=(TextView)view.findViewById(R.id.txt_title);
        CouponSummary.CouponInfo coupon= data.getCoupon();
        if(coupon!=null){
            StringBuilder sb=new StringBuilder().append("获得").append(coupon.getName()).append(coupon.getCount()).append("张");
            txtTitle.setText(sb.toString());
        }
        return view;
    }
    
    /**
     * A non-blank video URL selects the video layout with date, optional location and cover;
     * otherwise the image layout shows up to six pictures or, with no images, the text content.
     */
    private View createDiaryView(DiaryItem item){
        // A new formatter per call; createTime is read as epoch milliseconds and printed as
        // year-month-day in the default time zone.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        View view;
        if(item.getVideoUrl()!=null && item.getVideoUrl().trim().length()>0){
            view=View.inflate(getContext(),R.layout.activity_student_diary_video_list,null);
            TextView txtTime=(TextView)view.findViewById(R.id.txt_time);
            TextView txtLocation=(TextView)view.findViewById(R.id.txt_location);
            View locationLayout=view.findViewById(R.id.layout_location);
            
            ImageView ivCover=(ImageView)view.findViewById(R.id.iv_video);
            
            txtTime.setText(sdf.format(new Date(item.getCreateTime())));
            
            // A blank or whitespace-only location hides the whole location row, not just its text.
            if(item.getLocation()==null || item.getLocation().trim().length()==0){
                locationLayout.setVisibility(View.GONE);
            }else{
                locationLayout.setVisibility(View.VISIBLE);
                txtLocation.setText(item.getLocation());
            }

            v.a(getContext()).a(FormatUtil.getFullUrl(item.getVideoCover())).b()
                    .a(R.mipmap.placeholder_star_detail_head).a(ivCover);
        }else{
            view= View.inflate(getContext(),R.layout.activity_student_diary_imgs_list,null);
            TextView txtTime=(TextView)view.findViewById(R.id.txt_time);
            TextView txtContent=(TextView)view.findViewById(R.id.txt_content);
            TextView txtLocation=(TextView)view.findViewById(R.id.txt_location);
            View locationLayout=view.findViewById(R.id.layout_location);
           
            txtTime.setText(sdf.format(new Date(item.getCreateTime())));
            
            // Images come as one comma-separated string; e.g. "a,,b" splits into three parts, the
            // empty one is skipped and two pictures result.
            if(item.getImages()!=null && item.getImages().trim().length()>0) {
                txtContent.setVisibility(View.GONE);
                String[] urls = item.getImages().split(",");
                List<ImageLayoutAdapter.ImageItem> ims = new ArrayList<>();
                String s;
                for (int i = 0; i < urls.length; i++) {
                    // Stops adding once six pictures are kept; the loop still walks the remaining
                    // parts but ignores them, so eight valid paths show the first six.
                    if( ims.size()<6){
                        s = urls[i];
                        if (!(s == null || s.trim().length() == 0)) {
                            ImageLayoutAdapter.ImageItem im = new ImageLayoutAdapter.ImageItem();
                            // The displayed URI is the 150-width variant, while the raw path is
                            // kept as the primary value.
                            im.setUri(Uri.parse(FormatUtil.getImageUrl(s, ImageSpec.ImageMode.With_150)));
                            im.setPrimary(s);
                            ims.add(im);
                        }
                    }
                }

                ImageDisplayView imageLayoutView = (ImageDisplayView) view.findViewById(R.id.ilv);
                imageLayoutView.setData(ims);
                imageLayoutView.setOnItemClickListener(new ImageDisplayView.OnItemClickListener() {
                    @Override
                    public void onItemClick(ImageView iv, ImageLayoutAdapter.ImageItem item, int position) {
                        // Tapping any picture acts like tapping the diary card, opening login or
                        // the diary list.
                        StudentFragment.this.onClickDiary(iv);
                    }
                });
            }else{
                // Text content is shown only when there are no pictures; with pictures it is
                // hidden.
                txtContent.setVisibility(View.VISIBLE);
                txtContent.setText(item.getContent());
            }
            
            if(item.getLocation()==null || item.getLocation().trim().length()==0){
                locationLayout.setVisibility(View.GONE);
            }else{
                locationLayout.setVisibility(View.VISIBLE);
                txtLocation.setText(item.getLocation());
            }
        }
        return view;
    }
    
    /**
     * Fills title, intro, author and picture from the collected course; with no course the
     * layout's template text is returned as it is.
     */
    private View createCollectView(CollectSummary data){
        View view=View.inflate(getContext(),R.layout.activity_student_collect_list,null);
        
        TextView txtTitle=(TextView)view.findViewById(R.id.txt_title);
        TextView txtIntro=(TextView)view.findViewById(R.id.txt_intro);
        TextView txtAuthor=(TextView)view.findViewById(R.id.txt_author);
        ImageView iv=(ImageView)view.findViewById(R.id.iv_img);

        if(data.getCourse()!=null){
            txtTitle.setText(data.getCourse().getTitle());
            // Intro and author go through format resources that wrap the raw values.
            txtIntro.setText(getResources().getString(R.string.offline_course_intro,data.getCourse().getIntro()));
            txtAuthor.setText(getResources().getString(R.string.offline_course_author,data.getCourse().getAuthor()));
            v.a(getContext()).a(FormatUtil.getImageUrl(data.getCourse().getImageUrl(),ImageSpec.ImageMode.With_200))
                    .a(R.mipmap.placeholder_school_style_big).a(iv);
        } 
        
        return view;
    }
    
    /**
     * Fills the homework card: idioms one per line, poem title over author, and at most two book
     * slots from the homework list.
     */
    private View createHomeworkView(HomeworkSummary data){
        View view=View.inflate(getContext(),R.layout.activity_student_100dayhomework_list,null);
        
        TextView txtBookTitle1=(TextView)view.findViewById(R.id.txt_bookTitle1);
        TextView txtBookTitle2=(TextView)view.findViewById(R.id.txt_bookTitle2);
        TextView txtBookContent1=(TextView)view.findViewById(R.id.txt_bookContent1);
        TextView txtBookContent2=(TextView)view.findViewById(R.id.txt_bookContent2);
        TextView txtIdioms=(TextView)view.findViewById(R.id.txt_idioms);
        TextView txtPoetry=(TextView)view.findViewById(R.id.txt_poetry);

        String idioms=data.getIdioms();
        if(idioms!=null){
            // replaceAll takes a regex, but a comma has no special meaning, so "a,b,c" becomes
            // three lines "a", "b" and "c".
            txtIdioms.setText(idioms.replaceAll(",","\n"));
        }
        // getPoem() is dereferenced without a check, so the summary must carry a poem.
        txtPoetry.setText(new StringBuilder().append(data.getPoem().getTitle()).append("\n").append(data.getPoem().getAuthor()));
        if(data.getHomeworks()!=null) {
            HomeworkDetail.HomeworkContent hc;
            for (int i = 0; i < data.getHomeworks().size(); i++) {
                hc = data.getHomeworks().get(i);
                // Entry 0 fills the first slot and every later entry overwrites the second, so
                // with three entries the second slot shows the third.
                if (i == 0) {
                    txtBookTitle1.setText(hc.getTitle());
                    txtBookContent1.setText(hc.getContent());
                } else {
                    txtBookTitle2.setText(hc.getTitle());
                    txtBookContent2.setText(hc.getContent());
                }
            }
        }
        
        return view;
    }
    
    /**
     * No user means no request and the dash placeholders; otherwise the fetched overview fills the
     * cards, and a failed fetch shows zero counts.
     */
    private void loadOverview(){
        if(userManager.getCurrentUser()==null){
            showEmptyContent();
        }else {
            DataRepository.getInstance(getContext()).fetchOverview(new ResultCallback<OverviewData>() {
                @Override
                public void onSuccess(OverviewData data) {
                    // Both callbacks skip the update once the fragment is no longer added, since
                    // the views and resources may be gone.
                    if(isAdded()){
                        bindOverview(data);
                    }
                }

                @Override
                public void onError(String errorMsg, Throwable error) {
                    if(isAdded()){
                        showZeroContent();
                    }
                }
            });
        }
    }
    
    @OnClick(value = R.id.iv_setting)
    public void onClickSetting(View view){
        ActivityUtils.startActivity(getActivity(), MySettingActivity.class);
    }

    /**
     * The avatar and the header background below open the same screens: login when signed out,
     * personal info when signed in.
     */
    @OnClick(value = R.id. iv_head)
    public void onClickHead(View view){
        if(userManager.getCurrentUser()==null){
            ActivityUtils.startActivity(getActivity(), LoginActivity.class);
        }else {
            ActivityUtils.startActivity(getActivity(), PersonalInfoActivity.class);
        }
    }

    @OnClick(value = R.id. iv_info)
    public void onClickInfo(View view){
        if(userManager.getCurrentUser()==null){
            ActivityUtils.startActivity(getActivity(), LoginActivity.class);
        }else {
            ActivityUtils.startActivity(getActivity(), PersonalInfoActivity.class);
        }
    }

    /**
     * Also reached from taps on diary pictures built by createDiaryView.
     */
    @OnClick(value = R.id.layout_diary_content)
    public void onClickDiary(View view){
        if(userManager.getCurrentUser()==null){
            ActivityUtils.startActivity(getActivity(), LoginActivity.class);
        }else {
            ActivityUtils.startActivity(getActivity(), DiaryListActivity.class);
        }
    }

    /**
     * A signed-in user whose level is 0 gets a dialog instead of the homework list; the login
     * check is reached only when there is no user or the level is non-zero.
     */
    @OnClick(value = R.id.layout_job_content)
    public void onClickJob(View view){
        UserInfo user=UserManager.getInstance(getActivity()).getCurrentUser();
        
        if(user!=null && user.getLevel()==0){
            final ConfirmDialog confirmDialog=new ConfirmDialog(getActivity());
            confirmDialog.getMessageView().setText("您没有参加超元脑 · 云端智能课程\n不能进行百日筑基的学习");
            confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle data=new Bundle();
                    // The class ID and name are fixed extras handed to SchoolClassDetailActivity.
                    data.putString(SchoolClassDetailActivity.EXTRA_CLASS_ID,"8371ced636994436a70279559f68f954");
                    data.putString(SchoolClassDetailActivity.EXTRA_CLASS_NAME,"超元脑云端智能课程");
                    ActivityUtils.startActivity(data,getActivity(),SchoolClassDetailActivity.class);
                    // The dialog is closed after the detail screen is started, so coming back does
                    // not show it again.
                    confirmDialog.cancel();
                }
            });
            confirmDialog.show();
        }else if(userManager.getCurrentUser()==null){
            ActivityUtils.startActivity(getActivity(), LoginActivity.class);
        }else {
            ActivityUtils.startActivity(getActivity(), HomeworkContentListActivity.class);
        }

    }

    @OnClick(value = R.id.layout_collect_content)
    public void onClickCollect(View view){
        if(userManager.getCurrentUser()==null){
            ActivityUtils.startActivity(getActivity(), LoginActivity.class);
        }else {
            ActivityUtils.startActivity(getActivity(), CollectCourseListActivity.class);
        }
    }

    @OnClick(value = R.id.layout_coupon_content)
    public void onClickCoupon(View view){
        if(userManager.getCurrentUser()==null){
            ActivityUtils.startActivity(getActivity(), LoginActivity.class);
        }else {
            ActivityUtils.startActivity(getActivity(), CardCouponsListActivity.class);
        }
    }

    @OnClick(value = R.id.layout_zhihuidou)
    public void onClickLayoutZhihuidou(View view){
        if(userManager.getCurrentUser()==null){
            ActivityUtils.startActivity(getActivity(), LoginActivity.class);
        }else {
            ActivityUtils.startActivity(getActivity(), WisdomBeanDetailListActivity.class);
        }
    }


    /**
     * Unlike the other cards, this one opens its screen with no login check.
     */
    @OnClick(value = R.id.layout_jifen)
    public void onClickLayoutJifen(View view){
        ActivityUtils.startActivity(getActivity(), JifenExchangeActivity.class);
    }

    /**
     * Both level icons show the same intro dialog with the same false argument.
     */
    @OnClick(value = R.id.iv_user_lvl)
    public void showUserLvlTip1(View view){
        new UserLvlIntroDialog(getActivity(),false).show();
    }

    @OnClick(value = R.id.iv_user_lvl_up)
    public void showUserLvlTip2(View view){
        new UserLvlIntroDialog(getActivity(),false).show();
    }
}

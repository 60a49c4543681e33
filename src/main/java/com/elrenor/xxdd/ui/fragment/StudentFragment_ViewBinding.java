/*
 * Binds a StudentFragment's view fields and click handlers to views found under a given root view,
 * and clears them again on unbind. The constructor looks up each required view by resource id and
 * assigns it to the fragment's field, with a type cast where the field needs one. For each
 * clickable view it keeps a private reference and installs a debouncing listener that forwards the
 * click to a fragment method. unbind may succeed only once after construction: it nulls the
 * fragment's fields, detaches every listener this class installed and drops its own references.
 */
package com.elrenor.xxdd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.ui.MyToolBar;

public class StudentFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. unbind sets this to null, and that is how a second unbind call is
   * detected.
   */
  private StudentFragment target;

  /**
   * Each private View field below holds a view that gets a click listener in the constructor, so
   * that unbind can detach it later. Views bound only to fragment fields are not kept here.
   */
  private View viewHead;

  private View viewUserLvl;

  private View viewUserLvlUp;

  private View viewInfo;

  private View viewJifen;

  private View viewZhihuidou;

  /**
   * The settings, diary, job, collect and coupon views have handlers but no fragment field, so
   * these fields are the only references to them in this binding.
   */
  private View viewSetting;

  private View viewDiary;

  private View viewJob;

  private View viewCollect;

  private View viewCoupon;

  /**
   * Must run on the UI thread. source is the root searched by id. A missing view or a wrong type
   * throws at that lookup, and the description string names the field or method in the error.
   * Fields assigned before the failing lookup stay set.
   */
  @UiThread
  public StudentFragment_ViewBinding(final StudentFragment target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", MyToolBar.class);
    // The view is looked up once, then cast for the field and reused as the click target, so the
    // field and the listener refer to the same ImageView.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivMyHead' and method 'onClickHead'");
    target.ivMyHead = Utils.castView(view, R.id.iv_head, "field 'ivMyHead'", ImageView.class);
    viewHead = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so
    // onClickHead is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHead(v);
      }
    });
    target.txtJifen = Utils.findRequiredViewAsType(source, R.id.txt_jifen, "field 'txtJifen'", TextView.class);
    target.txtZhihuidou = Utils.findRequiredViewAsType(source, R.id.txt_zhihuidou, "field 'txtZhihuidou'", TextView.class);
    // The same lookup, cast and forward pattern is used for the level icon, the level-up icon and
    // the info icon. Each forwards to its own fragment method.
    view = Utils.findRequiredView(source, R.id.iv_user_lvl, "field 'ivUserLvl' and method 'showUserLvlTip1'");
    target.ivUserLvl = Utils.castView(view, R.id.iv_user_lvl, "field 'ivUserLvl'", ImageView.class);
    viewUserLvl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showUserLvlTip1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_lvl_up, "field 'ivUserLvlUp' and method 'showUserLvlTip2'");
    target.ivUserLvlUp = Utils.castView(view, R.id.iv_user_lvl_up, "field 'ivUserLvlUp'", ImageView.class);
    viewUserLvlUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showUserLvlTip2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info, "field 'ivInfo' and method 'onClickInfo'");
    target.ivInfo = Utils.castView(view, R.id.iv_info, "field 'ivInfo'", ImageView.class);
    viewInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInfo(v);
      }
    });
    // layoutDanteng is found without a type argument, so no cast is checked and the field receives
    // a plain View.
    target.layoutDanteng = Utils.findRequiredView(source, R.id.layout_danteng, "field 'layoutDanteng'");
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.layoutToolbarCustom = Utils.findRequiredView(source, R.id.tool_custom, "field 'layoutToolbarCustom'");
    target.ivToolImg = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_img, "field 'ivToolImg'", ImageView.class);
    target.txtToolName = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_name, "field 'txtToolName'", TextView.class);
    target.txtDiaryRecentlyCount = Utils.findRequiredViewAsType(source, R.id.txt_diary_recently_count, "field 'txtDiaryRecentlyCount'", TextView.class);
    target.txtDiaryTotalCount = Utils.findRequiredViewAsType(source, R.id.txt_diary_total_count, "field 'txtDiaryTotalCount'", TextView.class);
    target.txtJobTotalCount = Utils.findRequiredViewAsType(source, R.id.txt_job_total_count, "field 'txtJobTotalCount'", TextView.class);
    target.txtColectTotalCount = Utils.findRequiredViewAsType(source, R.id.txt_collect_total_count, "field 'txtColectTotalCount'", TextView.class);
    target.layoutDiaryContent = Utils.findRequiredViewAsType(source, R.id.layout_diary_content, "field 'layoutDiaryContent'", RelativeLayout.class);
    target.layoutJobContent = Utils.findRequiredViewAsType(source, R.id.layout_job_content, "field 'layoutJobContent'", RelativeLayout.class);
    target.layoutCollectContent = Utils.findRequiredViewAsType(source, R.id.layout_collect_content, "field 'layoutCollectContent'", RelativeLayout.class);
    target.ivToolVip = Utils.findRequiredViewAsType(source, R.id.iv_user_lvl_tool, "field 'ivToolVip'", ImageView.class);
    target.txtCouponTotalCount = Utils.findRequiredViewAsType(source, R.id.txt_coupon_total_count, "field 'txtCouponTotalCount'", TextView.class);
    target.layoutCouponContent = Utils.findRequiredViewAsType(source, R.id.layout_coupon_content, "field 'layoutCouponContent'", RelativeLayout.class);
    // The result is assigned with no cast, so the fragment's layoutJifen field must accept a plain
    // View. The same holds for layoutZhihuidou below.
    view = Utils.findRequiredView(source, R.id.layout_jifen, "field 'layoutJifen' and method 'onClickLayoutJifen'");
    target.layoutJifen = view;
    viewJifen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLayoutJifen(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_zhihuidou, "field 'layoutZhihuidou' and method 'onClickLayoutZhihuidou'");
    target.layoutZhihuidou = view;
    viewZhihuidou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLayoutZhihuidou(v);
      }
    });
    target.topFuck = Utils.findRequiredView(source, R.id.top_fuck, "field 'topFuck'");
    // The description names only a method, because the settings icon has no fragment field. It is
    // bound purely for its click handler.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_setting, "method 'onClickSetting'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSetting(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_diary, "method 'onClickDiary'");
    viewDiary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDiary(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_job, "method 'onClickJob'");
    viewJob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickJob(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_collect, "method 'onClickCollect'");
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCollect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_coupon, "method 'onClickCoupon'");
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCoupon(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentFragment target = this.target;
    // target is cleared before anything else is touched, so a second call fails here immediately
    // instead of dereferencing nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the fragment stops holding views from the old layout once the
    // binding is released.
    target.toolBar = null;
    target.ivMyHead = null;
    target.txtJifen = null;
    target.txtZhihuidou = null;
    target.ivUserLvl = null;
    target.ivUserLvlUp = null;
    target.ivInfo = null;
    target.layoutDanteng = null;
    target.collapsingToolbar = null;
    target.appBarLayout = null;
    target.layoutToolbarCustom = null;
    target.ivToolImg = null;
    target.txtToolName = null;
    target.txtDiaryRecentlyCount = null;
    target.txtDiaryTotalCount = null;
    target.txtJobTotalCount = null;
    target.txtColectTotalCount = null;
    target.layoutDiaryContent = null;
    target.layoutJobContent = null;
    target.layoutCollectContent = null;
    target.ivToolVip = null;
    target.txtCouponTotalCount = null;
    target.layoutCouponContent = null;
    target.layoutJifen = null;
    target.layoutZhihuidou = null;
    target.topFuck = null;

    // Each anonymous listener captured the fragment through the final constructor parameter.
    // Removing the listeners drops that reference from the views as well as from this binding.
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewUserLvl.setOnClickListener(null);
    viewUserLvl = null;
    viewUserLvlUp.setOnClickListener(null);
    viewUserLvlUp = null;
    viewInfo.setOnClickListener(null);
    viewInfo = null;
    viewJifen.setOnClickListener(null);
    viewJifen = null;
    viewZhihuidou.setOnClickListener(null);
    viewZhihuidou = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewDiary.setOnClickListener(null);
    viewDiary = null;
    viewJob.setOnClickListener(null);
    viewJob = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
  }
}

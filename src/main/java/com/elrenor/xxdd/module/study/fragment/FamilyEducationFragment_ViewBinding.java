/*
 * Wires a FamilyEducationFragment to its inflated layout. The constructor looks up fourteen views
 * under source by id and stores each in a field of the fragment. It also attaches debounced click
 * listeners to five of them, each forwarding to one of the fragment's handler methods. Those five
 * views are also kept in this object's own fields so that unbind can detach their listeners later.
 * The constructor must run on the UI thread after the layout exists, and unbind undoes its work
 * and may run only once.
 */
package com.elrenor.xxdd.module.study.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhouwei.mzbanner.MZBannerView;
import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;

public class FamilyEducationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled; unbind sets this to null, and a null value here is the
   * sign that bindings were already cleared.
   */
  private FamilyEducationFragment target;

  /**
   * Keeps the view bound to mLlMasterIntroLookAtAll so unbind can remove its click listener; the
   * other four view fields below play the same part for their own clickable views.
   */
  private View view2131296628;

  private View view2131296611;

  private View view2131296522;

  private View view2131296613;

  private View view2131296644;

  @UiThread
  public FamilyEducationFragment_ViewBinding(final FamilyEducationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when the id is missing or the
    // view has another type, so a layout change shows up here at bind time rather than as a null
    // later.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", MyRefreshLayout.class);
    target.mNsvScroll = Utils.findRequiredViewAsType(source, R.id.nsv_scroll, "field 'mNsvScroll'", NestedScrollView.class);
    target.mLlMasterIntro = Utils.findRequiredViewAsType(source, R.id.ll_master_intro, "field 'mLlMasterIntro'", LinearLayout.class);
    // For clickable views the lookup and the cast are split so the untyped view can be kept in a
    // field and given a listener; the description names both the field and the handler, for the
    // error message.
    view = Utils.findRequiredView(source, R.id.ll_master_intro_look_at_all, "field 'mLlMasterIntroLookAtAll' and method 'onMasterLookAtAllClick'");
    target.mLlMasterIntroLookAtAll = Utils.castView(view, R.id.ll_master_intro_look_at_all, "field 'mLlMasterIntroLookAtAll'", LinearLayout.class);
    view2131296628 = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap calls
    // onMasterLookAtAllClick once; the clicked view argument p0 is not used.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMasterLookAtAllClick();
      }
    });
    // The banner view is only bound here; it gets no listener, so it is not among the views unbind
    // detaches.
    target.mMzvMasterIntro = Utils.findRequiredViewAsType(source, R.id.mzv_master_intro, "field 'mMzvMasterIntro'", MZBannerView.class);
    target.mLlLiveCourse = Utils.findRequiredViewAsType(source, R.id.ll_live_course, "field 'mLlLiveCourse'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_course_notice, "field 'mLlCourseNotice' and method 'onCourseNoticeClick'");
    target.mLlCourseNotice = Utils.castView(view, R.id.ll_course_notice, "field 'mLlCourseNotice'", LinearLayout.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCourseNoticeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_cover, "field 'mIvLiveCover' and method 'onLiveCoverClick'");
    target.mIvLiveCover = Utils.castView(view, R.id.iv_live_cover, "field 'mIvLiveCover'", ImageView.class);
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLiveCoverClick();
      }
    });
    target.mLlBossEdu = Utils.findRequiredViewAsType(source, R.id.ll_boss_edu, "field 'mLlBossEdu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_edu_look_at_all, "field 'mLlEduLookAtAll' and method 'onEduLookAtAllClick'");
    target.mLlEduLookAtAll = Utils.castView(view, R.id.ll_edu_look_at_all, "field 'mLlEduLookAtAll'", LinearLayout.class);
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEduLookAtAllClick();
      }
    });
    target.mRvEdu = Utils.findRequiredViewAsType(source, R.id.rv_edu, "field 'mRvEdu'", RecyclerView.class);
    target.mLlSplendidRecommend = Utils.findRequiredViewAsType(source, R.id.ll_splendid_recommend, "field 'mLlSplendidRecommend'", LinearLayout.class);
    // The field is named mLlSplendidMore but is bound to ll_splendid_look_at_all; a click on it
    // calls onRecommendLookAtAllClick.
    view = Utils.findRequiredView(source, R.id.ll_splendid_look_at_all, "field 'mLlSplendidMore' and method 'onRecommendLookAtAllClick'");
    target.mLlSplendidMore = Utils.castView(view, R.id.ll_splendid_look_at_all, "field 'mLlSplendidMore'", LinearLayout.class);
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecommendLookAtAllClick();
      }
    });
    target.mRvSplendidRecommend = Utils.findRequiredViewAsType(source, R.id.rv_splendid_recommend, "field 'mRvSplendidRecommend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyEducationFragment target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first means this binding object stops holding the fragment, even while the
    // cleanup below is still running.
    this.target = null;

    // Dropping every view reference lets the old view tree be collected while the fragment
    // instance itself lives on.
    target.mRefreshLayout = null;
    target.mNsvScroll = null;
    target.mLlMasterIntro = null;
    target.mLlMasterIntroLookAtAll = null;
    target.mMzvMasterIntro = null;
    target.mLlLiveCourse = null;
    target.mLlCourseNotice = null;
    target.mIvLiveCover = null;
    target.mLlBossEdu = null;
    target.mLlEduLookAtAll = null;
    target.mRvEdu = null;
    target.mLlSplendidRecommend = null;
    target.mLlSplendidMore = null;
    target.mRvSplendidRecommend = null;

    // Each listener reaches the fragment through the captured target, so it is detached before the
    // view field is dropped; otherwise a view kept alive elsewhere could still call into the
    // fragment.
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
  }
}

/*
 * Connects a HomeFragment to the views in its layout using Butter Knife. The constructor looks up
 * each view by id in the source view, stores it in a field of the fragment, and attaches debounced
 * click listeners that forward to the fragment's five click handlers. unbind undoes all of this
 * once: it nulls the fragment's fields and detaches the listeners. unbind must come after
 * construction and throws if it is called a second time. Construction throws if any required id is
 * missing or its view has the wrong type.
 */
package com.elrenor.xxdd.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets this to null and uses that null to detect a repeated
   * call.
   */
  private HomeFragment target;

  /**
   * Views that carry click listeners, kept only so unbind can remove those listeners after it has
   * already nulled the fragment's own fields.
   */
  private View offlineActivityClickView;
  private View liveNoticeClickView;
  private View courseMoreClickView;
  private View booksMoreClickView;
  private View dynamicMoreClickView;

  /**
   * Must run on the main thread. source is the root that every id below is searched in, and any
   * missing or mistyped view aborts binding with an exception naming the field.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch variable for each clickable view, which is found untyped first so the same instance
    // can be cast into the field, saved, and given a listener.
    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", MyRefreshLayout.class);
    target.mBGABanner = Utils.findRequiredViewAsType(source, R.id.bga_banner, "field 'mBGABanner'", BGABanner.class);
    target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'mRvMenu'", RecyclerView.class);
    // The description names both the field and the click method, so the error for a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.ll_offline_activity, "field 'mLlOfflineActivity' and method 'onOfflineActivityClick'");
    target.mLlOfflineActivity = Utils.castView(view, R.id.ll_offline_activity, "field 'mLlOfflineActivity'", LinearLayout.class);
    offlineActivityClickView = view;
    // The debouncing listener ignores a click that follows another too quickly, otherwise it calls
    // the fragment's handler; the anonymous class captures target, so it keeps a reference to the
    // fragment until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOfflineActivityClick();
      }
    });
    target.mTvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'mTvActivityTime'", TextView.class);
    target.mIvOfflineCover = Utils.findRequiredViewAsType(source, R.id.iv_activity_cover, "field 'mIvOfflineCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_live_notice, "field 'mLlLiveNotice' and method 'onLiveNoticeClick'");
    target.mLlLiveNotice = Utils.castView(view, R.id.ll_live_notice, "field 'mLlLiveNotice'", LinearLayout.class);
    liveNoticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLiveNoticeClick();
      }
    });
    target.mTvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'mTvLiveTime'", TextView.class);
    target.mIvLiveCover = Utils.findRequiredViewAsType(source, R.id.iv_live_cover, "field 'mIvLiveCover'", ImageView.class);
    // Section containers and lists are bound plainly; only the offline activity, live notice and
    // three "more" rows get click handlers.
    target.mLlCourseChoiceness = Utils.findRequiredViewAsType(source, R.id.ll_course_choiceness, "field 'mLlCourseChoiceness'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_course_more, "field 'mLlCourseMore' and method 'onCourseMoreClick'");
    target.mLlCourseMore = Utils.castView(view, R.id.ll_course_more, "field 'mLlCourseMore'", LinearLayout.class);
    courseMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCourseMoreClick();
      }
    });
    target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'mRvCourse'", RecyclerView.class);
    target.mLlBooksRecommend = Utils.findRequiredViewAsType(source, R.id.ll_books_recommend, "field 'mLlBooksRecommend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_books_more, "field 'mLlBooksMore' and method 'onBooksMoreClick'");
    target.mLlBooksMore = Utils.castView(view, R.id.ll_books_more, "field 'mLlBooksMore'", LinearLayout.class);
    booksMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBooksMoreClick();
      }
    });
    target.mRvBooks = Utils.findRequiredViewAsType(source, R.id.rv_books, "field 'mRvBooks'", RecyclerView.class);
    target.mLlNewestDynamic = Utils.findRequiredViewAsType(source, R.id.ll_newest_dynamic, "field 'mLlNewestDynamic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_dynamic_more, "field 'mLlDynamicMore' and method 'onDynamicMoreClick'");
    target.mLlDynamicMore = Utils.castView(view, R.id.ll_dynamic_more, "field 'mLlDynamicMore'", LinearLayout.class);
    dynamicMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDynamicMoreClick();
      }
    });
    target.mRvDynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'mRvDynamic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the fragment no longer holds any of the views found in the
    // constructor.
    target.mRefreshLayout = null;
    target.mBGABanner = null;
    target.mRvMenu = null;
    target.mLlOfflineActivity = null;
    target.mTvActivityTime = null;
    target.mIvOfflineCover = null;
    target.mLlLiveNotice = null;
    target.mTvLiveTime = null;
    target.mIvLiveCover = null;
    target.mLlCourseChoiceness = null;
    target.mLlCourseMore = null;
    target.mRvCourse = null;
    target.mLlBooksRecommend = null;
    target.mLlBooksMore = null;
    target.mRvBooks = null;
    target.mLlNewestDynamic = null;
    target.mLlDynamicMore = null;
    target.mRvDynamic = null;

    // Listeners are removed through the saved click views, because the fragment's own fields were
    // just cleared; each saved reference is then dropped too.
    offlineActivityClickView.setOnClickListener(null);
    offlineActivityClickView = null;
    liveNoticeClickView.setOnClickListener(null);
    liveNoticeClickView = null;
    courseMoreClickView.setOnClickListener(null);
    courseMoreClickView = null;
    booksMoreClickView.setOnClickListener(null);
    booksMoreClickView = null;
    dynamicMoreClickView.setOnClickListener(null);
    dynamicMoreClickView = null;
  }
}

/*
 * Connects BooksDetailActivity's annotated view fields and click handlers to its layout. The
 * constructor finds each required view in the given root, casts it and assigns it to the activity
 * field. Three buttons get debouncing click listeners that call onPayLearningCoinClick,
 * onOpenVipClick and onStartReadClick. unbind reverses this by clearing the fields and listeners,
 * and it may be called only once.
 */
package com.elrenor.xxdd.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.text.AutoSplitTextView;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;

public class BooksDetailActivity_ViewBinding implements Unbinder {
  private BooksDetailActivity target;

  /**
   * Each view field keeps a button that has a listener, so unbind can detach that listener after
   * the target reference is cleared.
   */
  private View view2131296329;

  private View view2131296327;

  private View view2131296339;

  @UiThread
  public BooksDetailActivity_ViewBinding(BooksDetailActivity target) {
    // With only the activity given, views are looked up under its window's decor view. This needs
    // setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BooksDetailActivity_ViewBinding(final BooksDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing or the view has another
    // type, so a layout change here shows up at bind time.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", MyToolBar.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", AutoSplitTextView.class);
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
    target.mTvPublishingHouse = Utils.findRequiredViewAsType(source, R.id.tv_publishing_house, "field 'mTvPublishingHouse'", TextView.class);
    target.mTvPublishingTime = Utils.findRequiredViewAsType(source, R.id.tv_publishing_time, "field 'mTvPublishingTime'", TextView.class);
    target.mTvPageNumber = Utils.findRequiredViewAsType(source, R.id.tv_page_number, "field 'mTvPageNumber'", TextView.class);
    target.mLlPayWay = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'mLlPayWay'", LinearLayout.class);
    // The clickable buttons are found once and then cast, so the same View object can back both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_pay_learning_coin, "field 'mBtnPayLearningCoin' and method 'onPayLearningCoinClick'");
    target.mBtnPayLearningCoin = Utils.castView(view, R.id.btn_pay_learning_coin, "field 'mBtnPayLearningCoin'", Button.class);
    view2131296329 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the earlier click has
    // been handled, which stops double-tap purchases from opening the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayLearningCoinClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_vip, "field 'mBtnOpenVip' and method 'onOpenVipClick'");
    target.mBtnOpenVip = Utils.castView(view, R.id.btn_open_vip, "field 'mBtnOpenVip'", Button.class);
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenVipClick();
      }
    });
    target.mLlStartRead = Utils.findRequiredViewAsType(source, R.id.ll_start_read, "field 'mLlStartRead'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_start_read, "field 'mBtnStartRead' and method 'onStartReadClick'");
    target.mBtnStartRead = Utils.castView(view, R.id.btn_start_read, "field 'mBtnStartRead'", Button.class);
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartReadClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BooksDetailActivity target = this.target;
    // A second unbind throws, so the first call must clear this.target before any other cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mLlContent = null;
    target.mIvCover = null;
    target.mTvName = null;
    target.mTvIntro = null;
    target.mTvAuthor = null;
    target.mTvPublishingHouse = null;
    target.mTvPublishingTime = null;
    target.mTvPageNumber = null;
    target.mLlPayWay = null;
    target.mBtnPayLearningCoin = null;
    target.mBtnOpenVip = null;
    target.mLlStartRead = null;
    target.mBtnStartRead = null;

    // Detaching the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}

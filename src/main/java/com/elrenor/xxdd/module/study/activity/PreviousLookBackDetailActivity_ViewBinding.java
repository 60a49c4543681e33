/*
 * Connects a PreviousLookBackDetailActivity's fields and click handlers to the views of its
 * layout. The constructor looks up each view by id under a root view and stores it in the matching
 * activity field after a type check. For each clickable view it attaches a debounced listener that
 * calls the matching activity method and keeps its own reference to that view. unbind reverses all
 * of this: it clears the activity fields, removes every listener it attached and drops its view
 * references. It may run only once.
 */
package com.elrenor.xxdd.module.study.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.app.weidgt.text.ExpandableTextView;
import com.elrenor.xxdd.module.bilibili.OfflineVideoPlayer;

public class PreviousLookBackDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private PreviousLookBackDetailActivity target;

  /**
   * Remembers the back button so unbind can detach its listener; each View field below plays the
   * same role for one clickable view.
   */
  private View view2131296499;

  private View view2131296638;

  private View view2131296329;

  private View view2131296327;

  private View view2131296621;

  private View view2131296643;

  private View view2131296914;

  private View view2131296640;

  private View view2131296534;

  private View view2131296532;

  private View view2131296533;

  private View view2131296316;

  private View view2131296315;

  /**
   * Binds against the activity's window decor view, so the activity's content view must already be
   * set; otherwise the required lookups throw.
   */
  @UiThread
  public PreviousLookBackDetailActivity_ViewBinding(PreviousLookBackDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing under source, and the
   * typed call also throws if the view is not of the given class. A layout change that drops or
   * retypes any of these views therefore fails here, at binding time. The string argument only
   * names the field or method in that error message.
   */
  @UiThread
  public PreviousLookBackDetailActivity_ViewBinding(final PreviousLookBackDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mFlVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mFlVideo'", FrameLayout.class);
    // A view that both fills a field and gets a click handler is found once untyped, then cast
    // into the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onBackClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296499 = view;
    // The debounced listener ignores further clicks on any debounced view until the main thread
    // has run its re-enable step, so a quick double tap calls onBackClick only once. The anonymous
    // class captures target, which is why the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pre_play, "field 'mLlPrePlay' and method 'onPrePlayClick'");
    target.mLlPrePlay = Utils.castView(view, R.id.ll_pre_play, "field 'mLlPrePlay'", LinearLayout.class);
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrePlayClick();
      }
    });
    // Views without a click handler are fetched and type-checked in one step and need no extra
    // reference here.
    target.mLlReplayVideo = Utils.findRequiredViewAsType(source, R.id.ll_replay_video, "field 'mLlReplayVideo'", LinearLayout.class);
    target.mLlNetworkConnectHint = Utils.findRequiredViewAsType(source, R.id.ll_network_connect_hint, "field 'mLlNetworkConnectHint'", LinearLayout.class);
    target.mTvVideoSize = Utils.findRequiredViewAsType(source, R.id.tv_video_size, "field 'mTvVideoSize'", TextView.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", OfflineVideoPlayer.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", MyRefreshLayout.class);
    target.mNsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'mNsvContent'", NestedScrollView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSpeaker = Utils.findRequiredViewAsType(source, R.id.tv_speaker, "field 'mTvSpeaker'", TextView.class);
    // The layout must hold an ExpandableTextView at this id, not a plain TextView, or this lookup
    // throws.
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", ExpandableTextView.class);
    target.mLlCommentList = Utils.findRequiredViewAsType(source, R.id.ll_comment_list, "field 'mLlCommentList'", LinearLayout.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mTvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'mTvRefresh'", TextView.class);
    target.mLlPayWay = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'mLlPayWay'", LinearLayout.class);
    // The pay and open-VIP buttons follow the same find, cast, remember and listen sequence as the
    // back button.
    view = Utils.findRequiredView(source, R.id.btn_pay_learning_coin, "field 'mBtnPayLearningCoin' and method 'onPayClick'");
    target.mBtnPayLearningCoin = Utils.castView(view, R.id.btn_pay_learning_coin, "field 'mBtnPayLearningCoin'", Button.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick();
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
    target.mLlComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_input_comment, "field 'mLlInputComment' and method 'onInputCommentClick'");
    target.mLlInputComment = Utils.castView(view, R.id.ll_input_comment, "field 'mLlInputComment'", LinearLayout.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputCommentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'mLlShare' and method 'onShareClick'");
    target.mLlShare = Utils.castView(view, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    target.mLlInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'mLlInput'", LinearLayout.class);
    // The comment input is only read through the field; sending is triggered by the tv_send
    // handler below.
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onSendClick'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    view2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    // From here on the views only carry a handler and no activity field is written, so the
    // activity reaches them only through these callbacks.
    view = Utils.findRequiredView(source, R.id.ll_replay, "method 'onReplayClick'");
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_replay_we_chat, "method 'onWeChatShareClick'");
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeChatShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_replay_friend_circle, "method 'onFriendCircleClick'");
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFriendCircleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_replay_qq, "method 'onQQClick'");
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQQClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue_play, "method 'onContinueClick'");
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_connect_wifi, "method 'onConnectWifiClick'");
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConnectWifiClick();
      }
    });
  }

  /**
   * Must be called at most once per binding; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before any clearing makes a repeated call
    // fail fast instead of clearing twice.
    PreviousLookBackDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields gets null, so any callback still running
    // after unbind must not rely on them.
    target.mFlVideo = null;
    target.mIvBack = null;
    target.mLlPrePlay = null;
    target.mLlReplayVideo = null;
    target.mLlNetworkConnectHint = null;
    target.mTvVideoSize = null;
    target.mVideoPlayer = null;
    target.mRefreshLayout = null;
    target.mNsvContent = null;
    target.mTvTitle = null;
    target.mTvSpeaker = null;
    target.mTvIntro = null;
    target.mLlCommentList = null;
    target.mRvComment = null;
    target.mLlNoData = null;
    target.mIvNoData = null;
    target.mTvNoData = null;
    target.mTvRefresh = null;
    target.mLlPayWay = null;
    target.mBtnPayLearningCoin = null;
    target.mBtnOpenVip = null;
    target.mLlComment = null;
    target.mLlInputComment = null;
    target.mLlShare = null;
    target.mLlInput = null;
    target.mEtComment = null;
    target.mTvSend = null;

    // Each listener is removed before its reference is dropped, because the listener's inner class
    // holds the activity. A view kept alive elsewhere would otherwise keep the activity reachable.
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
  }
}

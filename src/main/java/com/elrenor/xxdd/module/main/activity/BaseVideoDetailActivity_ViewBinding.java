/*
 * Binds the video detail activity's views and click handlers from a root view, and undoes this on
 * unbind. The constructor looks up each required view by id and casts it into the matching
 * activity field. For each clickable view it also keeps the view in one of the view fields and
 * attaches a debouncing listener that forwards to an activity method. unbind clears the activity
 * fields, detaches every stored listener and drops the stored views. It may run only once; after
 * that the binding is unusable.
 */
package com.elrenor.xxdd.module.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;
import com.elrenor.xxdd.app.weidgt.text.ExpandableTextView;
import com.elrenor.xxdd.module.bilibili.OfflineVideoPlayer;

public class BaseVideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private BaseVideoDetailActivity target;

  /**
   * Each view field below keeps one view that received a click listener, so unbind can detach it.
   * This one holds iv_back, whose clicks call onBackClick.
   */
  private View view2131296499;

  /**
   * Holds ll_pre_play; its clicks call onPrePlayClick.
   */
  private View view2131296638;

  /**
   * Holds iv_no_data; its clicks call onIvNoDataClick.
   */
  private View view2131296526;

  /**
   * Holds tv_refresh; its clicks call onRefreshNoDataClick.
   */
  private View view2131296911;

  /**
   * Holds btn_pay_learning_coin; its clicks call onPayClick.
   */
  private View view2131296329;

  /**
   * Holds btn_open_vip; its clicks call onOpenVipClick.
   */
  private View view2131296327;

  /**
   * Holds ll_input_comment; its clicks call onInputCommentClick.
   */
  private View view2131296621;

  /**
   * Holds ll_share; its clicks call onShareClick.
   */
  private View view2131296643;

  /**
   * Holds tv_send; its clicks call onSendClick.
   */
  private View view2131296914;

  /**
   * Holds tv_refresh_content, which has no activity field; its clicks call onRefreshContentClick.
   */
  private View view2131296912;

  /**
   * Holds ll_collect, click-only; its clicks call onCollectClick.
   */
  private View view2131296604;

  /**
   * Holds ll_replay, click-only; its clicks call onReplayClick.
   */
  private View view2131296640;

  /**
   * Holds iv_replay_we_chat, click-only; its clicks call onWeChatShareClick.
   */
  private View view2131296534;

  /**
   * Holds iv_replay_friend_circle, click-only; its clicks call onFriendCircleClick.
   */
  private View view2131296532;

  /**
   * Holds iv_replay_qq, click-only; its clicks call onQQClick.
   */
  private View view2131296533;

  /**
   * Holds btn_continue_play, click-only; its clicks call onContinueClick.
   */
  private View view2131296316;

  /**
   * Holds btn_connect_wifi, click-only; its clicks call onConnectWifiClick.
   */
  private View view2131296315;

  @UiThread
  public BaseVideoDetailActivity_ViewBinding(BaseVideoDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    // Otherwise every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it and calls back into the activity
   * through it.
   */
  @UiThread
  public BaseVideoDetailActivity_ViewBinding(final BaseVideoDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a listener. The view is found once, cast
    // into the field, remembered in a view field, then wired.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is not
    // under source or the view has another type. A layout change therefore fails here at bind
    // time, not later as a null field.
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mFlVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mFlVideo'", FrameLayout.class);
    // The description names both the field and the method, so a missing-view error points at both
    // bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onBackClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296499 = view;
    // DebouncingOnClickListener keeps one enabled flag shared by all such listeners. It drops
    // further clicks until a posted re-enable runs on the main thread, so a rapid double tap calls
    // onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pre_play, "field 'mLlPrePlay' and method 'onPrePlayClick'");
    target.mLlPrePlay = Utils.castView(view, R.id.ll_pre_play, "field 'mLlPrePlay'", LinearLayout.class);
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrePlayClick();
      }
    });
    // Views bound only to a field get no listener, so they need no view field and unbind only
    // nulls the activity field.
    target.mLlReplayVideo = Utils.findRequiredViewAsType(source, R.id.ll_replay_video, "field 'mLlReplayVideo'", LinearLayout.class);
    target.mLlNetworkConnectHint = Utils.findRequiredViewAsType(source, R.id.ll_network_connect_hint, "field 'mLlNetworkConnectHint'", LinearLayout.class);
    target.mTvVideoSize = Utils.findRequiredViewAsType(source, R.id.tv_video_size, "field 'mTvVideoSize'", TextView.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", OfflineVideoPlayer.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", MyRefreshLayout.class);
    target.mNsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'mNsvContent'", NestedScrollView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSpeaker = Utils.findRequiredViewAsType(source, R.id.tv_speaker, "field 'mTvSpeaker'", TextView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", ExpandableTextView.class);
    target.mLlCommentList = Utils.findRequiredViewAsType(source, R.id.ll_comment_list, "field 'mLlCommentList'", LinearLayout.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_no_data, "field 'mIvNoData' and method 'onIvNoDataClick'");
    target.mIvNoData = Utils.castView(view, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvNoDataClick();
      }
    });
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'mTvRefresh' and method 'onRefreshNoDataClick'");
    target.mTvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'mTvRefresh'", TextView.class);
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefreshNoDataClick();
      }
    });
    target.mLlPayWay = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'mLlPayWay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_learning_coin, "field 'mBtnPayLearningCoin' and method 'onPayClick'");
    target.mBtnPayLearningCoin = Utils.castView(view, R.id.btn_pay_learning_coin, "field 'mBtnPayLearningCoin'", Button.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_vip, "field 'mBtnOpenVip' and method 'onOpenVipClick'");
    target.mBtnOpenVip = Utils.castView(view, R.id.btn_open_vip, "field 'mBtnOpenVip'", Button.class);
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenVipClick();
      }
    });
    target.mLlComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_input_comment, "field 'mLlInputComment' and method 'onInputCommentClick'");
    target.mLlInputComment = Utils.castView(view, R.id.ll_input_comment, "field 'mLlInputComment'", LinearLayout.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInputCommentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'mLlShare' and method 'onShareClick'");
    target.mLlShare = Utils.castView(view, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick();
      }
    });
    target.mCbCollect = Utils.findRequiredViewAsType(source, R.id.cb_collect, "field 'mCbCollect'", CheckBox.class);
    target.mTvCollectState = Utils.findRequiredViewAsType(source, R.id.tv_collect_state, "field 'mTvCollectState'", TextView.class);
    target.mLlInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'mLlInput'", LinearLayout.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onSendClick'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    view2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendClick();
      }
    });
    target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.ll_no_content, "field 'mLlNoContent'", LinearLayout.class);
    // From here on, views are bound only for their clicks. No activity field is set, so each view
    // is reachable only through its view field.
    view = Utils.findRequiredView(source, R.id.tv_refresh_content, "method 'onRefreshContentClick'");
    view2131296912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefreshContentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onCollectClick'");
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCollectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_replay, "method 'onReplayClick'");
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReplayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_replay_we_chat, "method 'onWeChatShareClick'");
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeChatShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_replay_friend_circle, "method 'onFriendCircleClick'");
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFriendCircleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_replay_qq, "method 'onQQClick'");
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQQClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue_play, "method 'onContinueClick'");
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_connect_wifi, "method 'onConnectWifiClick'");
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConnectWifiClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVideoDetailActivity target = this.target;
    // A second unbind fails here rather than nulling state that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the guard above trips on every later call.
    this.target = null;

    // Nulls all 31 activity view fields, so the activity no longer references the views bound to
    // it.
    target.mRlContent = null;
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
    target.mCbCollect = null;
    target.mTvCollectState = null;
    target.mLlInput = null;
    target.mEtComment = null;
    target.mTvSend = null;
    target.mLlNoContent = null;

    // Detaching each listener removes the anonymous object that captured target, so the views no
    // longer reach the activity. The stored views are dropped right after.
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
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
    view2131296912.setOnClickListener(null);
    view2131296912 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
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

/*
 * Connects LiveActivity's view fields and click handlers to the views in its layout, and undoes
 * that link again. The constructor finds each id under the source view, casts it to the field's
 * type and stores it on the activity. For eleven views it also installs a
 * DebouncingOnClickListener that forwards to a method on the activity, and it keeps those eleven
 * views in its own fields. unbind works once, after construction: it drops the target, nulls every
 * bound activity field, then detaches each listener through the kept views.
 */
package com.elrenor.xxdd.module.study.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.elrenor.xxdd.module.bilibili.ListVideoPlayer;

public class LiveActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind, so a null value marks bindings that are already
   * released.
   */
  private LiveActivity target;

  /**
   * The eleven view fields exist only so unbind can remove click listeners; for the continue,
   * connect-wifi and look-at-all views they are the only reference, because the activity has no
   * field for them.
   */
  private View llPrePlayView;

  private View ivNoDataView;

  private View tvRefreshView;

  private View btnPayLearningCoinView;

  private View btnOpenVipView;

  private View llCommentView;

  private View tvSendView;

  private View tvRefreshContentView;

  private View btnContinuePlayView;

  private View btnConnectWifiView;

  private View llLookAtAllView;

  /**
   * Uses the window's decor view as the search root, so it only works after the activity's content
   * view is set; before that the required lookups fail.
   */
  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that gets both a lookup and a click listener.
    View view;
    // Finds and casts in one step; the quoted text names the field in the error raised when the id
    // is absent or the view has a different type.
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // For views with both a field and a click method, the raw View is found first and cast
    // separately, so the same object can be stored, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_pre_play, "field 'mLlPrePlay' and method 'onPrePlayClick'");
    target.mLlPrePlay = Utils.castView(view, R.id.ll_pre_play, "field 'mLlPrePlay'", LinearLayout.class);
    llPrePlayView = view;
    // The debouncing listener ignores a second click that arrives while the first is still being
    // handled, so a quick double tap calls onPrePlayClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrePlayClick();
      }
    });
    target.mLlNetworkConnectHint = Utils.findRequiredViewAsType(source, R.id.ll_network_connect_hint, "field 'mLlNetworkConnectHint'", LinearLayout.class);
    target.mTvVideoSize = Utils.findRequiredViewAsType(source, R.id.tv_video_size, "field 'mTvVideoSize'", TextView.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", ListVideoPlayer.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", MyRefreshLayout.class);
    target.mNsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'mNsvContent'", NestedScrollView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvSpeaker = Utils.findRequiredViewAsType(source, R.id.tv_speaker, "field 'mTvSpeaker'", TextView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", ExpandableTextView.class);
    target.mLlLookBack = Utils.findRequiredViewAsType(source, R.id.ll_look_back, "field 'mLlLookBack'", LinearLayout.class);
    target.mRvLookBack = Utils.findRequiredViewAsType(source, R.id.rv_look_back, "field 'mRvLookBack'", RecyclerView.class);
    target.mLlCommentList = Utils.findRequiredViewAsType(source, R.id.ll_comment_list, "field 'mLlCommentList'", LinearLayout.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    // Same pattern as the pre-play view: the image is stored as a field and its clicks go to
    // onIvNoDataClick.
    view = Utils.findRequiredView(source, R.id.iv_no_data, "field 'mIvNoData' and method 'onIvNoDataClick'");
    target.mIvNoData = Utils.castView(view, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
    ivNoDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvNoDataClick();
      }
    });
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'mTvRefresh' and method 'onRefreshNoDataClick'");
    target.mTvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'mTvRefresh'", TextView.class);
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshNoDataClick();
      }
    });
    target.mLlPayWay = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'mLlPayWay'", LinearLayout.class);
    // The pay button becomes both a field and a click source for onPayClick; btn_open_vip below
    // follows the same pattern with onOpenVipClick.
    view = Utils.findRequiredView(source, R.id.btn_pay_learning_coin, "field 'mBtnPayLearningCoin' and method 'onPayClick'");
    target.mBtnPayLearningCoin = Utils.castView(view, R.id.btn_pay_learning_coin, "field 'mBtnPayLearningCoin'", Button.class);
    btnPayLearningCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_vip, "field 'mBtnOpenVip' and method 'onOpenVipClick'");
    target.mBtnOpenVip = Utils.castView(view, R.id.btn_open_vip, "field 'mBtnOpenVip'", Button.class);
    btnOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenVipClick();
      }
    });
    // The comment row is bound as mLlComment and its clicks call onCommentClick; the send text
    // below is wired the same way to onSendClick.
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'mLlComment' and method 'onCommentClick'");
    target.mLlComment = Utils.castView(view, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClick();
      }
    });
    target.mLlInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'mLlInput'", LinearLayout.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onSendClick'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.ll_no_content, "field 'mLlNoContent'", LinearLayout.class);
    target.mIvNoContent = Utils.findRequiredViewAsType(source, R.id.iv_no_content, "field 'mIvNoContent'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh_content, "field 'mTvRefreshContent' and method 'onRefreshContentClick'");
    target.mTvRefreshContent = Utils.castView(view, R.id.tv_refresh_content, "field 'mTvRefreshContent'", TextView.class);
    tvRefreshContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshContentClick();
      }
    });
    // Method-only binding: the view gets a listener but no activity field, so the description
    // names only the method.
    view = Utils.findRequiredView(source, R.id.btn_continue_play, "method 'onContinueClick'");
    btnContinuePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_connect_wifi, "method 'onConnectWifiClick'");
    btnConnectWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConnectWifiClick();
      }
    });
    // The look-at-all row is also method-only; after this point the binding keeps eleven views
    // with listeners.
    view = Utils.findRequiredView(source, R.id.ll_look_at_all, "method 'onLookAtAllClick'");
    llLookAtAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLookAtAllClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the object is marked released even if a later step
    // throws.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be collected; any activity code that
    // reads these fields afterwards gets null.
    target.mRlContent = null;
    target.mIvBack = null;
    target.mLlPrePlay = null;
    target.mLlNetworkConnectHint = null;
    target.mTvVideoSize = null;
    target.mVideoPlayer = null;
    target.mRefreshLayout = null;
    target.mNsvContent = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvSpeaker = null;
    target.mTvIntro = null;
    target.mLlLookBack = null;
    target.mRvLookBack = null;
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
    target.mLlInput = null;
    target.mEtComment = null;
    target.mTvSend = null;
    target.mLlNoContent = null;
    target.mIvNoContent = null;
    target.mTvRefreshContent = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped;
    // otherwise a view that outlives the activity would keep the activity reachable.
    llPrePlayView.setOnClickListener(null);
    llPrePlayView = null;
    ivNoDataView.setOnClickListener(null);
    ivNoDataView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
    btnPayLearningCoinView.setOnClickListener(null);
    btnPayLearningCoinView = null;
    btnOpenVipView.setOnClickListener(null);
    btnOpenVipView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvRefreshContentView.setOnClickListener(null);
    tvRefreshContentView = null;
    btnContinuePlayView.setOnClickListener(null);
    btnContinuePlayView = null;
    btnConnectWifiView.setOnClickListener(null);
    btnConnectWifiView = null;
    llLookAtAllView.setOnClickListener(null);
    llLookAtAllView = null;
  }
}

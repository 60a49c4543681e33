/*
 * Connects ShareSignActivity's annotated fields and click handlers to views in its layout. The
 * constructor looks up each view by id, assigns the two fields, and attaches a debouncing listener
 * per clickable view that calls the matching activity method. unbind reverses this: it clears the
 * fields, detaches every listener and drops the stored views, and may run only once per binding.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class ShareSignActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as released.
   */
  private ShareSignActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener later.
   */
  private View viewIvShare;

  private View viewLayoutBlank;

  private View viewLayoutWechat;

  private View viewLayoutFriends;

  private View viewLayoutQq;

  private View viewLayoutQqzone;

  private View viewBtnCancel;

  @UiThread
  public ShareSignActivity_ViewBinding(ShareSignActivity target) {
    // Binding an activity searches its whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareSignActivity_ViewBinding(final ShareSignActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if the layout lacks this id, so a missing view fails at
    // bind time instead of later.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClickImage'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    // The debouncing listener drops a repeat click while one is still pending, so rapid taps do
    // not fire a share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImage();
      }
    });
    // Only a field binding, so no listener is attached or stored for this view.
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.layout_blank, "method 'onClickBlank'");
    viewLayoutBlank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBlank();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wechat, "method 'onClickWechat'");
    viewLayoutWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handlers that take a View receive the clicked view itself.
        target.onClickWechat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_friends, "method 'onClickFriends'");
    viewLayoutFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFriends(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_qq, "method 'onClickQQ'");
    viewLayoutQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQQ(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_qqzone, "method 'onClickQQZone'");
    viewLayoutQqzone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQQZone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareSignActivity target = this.target;
    // A second call fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released with the layout.
    target.ivShare = null;
    target.layoutBottom = null;

    // Detaching listeners drops the anonymous classes that hold the activity as target.
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewLayoutBlank.setOnClickListener(null);
    viewLayoutBlank = null;
    viewLayoutWechat.setOnClickListener(null);
    viewLayoutWechat = null;
    viewLayoutFriends.setOnClickListener(null);
    viewLayoutFriends = null;
    viewLayoutQq.setOnClickListener(null);
    viewLayoutQq = null;
    viewLayoutQqzone.setOnClickListener(null);
    viewLayoutQqzone = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}

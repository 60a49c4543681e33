/*
 * Connects CooperationActivity to its layout by looking up each required view and storing it in
 * the matching activity field. It also attaches debounced click listeners that call the four click
 * handlers. unbind reverses all of this and may run only once.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class CooperationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private CooperationActivity target;

  /**
   * Kept so unbind can remove the click listeners it attached.
   */
  private View llWeChatView;
  private View llFriendCircleView;
  private View llQqView;
  private View llSavePicView;

  @UiThread
  public CooperationActivity_ViewBinding(CooperationActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CooperationActivity_ViewBinding(final CooperationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mClContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'mClContent'", ConstraintLayout.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'mIvQr'", ImageView.class);
    llWeChatView = Utils.findRequiredView(source, R.id.ll_we_chat, "method 'onWeChatClick'");
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, which stops a double tap from starting two shares.
    llWeChatView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeChatClick();
      }
    });
    llFriendCircleView = Utils.findRequiredView(source, R.id.ll_friend_circle, "method 'onFriendCircleClick'");
    llFriendCircleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFriendCircleClick();
      }
    });
    llQqView = Utils.findRequiredView(source, R.id.ll_qq, "method 'onQQClick'");
    llQqView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQQClick();
      }
    });
    llSavePicView = Utils.findRequiredView(source, R.id.ll_save_pic, "method 'onSavePicClick'");
    llSavePicView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavePicClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperationActivity target = this.target;
    // A second unbind fails here instead of dereferencing the views it already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClContent = null;
    target.mIvCover = null;
    target.mTvName = null;
    target.mIvQr = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the anonymous listeners.
    llWeChatView.setOnClickListener(null);
    llWeChatView = null;
    llFriendCircleView.setOnClickListener(null);
    llFriendCircleView = null;
    llQqView.setOnClickListener(null);
    llQqView = null;
    llSavePicView.setOnClickListener(null);
    llSavePicView = null;
  }
}

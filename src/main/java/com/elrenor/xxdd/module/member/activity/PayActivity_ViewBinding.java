/*
 * Finds PayActivity's layout views by id, stores them in its fields and sends clicks on the two
 * payment rows and the confirm button to its handlers. Each required lookup throws
 * IllegalStateException if the view is missing or has another type; the string argument names the
 * field in that message. The three clickable views are also kept here so unbind can clear their
 * listeners. unbind works once and throws on a second call.
 */
package com.elrenor.xxdd.module.member.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View view2131296728;

  private View view2131296734;

  private View view2131296314;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", MyToolBar.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
    // The view is fetched and cast in separate steps because the same view is stored in the field
    // and also gets a click listener.
    view = Utils.findRequiredView(source, R.id.rl_ali_pay, "field 'mRlAliPay' and method 'onAliPayClick'");
    target.mRlAliPay = Utils.castView(view, R.id.rl_ali_pay, "field 'mRlAliPay'", RelativeLayout.class);
    view2131296728 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // reset has run on the main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAliPayClick();
      }
    });
    target.mCbAliPay = Utils.findRequiredViewAsType(source, R.id.cb_ali_pay, "field 'mCbAliPay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_we_chat, "field 'mRlWeChat' and method 'onWeChatClick'");
    target.mRlWeChat = Utils.castView(view, R.id.rl_we_chat, "field 'mRlWeChat'", RelativeLayout.class);
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeChatClick();
      }
    });
    target.mCbWeChat = Utils.findRequiredViewAsType(source, R.id.cb_we_chat, "field 'mCbWeChat'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_pay, "field 'mBtnConfirmPay' and method 'onConfirmPayClick'");
    target.mBtnConfirmPay = Utils.castView(view, R.id.btn_confirm_pay, "field 'mBtnConfirmPay'", Button.class);
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmPayClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mEtMoney = null;
    target.mRlAliPay = null;
    target.mCbAliPay = null;
    target.mRlWeChat = null;
    target.mCbWeChat = null;
    target.mBtnConfirmPay = null;

    // Clearing the listeners releases the anonymous listeners that still refer to the activity.
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
  }
}

/*
 * Binds SettingActivity's version text, menu list and logout row from its layout, and routes
 * clicks on the logout row to onExitLoginCLick. unbind clears those fields, removes the listener
 * and may run only once.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131296614;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mRvSettingMenu = Utils.findRequiredViewAsType(source, R.id.rv_setting_menu, "field 'mRvSettingMenu'", RecyclerView.class);
    // One lookup serves both the field and the click method, so a missing ll_exit_login id fails
    // with a message naming both.
    view = Utils.findRequiredView(source, R.id.ll_exit_login, "field 'mLlExitLogin' and method 'onExitLoginCLick'");
    target.mLlExitLogin = Utils.castView(view, R.id.ll_exit_login, "field 'mLlExitLogin'", LinearLayout.class);
    view2131296614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitLoginCLick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersion = null;
    target.mRvSettingMenu = null;
    target.mLlExitLogin = null;

    view2131296614.setOnClickListener(null);
    view2131296614 = null;
  }
}

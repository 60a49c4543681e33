/*
 * Looks up the main pager and the bottom navigation bar of MainActivity by id and stores them in
 * its fields. unbind clears both fields once and throws on a second call.
 */
package com.elrenor.xxdd.module.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.module.main.weidgt.NoTouchViewPager;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, with the quoted field name in the message.
    target.mVpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mVpMain'", NoTouchViewPager.class);
    target.mPnvBottomMenu = Utils.findRequiredViewAsType(source, R.id.pnv_bottom_menu, "field 'mPnvBottomMenu'", PageNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A null target means the binding was already cleared, so a repeat unbind fails right away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpMain = null;
    target.mPnvBottomMenu = null;
  }
}

/*
 * Connects MineFragment's view fields and click handlers to the inflated layout. The constructor
 * looks up each id in the source view and casts it into the matching field. For the four clickable
 * views it also sets a DebouncingOnClickListener that calls the fragment's handler. Each clickable
 * view is kept in a private field, so unbind can clear its listener after nulling the fragment's
 * fields. unbind works once per binding.
 */
package com.elrenor.xxdd.module.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.toolbar.MyToolBar;
import com.elrenor.xxdd.app.weidgt.toolbar.ThroughToolbar;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private MineFragment target;

  /**
   * The four view fields hold the clickable views, so unbind can remove their listeners.
   */
  private View view2131296354;

  private View view2131296630;

  private View view2131296649;

  private View view2131296544;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is absent from the
    // layout.
    target.mAblHead = Utils.findRequiredViewAsType(source, R.id.abl_head, "field 'mAblHead'", AppBarLayout.class);
    target.mCtlHead = Utils.findRequiredViewAsType(source, R.id.ctl_head, "field 'mCtlHead'", CollapsingToolbarLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", MyToolBar.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The sign box is both a field and a click source, so it is found first, then cast and given
    // its listener.
    view = Utils.findRequiredView(source, R.id.cb_sign, "field 'mCbSign' and method 'onSignClick'");
    target.mCbSign = Utils.castView(view, R.id.cb_sign, "field 'mCbSign'", CheckBox.class);
    view2131296354 = view;
    // The debouncing listener filters rapid repeated clicks before calling onSignClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignClick();
      }
    });
    target.mThroughToolbar = Utils.findRequiredViewAsType(source, R.id.through_toolbar, "field 'mThroughToolbar'", ThroughToolbar.class);
    target.mLlThroughToolBar = Utils.findRequiredViewAsType(source, R.id.ll_through_toolbar, "field 'mLlThroughToolBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_title_my_info, "field 'mLlTitleMyInfo' and method 'onTitleMyInfoClick'");
    target.mLlTitleMyInfo = Utils.castView(view, R.id.ll_title_my_info, "field 'mLlTitleMyInfo'", LinearLayout.class);
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleMyInfoClick();
      }
    });
    target.mIvTitleHead = Utils.findRequiredViewAsType(source, R.id.iv_title_head, "field 'mIvTitleHead'", ImageView.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_setting, "field 'mIvTitleSetting' and method 'onSettingClick'");
    target.mIvTitleSetting = Utils.castView(view, R.id.iv_title_setting, "field 'mIvTitleSetting'", ImageView.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick();
      }
    });
    target.mRvMineMenu = Utils.findRequiredViewAsType(source, R.id.rv_mine_menu, "field 'mRvMineMenu'", RecyclerView.class);
    // This view is bound only for its click handler; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_my_info, "method 'onMyInfoClick'");
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyInfoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAblHead = null;
    target.mCtlHead = null;
    target.mToolBar = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mCbSign = null;
    target.mThroughToolbar = null;
    target.mLlThroughToolBar = null;
    target.mLlTitleMyInfo = null;
    target.mIvTitleHead = null;
    target.mTvTitleName = null;
    target.mIvTitleSetting = null;
    target.mRvMineMenu = null;

    // Listeners are removed after the fields are cleared. The views stay reachable only through
    // these fields, which are then nulled.
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
  }
}

/*
 * Connects the activity to its layout: the constructor looks up every view field the activity
 * uses, failing at once if one is missing or of the wrong type. It attaches debounced click
 * listeners that forward to the activity's handler methods. The five clickable views are kept in
 * fields so that unbind can later remove their listeners. unbind clears the target's view fields
 * and those listeners, and may run only once per binding.
 */
package com.elrenor.xxdd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.ui.MyToolBar;
import com.elrenor.xxdd.ui.signCalendar.CalendarDay;

public class EveryDaySignActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private EveryDaySignActivity target;

  /**
   * Clickable views are held only so unbind can clear their listeners.
   */
  private View viewSign;

  private View viewCard;

  private View viewReward;

  private View viewResign;

  private View viewIntro;

  @UiThread
  public EveryDaySignActivity_ViewBinding(EveryDaySignActivity target) {
    // Uses the window's decor view as the search root, so every id must be present in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EveryDaySignActivity_ViewBinding(final EveryDaySignActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent, and the AsType and castView forms also throw if the
    // view has the wrong class; the quoted text names the field or method in that error.
    target.layoutTopInfo = Utils.findRequiredView(source, R.id.layout_top_info, "field 'layoutTopInfo'");
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", MyToolBar.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtWeek = Utils.findRequiredViewAsType(source, R.id.txt_week, "field 'txtWeek'", TextView.class);
    // For views that are both fields and click targets, one lookup feeds both the field cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_unsign, "field 'btnUnsign' and method 'onClickSign'");
    target.btnUnsign = Utils.castView(view, R.id.btn_unsign, "field 'btnUnsign'", Button.class);
    viewSign = view;
    // DebouncingOnClickListener ignores clicks until its posted re-enable has run on the main
    // thread, which filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSign(clickedView);
      }
    });
    target.txtResignCount = Utils.findRequiredViewAsType(source, R.id.txt_sign_count, "field 'txtResignCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'showBigCard'");
    target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
    viewCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showBigCard(clickedView);
      }
    });
    target.txtSignProgress = Utils.findRequiredViewAsType(source, R.id.txt_sign_progress, "field 'txtSignProgress'", TextView.class);
    target.calendarDay = Utils.findRequiredViewAsType(source, R.id.cd, "field 'calendarDay'", CalendarDay.class);
    view = Utils.findRequiredView(source, R.id.btn_get_reward, "field 'btnReward' and method 'onClickMonthReward'");
    target.btnReward = Utils.castView(view, R.id.btn_get_reward, "field 'btnReward'", Button.class);
    viewReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickMonthReward(clickedView);
      }
    });
    target.layoutBottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.scrollView = Utils.findRequiredView(source, R.id.sv, "field 'scrollView'");
    // The re-sign button and intro layout are only click targets, so they are looked up but not
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_resign, "method 'onClickReSign'");
    viewResign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickReSign(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_get_cardcoupon_intro, "method 'onClickIntro'");
    viewIntro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickIntro(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EveryDaySignActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer holds the activity.
    this.target = null;

    target.layoutTopInfo = null;
    target.toolBar = null;
    target.txtDate = null;
    target.txtWeek = null;
    target.btnUnsign = null;
    target.txtResignCount = null;
    target.ivCard = null;
    target.txtSignProgress = null;
    target.calendarDay = null;
    target.btnReward = null;
    target.layoutBottom = null;
    target.scrollView = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    viewSign.setOnClickListener(null);
    viewSign = null;
    viewCard.setOnClickListener(null);
    viewCard = null;
    viewReward.setOnClickListener(null);
    viewReward = null;
    viewResign.setOnClickListener(null);
    viewResign = null;
    viewIntro.setOnClickListener(null);
    viewIntro = null;
  }
}

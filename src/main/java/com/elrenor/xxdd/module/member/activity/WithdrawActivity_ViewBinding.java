/*
 * Binds WithdrawActivity's view fields from a source view, and connects three clickable views to
 * onSubmit, onClickChooseCard and onClickAllJifen. unbind nulls the bound fields and detaches all
 * three listeners. The one-argument constructor uses the activity window's decor view as the
 * source.
 */
package com.elrenor.xxdd.module.member.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View view2131296340;

  private View view2131296562;

  private View view2131296932;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires a view with the given id and type, and the quoted text names the field
    // for the error report.
    target.txtJifen = Utils.findRequiredViewAsType(source, R.id.txt_jifen, "field 'txtJifen'", TextView.class);
    target.etJifen = Utils.findRequiredViewAsType(source, R.id.et_jifen, "field 'etJifen'", EditText.class);
    target.txtBankcard = Utils.findRequiredViewAsType(source, R.id.txt_bankcard, "field 'txtBankcard'", TextView.class);
    // The submit button is both a field and a click target, so it is found once as a plain view
    // and then cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // Each clickable view is kept in its own field so that unbind can remove exactly the listeners
    // set here.
    view2131296340 = view;
    // Clicks pass through ButterKnife's debouncing listener, so a quick double tap calls onSubmit
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.txtCurJifen = Utils.findRequiredViewAsType(source, R.id.txt_cur_jifen, "field 'txtCurJifen'", TextView.class);
    target.txtUseJifen = Utils.findRequiredViewAsType(source, R.id.txt_use_jifen, "field 'txtUseJifen'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    // The card chooser row and the all-points text are bound only for clicks; the activity has no
    // field for them, so only the view is kept.
    view = Utils.findRequiredView(source, R.id.layout_choose_card, "method 'onClickChooseCard'");
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChooseCard(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_all_jifen, "method 'onClickAllJifen'");
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAllJifen(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // target is cleared on the first call, so unbinding a second time throws instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtJifen = null;
    target.etJifen = null;
    target.txtBankcard = null;
    target.btnSubmit = null;
    target.txtCurJifen = null;
    target.txtUseJifen = null;
    target.sv = null;

    // Each stored view drops its listener before its reference is cleared, so later clicks no
    // longer reach the activity.
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
  }
}

/*
 * Connects SubmitOrderActivity's annotated fields and click handlers to its layout, and undoes
 * that in unbind. ButterKnife.bind(activity) creates it. The constructor looks up every required
 * view, assigns the fields and installs debouncing click listeners that call the activity's
 * handler methods. It keeps each view that has a listener so unbind can later detach it.
 */
package com.elrenor.xxdd.module.member.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private SubmitOrderActivity target;

  /**
   * Views that got listeners are held so unbind can remove them; layout_address and btn_submit
   * have no field on the activity, so these are the only references kept to them.
   */
  private View viewJia;

  private View viewJian;

  private View viewAddress;

  private View viewSubmit;

  @UiThread
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent or the view has the wrong type; the quoted
    // text names the field or method in that error.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.txtJifen = Utils.findRequiredViewAsType(source, R.id.txt_jifen, "field 'txtJifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_jia, "field 'ivJia' and method 'onClickJia'");
    target.ivJia = Utils.castView(view, R.id.iv_jia, "field 'ivJia'", ImageView.class);
    viewJia = view;
    // The debouncing listener ignores clicks that follow each other in quick succession, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJia(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jian, "field 'ivJian' and method 'onClickJian'");
    target.ivJian = Utils.castView(view, R.id.iv_jian, "field 'ivJian'", ImageView.class);
    viewJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJian(p0);
      }
    });
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtJifenNow = Utils.findRequiredViewAsType(source, R.id.txt_jifen_now, "field 'txtJifenNow'", TextView.class);
    target.txtJifenDeduction = Utils.findRequiredViewAsType(source, R.id.txt_jifen_deduction, "field 'txtJifenDeduction'", TextView.class);
    target.txtJifenRemaining = Utils.findRequiredViewAsType(source, R.id.txt_jifen_remaining, "field 'txtJifenRemaining'", TextView.class);
    target.txtJifenTotal = Utils.findRequiredViewAsType(source, R.id.txt_jifen_total, "field 'txtJifenTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'onClickSelectAddress'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectAddress(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOrderActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.txtTitle = null;
    target.txtDesc = null;
    target.txtJifen = null;
    target.ivJia = null;
    target.ivJian = null;
    target.txtNum = null;
    target.txtAddress = null;
    target.txtJifenNow = null;
    target.txtJifenDeduction = null;
    target.txtJifenRemaining = null;
    target.txtJifenTotal = null;

    // Removing the listeners stops the retained views from holding the activity through the
    // anonymous listener classes.
    viewJia.setOnClickListener(null);
    viewJia = null;
    viewJian.setOnClickListener(null);
    viewJian = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}

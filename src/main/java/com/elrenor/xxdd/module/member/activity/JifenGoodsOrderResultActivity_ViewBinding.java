/*
 * Finds the six text views of the order result screen and stores them in the activity's fields. It
 * also attaches a debounced listener to the finish button that calls onClickFinish. The button has
 * no field in the activity, so its view is kept only here, for unbind to detach its listener.
 * unbind clears the target first and throws if called a second time.
 */
package com.elrenor.xxdd.module.member.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class JifenGoodsOrderResultActivity_ViewBinding implements Unbinder {
  private JifenGoodsOrderResultActivity target;

  /**
   * The only reference to the finish button; unbind needs it to remove the listener.
   */
  private View btnFinishView;

  @UiThread
  public JifenGoodsOrderResultActivity_ViewBinding(JifenGoodsOrderResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JifenGoodsOrderResultActivity_ViewBinding(final JifenGoodsOrderResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtJifenDe = Utils.findRequiredViewAsType(source, R.id.txt_jifen_deduction, "field 'txtJifenDe'", TextView.class);
    target.txtJifenRe = Utils.findRequiredViewAsType(source, R.id.txt_jifen_remaining, "field 'txtJifenRe'", TextView.class);
    // Only the click method uses this view, so it is neither cast nor stored in the activity.
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onClickFinish'");
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFinish(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JifenGoodsOrderResultActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtPhone = null;
    target.txtAddress = null;
    target.txtTime = null;
    target.txtJifenDe = null;
    target.txtJifenRe = null;

    // Removing the listener stops the button from holding the activity through it.
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}

/*
 * Hooks the txt_diary and txt_close items inside a SelectDiaryTypeView to onClickMan and
 * onClickClose. It keeps both views so unbind can remove the listeners. ButterKnife.bind(view,
 * root) uses the two-argument constructor with root as source. Each click passes through
 * ButterKnife's debouncing listener first.
 */
package com.elrenor.xxdd.app.weidgt.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class SelectDiaryTypeView_ViewBinding implements Unbinder {
  private SelectDiaryTypeView target;

  private View view2131296954;

  private View view2131296941;

  @UiThread
  public SelectDiaryTypeView_ViewBinding(SelectDiaryTypeView target) {
    this(target, target);
  }

  /**
   * findRequiredView throws IllegalStateException when either ID is absent under source. If the
   * second lookup fails, the first item is already listening.
   */
  @UiThread
  public SelectDiaryTypeView_ViewBinding(final SelectDiaryTypeView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_diary, "method 'onClickMan'");
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_close, "method 'onClickClose'");
    view2131296941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target also serves as the bound flag, so unbinding twice throws. After this, neither view
    // holds a listener that reaches the panel.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
  }
}

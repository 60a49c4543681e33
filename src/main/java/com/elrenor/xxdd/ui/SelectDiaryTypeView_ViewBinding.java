/*
 * Hooks txt_diary, txt_err and txt_close in the source view to onClickMan, onClickFemale and
 * onClickClose, passing the clicked view through. The three views are kept so unbind can remove
 * their listeners and release the target.
 */
package com.elrenor.xxdd.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class SelectDiaryTypeView_ViewBinding implements Unbinder {
  private SelectDiaryTypeView target;

  private View viewTxtDiary;

  private View viewTxtErr;

  private View viewTxtClose;

  @UiThread
  public SelectDiaryTypeView_ViewBinding(SelectDiaryTypeView target) {
    // The custom view is its own search root, which works because initView adds the inflated
    // layout as a child.
    this(target, target);
  }

  @UiThread
  public SelectDiaryTypeView_ViewBinding(final SelectDiaryTypeView target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with the quoted method in the message. Each
    // debouncing listener swallows a click that lands before it re-arms, so a fast double tap
    // reports the type once.
    view = Utils.findRequiredView(source, R.id.txt_diary, "method 'onClickMan'");
    viewTxtDiary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMan(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_err, "method 'onClickFemale'");
    viewTxtErr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFemale(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_close, "method 'onClickClose'");
    viewTxtClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A repeat unbind throws. After the first one, the views keep no listener leading back to the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTxtDiary.setOnClickListener(null);
    viewTxtDiary = null;
    viewTxtErr.setOnClickListener(null);
    viewTxtErr = null;
    viewTxtClose.setOnClickListener(null);
    viewTxtClose = null;
  }
}

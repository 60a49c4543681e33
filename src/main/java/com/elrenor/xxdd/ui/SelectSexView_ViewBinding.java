/*
 * Wires the three option views of a SelectSexView to its click handlers and later detaches them.
 * The constructor looks up each id under the source view and keeps it in a field. It then attaches
 * a DebouncingOnClickListener that calls the matching method. unbind clears those listeners and
 * references, and can run only once.
 */
package com.elrenor.xxdd.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class SelectSexView_ViewBinding implements Unbinder {
  private SelectSexView target;

  private View viewTxtMan;

  private View viewTxtFemale;

  private View viewTxtSecrecy;

  @UiThread
  public SelectSexView_ViewBinding(SelectSexView target) {
    // Using the target as its own lookup root means the option views must already be among its
    // descendants.
    this(target, target);
  }

  @UiThread
  public SelectSexView_ViewBinding(final SelectSexView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing, rather than
    // returning null.
    view = Utils.findRequiredView(source, R.id.txt_man, "method 'onClickMan'");
    viewTxtMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMan(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_female, "method 'onClickFemale'");
    viewTxtFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFemale(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_secrecy, "method 'onClickSecrecy'");
    viewTxtSecrecy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSecrecy(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTxtMan.setOnClickListener(null);
    viewTxtMan = null;
    viewTxtFemale.setOnClickListener(null);
    viewTxtFemale = null;
    viewTxtSecrecy.setOnClickListener(null);
    viewTxtSecrecy = null;
  }
}

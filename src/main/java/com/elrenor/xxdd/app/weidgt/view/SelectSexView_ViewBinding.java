/*
 * Attaches debounced click listeners to the man, female and secrecy items of a SelectSexView, and
 * removes them on unbind. ButterKnife.bind(view, root) reaches the two-argument constructor with
 * the inflated root as source. Each found view is kept so unbind can clear its listener and drop
 * its captured reference to the panel.
 */
package com.elrenor.xxdd.app.weidgt.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class SelectSexView_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bound; unbind sets it to null and checks it to reject a repeat call.
   */
  private SelectSexView target;

  private View view2131296969;

  private View view2131296956;

  private View view2131296987;

  @UiThread
  public SelectSexView_ViewBinding(SelectSexView target) {
    this(target, target);
  }

  /**
   * findRequiredView throws IllegalStateException, naming the handler, when txt_man, txt_female or
   * txt_secrecy is missing under source. The lookups run in that order, so a missing later ID
   * leaves earlier items bound.
   */
  @UiThread
  public SelectSexView_ViewBinding(final SelectSexView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_man, "method 'onClickMan'");
    view2131296969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_female, "method 'onClickFemale'");
    view2131296956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFemale(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_secrecy, "method 'onClickSecrecy'");
    view2131296987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSecrecy(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws here, before any view field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296969.setOnClickListener(null);
    view2131296969 = null;
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
  }
}

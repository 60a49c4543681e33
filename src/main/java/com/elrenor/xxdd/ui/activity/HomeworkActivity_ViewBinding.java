/*
 * Routes clicks on HomeworkActivity's iv_100day view to onClick100Day through a debouncing
 * listener and detaches that listener in unbind. No fields of the activity are assigned, so the
 * view reference is held only by this binding.
 */
package com.elrenor.xxdd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class HomeworkActivity_ViewBinding implements Unbinder {
  private HomeworkActivity target;

  private View viewIv100Day;

  @UiThread
  public HomeworkActivity_ViewBinding(HomeworkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkActivity_ViewBinding(final HomeworkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_100day, "method 'onClick100Day'");
    viewIv100Day = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick100Day(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Here the target field is checked and nulled directly, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewIv100Day.setOnClickListener(null);
    viewIv100Day = null;
  }
}

/*
 * Binds HomeworkContentListActivity's time label and calendar view, and routes clicks on the two
 * arrow icons to onClickLeft and onClickRight through debouncing listeners. The constructor looks
 * up every view under the root; unbind nulls the target's fields and detaches the arrow listeners,
 * and may be called only once.
 */
package com.elrenor.xxdd.module.study.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.callendar.CalendarDay;

public class HomeworkContentListActivity_ViewBinding implements Unbinder {
  private HomeworkContentListActivity target;

  /**
   * The arrow views have no fields on the activity, so these two fields are the only way unbind
   * can reach them.
   */
  private View view2131296520;

  private View view2131296536;

  @UiThread
  public HomeworkContentListActivity_ViewBinding(HomeworkContentListActivity target) {
    // Searches the whole window, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkContentListActivity_ViewBinding(final HomeworkContentListActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.calendarDay = Utils.findRequiredViewAsType(source, R.id.cd, "field 'calendarDay'", CalendarDay.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClickLeft'");
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClickRight'");
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkContentListActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTime = null;
    target.calendarDay = null;

    // Removing the listeners releases the anonymous handlers that capture the activity.
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
  }
}

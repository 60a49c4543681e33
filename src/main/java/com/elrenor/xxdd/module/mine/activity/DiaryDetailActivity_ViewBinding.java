/*
 * Connects DiaryDetailActivity to its layout by storing the seven required views in the activity's
 * fields. It routes debounced clicks on the delete text to onDel, passing the clicked view. unbind
 * clears every field and listener and throws if called a second time.
 */
package com.elrenor.xxdd.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.image.ImageDisplayView;

public class DiaryDetailActivity_ViewBinding implements Unbinder {
  private DiaryDetailActivity target;

  /**
   * Held so unbind can detach the delete listener.
   */
  private View txtDelView;

  @UiThread
  public DiaryDetailActivity_ViewBinding(DiaryDetailActivity target) {
    // Searches from the decor view, so the whole window's hierarchy is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiaryDetailActivity_ViewBinding(final DiaryDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, naming the field in the
    // message.
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    target.ilv = Utils.findRequiredViewAsType(source, R.id.ilv, "field 'ilv'", ImageDisplayView.class);
    // Plain findRequiredView is used because these two fields are typed as View and need no cast.
    target.layoutLocation = Utils.findRequiredView(source, R.id.layout_location, "field 'layoutLocation'");
    target.layoutPlay = Utils.findRequiredView(source, R.id.layout_play, "field 'layoutPlay'");
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivCover'", ImageView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    txtDelView = Utils.findRequiredView(source, R.id.txt_del, "method 'onDel'");
    // Debouncing drops a repeat tap before the first is handled, so one tap opens the confirm
    // dialog once.
    txtDelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDel(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaryDetailActivity target = this.target;
    // Throws on a repeat call because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContent = null;
    target.txtLocation = null;
    target.ilv = null;
    target.layoutLocation = null;
    target.layoutPlay = null;
    target.ivCover = null;
    target.txtTime = null;

    // Removing the listener breaks the view's reference to the activity before the field is
    // dropped.
    txtDelView.setOnClickListener(null);
    txtDelView = null;
  }
}

/*
 * Binds the seven views of a video diary row to the fields of DiaryListAdapter.InnerVideoHolder
 * and clears them again. The constructor resolves each id under the row view and stores it in the
 * holder; unbind nulls those fields and drops the target. Each binding can be undone once; a
 * second unbind throws.
 */
package com.elrenor.xxdd.module.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class DiaryListAdapter$InnerVideoHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private DiaryListAdapter.InnerVideoHolder target;

  @UiThread
  public DiaryListAdapter$InnerVideoHolder_ViewBinding(DiaryListAdapter.InnerVideoHolder target,
      View source) {
    this.target = target;

    // Every lookup throws with the quoted field name if its id is missing or the view has an
    // unexpected class.
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    // The location block and the play area are bound as plain Views: the adapter only toggles
    // visibility and sets a click listener on them.
    target.layoutLocation = Utils.findRequiredView(source, R.id.layout_location, "field 'layoutLocation'");
    target.layoutPlay = Utils.findRequiredView(source, R.id.layout_play, "field 'layoutPlay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaryListAdapter.InnerVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding already counts as released.
    this.target = null;

    target.txtTime = null;
    target.ivType = null;
    target.txtContent = null;
    target.txtLocation = null;
    target.ivVideo = null;
    target.layoutLocation = null;
    target.layoutPlay = null;
  }
}

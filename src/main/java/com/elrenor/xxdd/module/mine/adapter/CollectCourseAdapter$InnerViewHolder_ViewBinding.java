/*
 * Binds the six views of a collected-course row to the fields of
 * CollectCourseAdapter.InnerViewHolder and clears them again. The constructor resolves each id
 * under the row view and stores the typed result in the holder; unbind nulls those fields and
 * drops the target, so a second unbind throws.
 */
package com.elrenor.xxdd.module.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class CollectCourseAdapter$InnerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which makes a repeated unbind throw
   * IllegalStateException.
   */
  private CollectCourseAdapter.InnerViewHolder target;

  @UiThread
  public CollectCourseAdapter$InnerViewHolder_ViewBinding(CollectCourseAdapter.InnerViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws with the quoted field name in the message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtIntro = Utils.findRequiredViewAsType(source, R.id.txt_intro, "field 'txtIntro'", TextView.class);
    target.txtAuthor = Utils.findRequiredViewAsType(source, R.id.txt_author, "field 'txtAuthor'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    // btn_collect must be a Button in the layout, not just any view, because the cast is checked.
    target.btnCollect = Utils.findRequiredViewAsType(source, R.id.btn_collect, "field 'btnCollect'", Button.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectCourseAdapter.InnerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so the binding counts as released before the holder's views are
    // nulled.
    this.target = null;

    target.txtTitle = null;
    target.txtIntro = null;
    target.txtAuthor = null;
    target.ivCover = null;
    target.btnCollect = null;
    target.ivDel = null;
  }
}

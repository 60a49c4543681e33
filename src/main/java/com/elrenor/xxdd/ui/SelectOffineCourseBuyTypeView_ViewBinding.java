/*
 * Fills the view's ivZhihuidou, ivJifen, layoutZhihuidou and layoutJifen fields from the source
 * view, and attaches click handlers to the two rows and btn_submit. The two rows serve both as
 * fields and as click targets, so one lookup feeds both. unbind clears those four fields on the
 * view along with the three listeners. After that, selectJifen or selectZhihuidou would reach null
 * fields.
 */
package com.elrenor.xxdd.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class SelectOffineCourseBuyTypeView_ViewBinding implements Unbinder {
  private SelectOffineCourseBuyTypeView target;

  private View viewLayoutZhihuidou;

  private View viewLayoutJifen;

  private View viewBtnSubmit;

  @UiThread
  public SelectOffineCourseBuyTypeView_ViewBinding(SelectOffineCourseBuyTypeView target) {
    // The view searches itself, which reaches the layout that initView added as a child.
    this(target, target);
  }

  @UiThread
  public SelectOffineCourseBuyTypeView_ViewBinding(final SelectOffineCourseBuyTypeView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView, quoting
    // the field in the message.
    target.ivZhihuidou = Utils.findRequiredViewAsType(source, R.id.iv_zhihuidou, "field 'ivZhihuidou'", ImageView.class);
    target.ivJifen = Utils.findRequiredViewAsType(source, R.id.iv_jifen, "field 'ivJifen'", ImageView.class);
    // The debouncing listener drops a second tap that arrives before it re-arms, so a quick double
    // tap cannot select and then clear a row in one gesture.
    view = Utils.findRequiredView(source, R.id.layout_zhihuidou, "field 'layoutZhihuidou' and method 'onClickZhihuidou'");
    target.layoutZhihuidou = view;
    viewLayoutZhihuidou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickZhihuidou(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_jifen, "field 'layoutJifen' and method 'onClickJifen'");
    target.layoutJifen = view;
    viewLayoutJifen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickJifen(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickSubmit'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the target's fields can still be cleared after this.target is set to
    // null; a second call throws.
    SelectOffineCourseBuyTypeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivZhihuidou = null;
    target.ivJifen = null;
    target.layoutZhihuidou = null;
    target.layoutJifen = null;

    viewLayoutZhihuidou.setOnClickListener(null);
    viewLayoutZhihuidou = null;
    viewLayoutJifen.setOnClickListener(null);
    viewLayoutJifen = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}

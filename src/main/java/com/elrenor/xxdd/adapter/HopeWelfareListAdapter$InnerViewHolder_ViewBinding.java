/*
 * Connects the eight views of a welfare list row (an image, six text views and a progress bar) to
 * InnerViewHolder fields, and releases them in unbind. The constructor resolves each id in source
 * and casts it to the declared type. unbind nulls the target reference first, so a second call
 * finds it null and throws instead of clearing again.
 */
package com.elrenor.xxdd.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class HopeWelfareListAdapter$InnerViewHolder_ViewBinding implements Unbinder {
  private HopeWelfareListAdapter.InnerViewHolder target;

  @UiThread
  public HopeWelfareListAdapter$InnerViewHolder_ViewBinding(
      HopeWelfareListAdapter.InnerViewHolder target, View source) {
    this.target = target;

    // Some field names differ from their ids, such as ivPic from iv_img and txtSupport from
    // txt_support_num. The quoted string in each call names the field for the lookup's error
    // message.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivPic'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPeriods = Utils.findRequiredViewAsType(source, R.id.txt_periods, "field 'txtPeriods'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtJindu = Utils.findRequiredViewAsType(source, R.id.txt_jindu, "field 'txtJindu'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.txtSupport = Utils.findRequiredViewAsType(source, R.id.txt_support_num, "field 'txtSupport'", TextView.class);
    target.txtRaise = Utils.findRequiredViewAsType(source, R.id.txt_raise_num, "field 'txtRaise'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HopeWelfareListAdapter.InnerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.txtName = null;
    target.txtPeriods = null;
    target.txtStatus = null;
    target.txtJindu = null;
    target.progressBar = null;
    target.txtSupport = null;
    target.txtRaise = null;
  }
}

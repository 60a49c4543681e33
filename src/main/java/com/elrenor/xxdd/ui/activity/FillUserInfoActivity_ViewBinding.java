/*
 * Connects the views of a FillUserInfoActivity layout to the activity's fields and sends clicks on
 * five views to the activity's click methods, through ButterKnife's Unbinder contract. The
 * constructor looks up each id under a root view, casts it and assigns the matching field, and it
 * keeps every clickable view so that unbind can detach its listener later. unbind may run only
 * once after construction, because a second call throws IllegalStateException.
 */
package com.elrenor.xxdd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;

public class FillUserInfoActivity_ViewBinding implements Unbinder {
  private FillUserInfoActivity target;

  /**
   * Each clickable view is kept only so that unbind can clear its listener. The layout_sex and
   * layout_birth views have no field on the activity, so these references are the only way to
   * reach them.
   */
  private View viewEtSex;

  private View viewEtDate;

  private View viewBtnComplete;

  private View viewLayoutSex;

  private View viewLayoutBirth;

  @UiThread
  public FillUserInfoActivity_ViewBinding(FillUserInfoActivity target) {
    // The window's decor view is the lookup root, so ids are searched across the whole activity
    // layout. For that reason this constructor must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillUserInfoActivity_ViewBinding(final FillUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. The description string names
    // the field and the method in that error message.
    view = Utils.findRequiredView(source, R.id.et_sex, "field 'etSex' and method 'clickSex'");
    target.etSex = Utils.castView(view, R.id.et_sex, "field 'etSex'", EditText.class);
    viewEtSex = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // call clickSex twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_date, "field 'etDate' and method 'clickDate'");
    target.etDate = Utils.castView(view, R.id.et_date, "field 'etDate'", EditText.class);
    viewEtDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDate();
      }
    });
    // Fields that have no click handler use findRequiredViewAsType, which does the lookup and the
    // cast in one step.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etClass = Utils.findRequiredViewAsType(source, R.id.et_class, "field 'etClass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'clickComplete'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    viewBtnComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickComplete();
      }
    });
    target.ivPro = Utils.findRequiredViewAsType(source, R.id.iv_select_pro, "field 'ivPro'", ImageView.class);
    // Only a listener is bound here, and the activity gets no field for this layout.
    view = Utils.findRequiredView(source, R.id.layout_sex, "method 'clickSexLayout'");
    viewLayoutSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSexLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_birth, "method 'clickDateLayout'");
    viewLayoutBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDateLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FillUserInfoActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails at once and does not touch
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSex = null;
    target.etDate = null;
    target.etName = null;
    target.etClass = null;
    target.btnComplete = null;
    target.ivPro = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    viewEtSex.setOnClickListener(null);
    viewEtSex = null;
    viewEtDate.setOnClickListener(null);
    viewEtDate = null;
    viewBtnComplete.setOnClickListener(null);
    viewBtnComplete = null;
    viewLayoutSex.setOnClickListener(null);
    viewLayoutSex = null;
    viewLayoutBirth.setOnClickListener(null);
    viewLayoutBirth = null;
  }
}

/*
 * Wires PersonalInfoActivity to its layout and later undoes that wiring. The constructor looks up
 * six display views (one ImageView, five TextViews) and assigns them to the activity's fields. It
 * also attaches click listeners to nine layout rows, each of which calls the matching onClick
 * method on the activity. The row views are kept in fields so that unbind can detach their
 * listeners. unbind is the only way to release the activity and the rows, and it may be called
 * once.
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

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind, where null marks the bindings as
   * already cleared.
   */
  private PersonalInfoActivity target;

  /**
   * Each of these nine fields keeps one clickable row so unbind can remove its listener; none are
   * exposed to the activity.
   */
  private View view2131296575;

  private View view2131296585;

  private View view2131296577;

  private View view2131296556;

  private View view2131296586;

  private View view2131296554;

  private View view2131296555;

  private View view2131296561;

  private View view2131296560;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the source tree or the view is not of
    // the given class; the quoted string names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'txtSex'", TextView.class);
    target.txtBirth = Utils.findRequiredViewAsType(source, R.id.txt_birth, "field 'txtBirth'", TextView.class);
    target.txtClass = Utils.findRequiredViewAsType(source, R.id.txt_class, "field 'txtClass'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    // The rows are bound for clicks only; the activity gets no field for them, just the click
    // callback with the clicked view passed as p0.
    view = Utils.findRequiredView(source, R.id.layout_name, "method 'onClickName'");
    view2131296575 = view;
    // A debouncing listener swallows a further click that arrives before it re-enables itself on
    // the next main-thread pass, so a double tap opens one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickName(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_school_class, "method 'onClickSchoolAndClass'");
    view2131296585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSchoolAndClass(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_photo, "method 'onClickPhoto'");
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoto(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_birth, "method 'onClickBirth'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBirth(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sex, "method 'onClickSex'");
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSex(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'onClickAddress'");
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddress(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bind_card, "method 'onClickBindCard'");
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBindCard(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_change_pwd, "method 'onClickChangePwd'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangePwd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_change_phone, "method 'onClickChangePhone'");
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangePhone(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // Reading target into a local and then nulling the field makes a second unbind fail fast
    // instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.txtName = null;
    target.txtSex = null;
    target.txtBirth = null;
    target.txtClass = null;
    target.txtPhone = null;

    // Listeners are removed before the references are dropped, so the rows no longer point back to
    // the activity through their anonymous listeners.
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
  }
}

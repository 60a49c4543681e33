/*
 * Connects PersonalInfoActivity's annotated fields and click handlers to the views in its layout,
 * and undoes that link on unbind. The constructor looks up each view by ID under the source view,
 * casting those held by view-typed fields. It also keeps each clickable row so unbind can clear
 * that row's listener. Every row click goes through a DebouncingOnClickListener that calls the
 * matching activity method. unbind may run only once: it clears the target, nulls the six view
 * fields, and removes and drops the nine row listeners.
 */
package com.elrenor.xxdd.ui.activity;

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
   * Null after unbind, which is how a second unbind is detected.
   */
  private PersonalInfoActivity target;

  /**
   * Rows that get click listeners are kept so unbind can remove those listeners from the same view
   * objects.
   */
  private View viewName;

  private View viewSchoolClass;

  private View viewPhoto;

  private View viewBirth;

  private View viewSex;

  private View viewAddress;

  private View viewBindCard;

  private View viewChangePwd;

  private View viewChangePhone;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // With no root view given, lookups search the whole window's decor view, so the activity must
    // already have set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the ID is missing or the view is of another type; the
    // quoted text names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'txtSex'", TextView.class);
    target.txtBirth = Utils.findRequiredViewAsType(source, R.id.txt_birth, "field 'txtBirth'", TextView.class);
    target.txtClass = Utils.findRequiredViewAsType(source, R.id.txt_class, "field 'txtClass'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_name, "method 'onClickName'");
    viewName = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it, so
    // a quick double tap runs onClickName only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickName(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_school_class, "method 'onClickSchoolAndClass'");
    viewSchoolClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSchoolAndClass(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_photo, "method 'onClickPhoto'");
    viewPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPhoto(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_birth, "method 'onClickBirth'");
    viewBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBirth(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sex, "method 'onClickSex'");
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSex(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'onClickAddress'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddress(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bind_card, "method 'onClickBindCard'");
    viewBindCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBindCard(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_change_pwd, "method 'onClickChangePwd'");
    viewChangePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangePwd(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_change_phone, "method 'onClickChangePhone'");
    viewChangePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangePhone(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind fail at the check above instead
    // of touching the fields again.
    this.target = null;

    target.ivHead = null;
    target.txtName = null;
    target.txtSex = null;
    target.txtBirth = null;
    target.txtClass = null;
    target.txtPhone = null;

    // Removing the listeners drops the rows' references to anonymous listeners that hold the
    // activity through target.
    viewName.setOnClickListener(null);
    viewName = null;
    viewSchoolClass.setOnClickListener(null);
    viewSchoolClass = null;
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewBirth.setOnClickListener(null);
    viewBirth = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewBindCard.setOnClickListener(null);
    viewBindCard = null;
    viewChangePwd.setOnClickListener(null);
    viewChangePwd = null;
    viewChangePhone.setOnClickListener(null);
    viewChangePhone = null;
  }
}

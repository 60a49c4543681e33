/*
 * Binds the views of a StudentCourseFragment layout into the fragment's fields, wires three click
 * handlers, and undoes all of it on unbind. The constructor finds each view by id under the given
 * source view and fails if one is absent or of the wrong type. It keeps the three clickable views
 * in private fields so unbind can detach their listeners later. unbind may run only once after
 * construction: it clears target first, so a second call throws.
 */
package com.elrenor.xxdd.module.study.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.weidgt.refresh.MyRefreshLayout;

public class StudentCourseFragment_ViewBinding implements Unbinder {
  private StudentCourseFragment target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor; the fragment's own
   * field for this view is nulled separately.
   */
  private View homework100DaysView;
  private View booksLookAtAllView;
  private View classroomLookAtAllView;

  @UiThread
  public StudentCourseFragment_ViewBinding(final StudentCourseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not a
    // MyRefreshLayout; the quoted text names the field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", MyRefreshLayout.class);
    target.mLlCourseIntro = Utils.findRequiredViewAsType(source, R.id.ll_course_intro, "field 'mLlCourseIntro'", LinearLayout.class);
    target.mRvCourseIntro = Utils.findRequiredViewAsType(source, R.id.rv_course_intro, "field 'mRvCourseIntro'", RecyclerView.class);
    View view;
    // Found once as a plain View and then cast, so one instance serves both the field and the
    // click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_homework_100days, "field 'mLlHomework100Days' and method 'onHomework100DaysClick'");
    target.mLlHomework100Days = Utils.castView(view, R.id.ll_homework_100days, "field 'mLlHomework100Days'", LinearLayout.class);
    homework100DaysView = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself after the current
    // one, so a rapid double tap on this section calls onHomework100DaysClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHomework100DaysClick();
      }
    });
    target.mLlStudiesOfChineseBooks = Utils.findRequiredViewAsType(source, R.id.ll_studies_of_chinese_books, "field 'mLlStudiesOfChineseBooks'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_books_look_at_all, "field 'mLlBooksLookAtAll' and method 'onStudiesOfChineseBooksMoreClick'");
    target.mLlBooksLookAtAll = Utils.castView(view, R.id.ll_books_look_at_all, "field 'mLlBooksLookAtAll'", LinearLayout.class);
    booksLookAtAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStudiesOfChineseBooksMoreClick();
      }
    });
    target.mRvBooks = Utils.findRequiredViewAsType(source, R.id.rv_books, "field 'mRvBooks'", RecyclerView.class);
    target.mLlVideoClassroom = Utils.findRequiredViewAsType(source, R.id.ll_video_classroom, "field 'mLlVideoClassroom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_classroom_look_at_all, "field 'mLlClassroomLookAtAll' and method 'onVideoCourseBookMoreClick'");
    target.mLlClassroomLookAtAll = Utils.castView(view, R.id.ll_classroom_look_at_all, "field 'mLlClassroomLookAtAll'", LinearLayout.class);
    classroomLookAtAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVideoCourseBookMoreClick();
      }
    });
    target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRvVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentCourseFragment target = this.target;
    // A second unbind throws here, because target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view hierarchy be released while the fragment
    // lives on; code reading these fields after unbind gets null.
    target.mRefreshLayout = null;
    target.mLlCourseIntro = null;
    target.mRvCourseIntro = null;
    target.mLlHomework100Days = null;
    target.mLlStudiesOfChineseBooks = null;
    target.mLlBooksLookAtAll = null;
    target.mRvBooks = null;
    target.mLlVideoClassroom = null;
    target.mLlClassroomLookAtAll = null;
    target.mRvVideo = null;

    // Each anonymous listener holds the fragment through target, so listeners are removed before
    // the references are dropped.
    homework100DaysView.setOnClickListener(null);
    homework100DaysView = null;
    booksLookAtAllView.setOnClickListener(null);
    booksLookAtAllView = null;
    classroomLookAtAllView.setOnClickListener(null);
    classroomLookAtAllView = null;
  }
}

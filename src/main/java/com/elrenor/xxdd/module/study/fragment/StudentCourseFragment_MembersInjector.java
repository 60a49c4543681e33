/*
 * Sets the mPresenter field of a StudentCourseFragment from a Provider. Each call to injectMembers
 * asks the provider for a presenter and passes it to the static injectMPresenter, which only
 * assigns the field.
 */
package com.elrenor.xxdd.module.study.fragment;

import com.elrenor.xxdd.module.study.presenter.impl.StudentCoursePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentCourseFragment_MembersInjector implements MembersInjector<StudentCourseFragment> {
  private final Provider<StudentCoursePresenterImpl> mPresenterProvider;

  public StudentCourseFragment_MembersInjector(Provider<StudentCoursePresenterImpl> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudentCourseFragment> create(Provider<StudentCoursePresenterImpl> mPresenterProvider) {
    return new StudentCourseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudentCourseFragment instance) {
    // Whether get returns a new presenter or a shared one depends on how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so a component can assign the field directly without building an injector instance.
   */
  public static void injectMPresenter(StudentCourseFragment instance, StudentCoursePresenterImpl mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

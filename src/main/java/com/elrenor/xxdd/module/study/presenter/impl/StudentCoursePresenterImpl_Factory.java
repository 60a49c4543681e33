/*
 * Dagger factory for StudentCoursePresenterImpl. create stores the three providers, and each get
 * pulls one object from each provider and passes them to the constructor in the order view, study
 * service, main service.
 */
package com.elrenor.xxdd.module.study.presenter.impl;

import com.elrenor.xxdd.module.main.model.MainService;
import com.elrenor.xxdd.module.study.model.StudyService;
import com.elrenor.xxdd.module.study.view.StudentCourseView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudentCoursePresenterImpl_Factory implements Factory<StudentCoursePresenterImpl> {
  private final Provider<StudentCourseView> viewProvider;

  private final Provider<StudyService> serviceProvider;

  private final Provider<MainService> mainServiceProvider;

  public StudentCoursePresenterImpl_Factory(
      Provider<StudentCourseView> viewProvider,
      Provider<StudyService> serviceProvider,
      Provider<MainService> mainServiceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.mainServiceProvider = mainServiceProvider;
  }

  @Override
  public StudentCoursePresenterImpl get() {
    // Every call builds a new presenter, and it reads the providers again on each call.
    return new StudentCoursePresenterImpl(
        viewProvider.get(), serviceProvider.get(), mainServiceProvider.get());
  }

  public static StudentCoursePresenterImpl_Factory create(
      Provider<StudentCourseView> viewProvider,
      Provider<StudyService> serviceProvider,
      Provider<MainService> mainServiceProvider) {
    return new StudentCoursePresenterImpl_Factory(
        viewProvider, serviceProvider, mainServiceProvider);
  }
}

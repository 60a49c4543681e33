/*
 * Supplies FamilyEducationPresenterImpl instances to Dagger from three providers: the view, the
 * study service and the main service. Each get() asks every provider for a value and constructs a
 * presenter, passing the arguments in the constructor's order of view, study service, main
 * service. create() builds the factory from the same three providers.
 */
package com.elrenor.xxdd.module.study.presenter.impl;

import com.elrenor.xxdd.module.main.model.MainService;
import com.elrenor.xxdd.module.study.model.StudyService;
import com.elrenor.xxdd.module.study.view.FamilyEducationView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FamilyEducationPresenterImpl_Factory implements Factory<FamilyEducationPresenterImpl> {
  private final Provider<FamilyEducationView> viewProvider;

  private final Provider<StudyService> studyServiceProvider;

  private final Provider<MainService> mainServiceProvider;

  public FamilyEducationPresenterImpl_Factory(
      Provider<FamilyEducationView> viewProvider,
      Provider<StudyService> studyServiceProvider,
      Provider<MainService> mainServiceProvider) {
    this.viewProvider = viewProvider;
    this.studyServiceProvider = studyServiceProvider;
    this.mainServiceProvider = mainServiceProvider;
  }

  @Override
  public FamilyEducationPresenterImpl get() {
    // Nothing is cached, so two get() calls give two separate presenters, each with its own video
    // list fields.
    return new FamilyEducationPresenterImpl(
        viewProvider.get(), studyServiceProvider.get(), mainServiceProvider.get());
  }

  public static FamilyEducationPresenterImpl_Factory create(
      Provider<FamilyEducationView> viewProvider,
      Provider<StudyService> studyServiceProvider,
      Provider<MainService> mainServiceProvider) {
    return new FamilyEducationPresenterImpl_Factory(
        viewProvider, studyServiceProvider, mainServiceProvider);
  }
}

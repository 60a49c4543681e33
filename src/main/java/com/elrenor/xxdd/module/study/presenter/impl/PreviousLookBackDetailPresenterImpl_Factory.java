/*
 * Supplies PreviousLookBackDetailPresenterImpl instances for dependency injection. One Provider is
 * stored per constructor argument, and get() asks each for a value and passes them as view, main
 * service, study service, the order the constructor declares. The static create method only wraps
 * the constructor.
 */
package com.elrenor.xxdd.module.study.presenter.impl;

import com.elrenor.xxdd.module.main.model.MainService;
import com.elrenor.xxdd.module.study.model.StudyService;
import com.elrenor.xxdd.module.study.view.PreviousLookBackDetailView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviousLookBackDetailPresenterImpl_Factory
    implements Factory<PreviousLookBackDetailPresenterImpl> {
  private final Provider<PreviousLookBackDetailView> viewProvider;

  private final Provider<MainService> mainServiceProvider;

  private final Provider<StudyService> studyServiceProvider;

  public PreviousLookBackDetailPresenterImpl_Factory(
      Provider<PreviousLookBackDetailView> viewProvider,
      Provider<MainService> mainServiceProvider,
      Provider<StudyService> studyServiceProvider) {
    this.viewProvider = viewProvider;
    this.mainServiceProvider = mainServiceProvider;
    this.studyServiceProvider = studyServiceProvider;
  }

  @Override
  public PreviousLookBackDetailPresenterImpl get() {
    // Each call yields a fresh presenter; the factory keeps no instance.
    return new PreviousLookBackDetailPresenterImpl(
        viewProvider.get(), mainServiceProvider.get(), studyServiceProvider.get());
  }

  public static PreviousLookBackDetailPresenterImpl_Factory create(
      Provider<PreviousLookBackDetailView> viewProvider,
      Provider<MainService> mainServiceProvider,
      Provider<StudyService> studyServiceProvider) {
    return new PreviousLookBackDetailPresenterImpl_Factory(
        viewProvider, mainServiceProvider, studyServiceProvider);
  }
}

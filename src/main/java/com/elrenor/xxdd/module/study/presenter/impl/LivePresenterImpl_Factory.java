/*
 * Supplies LivePresenterImpl instances for dependency injection. It holds one Provider per
 * constructor argument, and each get() asks every provider for a value and calls the constructor
 * with the view, study service and main service in that order. create is a static shortcut to the
 * constructor.
 */
package com.elrenor.xxdd.module.study.presenter.impl;

import com.elrenor.xxdd.module.main.model.MainService;
import com.elrenor.xxdd.module.study.model.StudyService;
import com.elrenor.xxdd.module.study.view.LiveView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivePresenterImpl_Factory implements Factory<LivePresenterImpl> {
  private final Provider<LiveView> viewProvider;

  private final Provider<StudyService> studyServiceProvider;

  private final Provider<MainService> mainServiceProvider;

  public LivePresenterImpl_Factory(
      Provider<LiveView> viewProvider,
      Provider<StudyService> studyServiceProvider,
      Provider<MainService> mainServiceProvider) {
    this.viewProvider = viewProvider;
    this.studyServiceProvider = studyServiceProvider;
    this.mainServiceProvider = mainServiceProvider;
  }

  @Override
  public LivePresenterImpl get() {
    // A new presenter is built on every call; nothing is cached here.
    return new LivePresenterImpl(
        viewProvider.get(), studyServiceProvider.get(), mainServiceProvider.get());
  }

  public static LivePresenterImpl_Factory create(
      Provider<LiveView> viewProvider,
      Provider<StudyService> studyServiceProvider,
      Provider<MainService> mainServiceProvider) {
    return new LivePresenterImpl_Factory(viewProvider, studyServiceProvider, mainServiceProvider);
  }
}

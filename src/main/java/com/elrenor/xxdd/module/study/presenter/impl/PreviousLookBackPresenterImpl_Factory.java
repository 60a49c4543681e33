/*
 * Supplies PreviousLookBackPresenterImpl instances for dependency injection from two providers,
 * one for the view and one for the service. get() asks each for a value and passes them to the
 * constructor, and create only wraps this class's constructor.
 */
package com.elrenor.xxdd.module.study.presenter.impl;

import com.elrenor.xxdd.module.study.model.StudyService;
import com.elrenor.xxdd.module.study.view.PreviousLookBackView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviousLookBackPresenterImpl_Factory
    implements Factory<PreviousLookBackPresenterImpl> {
  private final Provider<PreviousLookBackView> viewProvider;

  private final Provider<StudyService> serviceProvider;

  public PreviousLookBackPresenterImpl_Factory(
      Provider<PreviousLookBackView> viewProvider, Provider<StudyService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PreviousLookBackPresenterImpl get() {
    // Builds a new presenter on every call.
    return new PreviousLookBackPresenterImpl(viewProvider.get(), serviceProvider.get());
  }

  public static PreviousLookBackPresenterImpl_Factory create(
      Provider<PreviousLookBackView> viewProvider, Provider<StudyService> serviceProvider) {
    return new PreviousLookBackPresenterImpl_Factory(viewProvider, serviceProvider);
  }
}

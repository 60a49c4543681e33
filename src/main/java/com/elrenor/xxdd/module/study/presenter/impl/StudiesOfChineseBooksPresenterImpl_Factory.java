/*
 * Dagger factory for StudiesOfChineseBooksPresenterImpl. It keeps a view provider and a service
 * provider, and get combines one fresh pull from each into a new presenter.
 */
package com.elrenor.xxdd.module.study.presenter.impl;

import com.elrenor.xxdd.module.study.model.StudyService;
import com.elrenor.xxdd.module.study.view.StudiesOfChineseBooksView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudiesOfChineseBooksPresenterImpl_Factory implements Factory<StudiesOfChineseBooksPresenterImpl> {
  private final Provider<StudiesOfChineseBooksView> viewProvider;

  private final Provider<StudyService> serviceProvider;

  public StudiesOfChineseBooksPresenterImpl_Factory(
      Provider<StudiesOfChineseBooksView> viewProvider, Provider<StudyService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public StudiesOfChineseBooksPresenterImpl get() {
    // A new presenter is built on every call, with the view passed first and the service second.
    return new StudiesOfChineseBooksPresenterImpl(viewProvider.get(), serviceProvider.get());
  }

  public static StudiesOfChineseBooksPresenterImpl_Factory create(
      Provider<StudiesOfChineseBooksView> viewProvider, Provider<StudyService> serviceProvider) {
    return new StudiesOfChineseBooksPresenterImpl_Factory(viewProvider, serviceProvider);
  }
}

/*
 * Supplies BooksChapterPresenterImpl instances to Dagger. Each get() asks both providers for a
 * view and a service and constructs a presenter from them. create() is a static way to build the
 * factory from the same two providers.
 */
package com.elrenor.xxdd.module.study.presenter.impl;

import com.elrenor.xxdd.module.study.model.StudyService;
import com.elrenor.xxdd.module.study.view.BooksChapterView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BooksChapterPresenterImpl_Factory implements Factory<BooksChapterPresenterImpl> {
  private final Provider<BooksChapterView> viewProvider;

  private final Provider<StudyService> serviceProvider;

  public BooksChapterPresenterImpl_Factory(
      Provider<BooksChapterView> viewProvider, Provider<StudyService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BooksChapterPresenterImpl get() {
    // Nothing is cached here, so repeated get() calls yield distinct presenters.
    return new BooksChapterPresenterImpl(viewProvider.get(), serviceProvider.get());
  }

  public static BooksChapterPresenterImpl_Factory create(
      Provider<BooksChapterView> viewProvider, Provider<StudyService> serviceProvider) {
    return new BooksChapterPresenterImpl_Factory(viewProvider, serviceProvider);
  }
}

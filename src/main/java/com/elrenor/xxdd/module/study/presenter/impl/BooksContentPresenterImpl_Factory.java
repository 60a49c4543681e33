/*
 * Supplies BooksContentPresenterImpl instances to Dagger. Each get() asks both providers for a
 * view and a service and constructs a presenter from them. create() is a static way to build the
 * factory from the same two providers.
 */
package com.elrenor.xxdd.module.study.presenter.impl;

import com.elrenor.xxdd.module.study.model.StudyService;
import com.elrenor.xxdd.module.study.view.BooksContentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BooksContentPresenterImpl_Factory implements Factory<BooksContentPresenterImpl> {
  private final Provider<BooksContentView> viewProvider;

  private final Provider<StudyService> serviceProvider;

  public BooksContentPresenterImpl_Factory(
      Provider<BooksContentView> viewProvider, Provider<StudyService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BooksContentPresenterImpl get() {
    // Nothing is cached here, so repeated get() calls yield distinct presenters.
    return new BooksContentPresenterImpl(viewProvider.get(), serviceProvider.get());
  }

  public static BooksContentPresenterImpl_Factory create(
      Provider<BooksContentView> viewProvider, Provider<StudyService> serviceProvider) {
    return new BooksContentPresenterImpl_Factory(viewProvider, serviceProvider);
  }
}

/*
 * Supplies LiveNoticePresenterImpl through Dagger's Factory interface, holding one provider for
 * the view and one for HomeService.
 */
package com.elrenor.xxdd.module.home.presenter.impl;

import com.elrenor.xxdd.module.home.model.HomeService;
import com.elrenor.xxdd.module.home.view.LiveNoticeView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveNoticePresenterImpl_Factory implements Factory<LiveNoticePresenterImpl> {
  private final Provider<LiveNoticeView> viewProvider;

  private final Provider<HomeService> serviceProvider;

  public LiveNoticePresenterImpl_Factory(
      Provider<LiveNoticeView> viewProvider, Provider<HomeService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LiveNoticePresenterImpl get() {
    // Each call builds a new presenter from the providers' current values; create only wraps the
    // two providers.
    return new LiveNoticePresenterImpl(viewProvider.get(), serviceProvider.get());
  }

  public static LiveNoticePresenterImpl_Factory create(
      Provider<LiveNoticeView> viewProvider, Provider<HomeService> serviceProvider) {
    return new LiveNoticePresenterImpl_Factory(viewProvider, serviceProvider);
  }
}

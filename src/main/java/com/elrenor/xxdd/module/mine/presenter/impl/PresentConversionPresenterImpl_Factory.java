/*
 * Dagger factory for PresentConversionPresenterImpl: it wraps a single view provider, and each
 * get() builds a new presenter around the view that provider returns at that moment. create is a
 * static shorthand.
 */
package com.elrenor.xxdd.module.mine.presenter.impl;

import com.elrenor.xxdd.module.mine.view.PresentConversionView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresentConversionPresenterImpl_Factory
    implements Factory<PresentConversionPresenterImpl> {
  private final Provider<PresentConversionView> viewProvider;

  public PresentConversionPresenterImpl_Factory(Provider<PresentConversionView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public PresentConversionPresenterImpl get() {
    return new PresentConversionPresenterImpl(viewProvider.get());
  }

  public static PresentConversionPresenterImpl_Factory create(
      Provider<PresentConversionView> viewProvider) {
    return new PresentConversionPresenterImpl_Factory(viewProvider);
  }
}

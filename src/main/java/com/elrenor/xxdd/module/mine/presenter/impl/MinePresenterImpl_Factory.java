/*
 * Dagger factory for MinePresenterImpl: it holds providers for the view and the main service, and
 * each get() call builds a new presenter from whatever those providers return at that moment.
 * create is a static shorthand for the constructor.
 */
package com.elrenor.xxdd.module.mine.presenter.impl;

import com.elrenor.xxdd.module.main.model.MainService;
import com.elrenor.xxdd.module.mine.view.MineView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePresenterImpl_Factory implements Factory<MinePresenterImpl> {
  private final Provider<MineView> viewProvider;

  private final Provider<MainService> mainServiceProvider;

  public MinePresenterImpl_Factory(
 Provider<MineView> viewProvider, Provider<MainService> mainServiceProvider ) {
    this.viewProvider = viewProvider;
    this.mainServiceProvider = mainServiceProvider;
  }

  @Override
  public MinePresenterImpl get() {
    return new MinePresenterImpl(viewProvider.get(), mainServiceProvider.get());
  }

  public static MinePresenterImpl_Factory create(
      Provider<MineView> viewProvider, Provider<MainService> mainServiceProvider ) {
    return new MinePresenterImpl_Factory(viewProvider, mainServiceProvider );
  }
}

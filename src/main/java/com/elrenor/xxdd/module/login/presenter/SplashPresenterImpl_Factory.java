/*
 * Builds SplashPresenterImpl for Dagger. The constructor stores one provider for each of the
 * presenter's four constructor arguments, and get asks each provider for its value and passes them
 * in. Nothing is cached here, so every get call makes a new presenter; any scoping has to come
 * from whatever wraps this factory.
 */
package com.elrenor.xxdd.module.login.presenter;

import com.elrenor.xxdd.module.home.model.HomeService;
import com.elrenor.xxdd.module.login.model.LoginService;
import com.elrenor.xxdd.module.login.view.SplashView;
import com.elrenor.xxdd.module.main.model.MainService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenterImpl_Factory implements Factory<SplashPresenterImpl> {
  /**
   * Providers are kept rather than values, so each dependency is resolved at each get call and not
   * when the factory is built.
   */
  private final Provider<SplashView> viewProvider;

  private final Provider<LoginService> serviceProvider;

  private final Provider<MainService> mainServiceProvider;

  private final Provider<HomeService> homeServiceProvider;

  public SplashPresenterImpl_Factory(
      Provider<SplashView> viewProvider,
      Provider<LoginService> serviceProvider,
      Provider<MainService> mainServiceProvider,
      Provider<HomeService> homeServiceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.mainServiceProvider = mainServiceProvider;
    this.homeServiceProvider = homeServiceProvider;
  }

  @Override
  public SplashPresenterImpl get() {
    // The arguments are fetched in the presenter constructor's order: view, login service, main
    // service, home service.
    return new SplashPresenterImpl(viewProvider.get(), serviceProvider.get(), mainServiceProvider.get(), homeServiceProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with the same four providers.
   */
  public static SplashPresenterImpl_Factory create(
      Provider<SplashView> viewProvider,
      Provider<LoginService> serviceProvider,
      Provider<MainService> mainServiceProvider,
      Provider<HomeService> homeServiceProvider) {
    return new SplashPresenterImpl_Factory(viewProvider, serviceProvider, mainServiceProvider, homeServiceProvider);
  }
}

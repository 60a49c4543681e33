/*
 * Dagger factory that assembles CourseChoicenessPresenterImpl from three providers: the view,
 * HomeService and MainService. They are kept in fields until get is called.
 */
package com.elrenor.xxdd.module.home.presenter.impl;

import com.elrenor.xxdd.module.home.model.HomeService;
import com.elrenor.xxdd.module.home.view.CourseChoicenessView;
import com.elrenor.xxdd.module.main.model.MainService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseChoicenessPresenterImpl_Factory implements Factory<CourseChoicenessPresenterImpl> {
  private final Provider<CourseChoicenessView> viewProvider;

  private final Provider<HomeService> serviceProvider;

  private final Provider<MainService> mainServiceProvider;

  public CourseChoicenessPresenterImpl_Factory(
      Provider<CourseChoicenessView> viewProvider,
      Provider<HomeService> serviceProvider,
      Provider<MainService> mainServiceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.mainServiceProvider = mainServiceProvider;
  }

  /**
   * Each call reads all three providers and returns a new presenter. The values are passed in
   * constructor order: view, home service, main service.
   */
  @Override
  public CourseChoicenessPresenterImpl get() {
    return new CourseChoicenessPresenterImpl(
        viewProvider.get(), serviceProvider.get(), mainServiceProvider.get());
  }

  /**
   * Static creator that takes the same three providers as the constructor, in the same order.
   */
  public static CourseChoicenessPresenterImpl_Factory create(
      Provider<CourseChoicenessView> viewProvider,
      Provider<HomeService> serviceProvider,
      Provider<MainService> mainServiceProvider) {
    return new CourseChoicenessPresenterImpl_Factory(
        viewProvider, serviceProvider, mainServiceProvider);
  }
}

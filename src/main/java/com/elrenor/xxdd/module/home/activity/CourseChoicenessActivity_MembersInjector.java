/*
 * Puts a CourseChoicenessPresenterImpl into CourseChoicenessActivity's mPresenter through Dagger.
 * injectMembers fetches one presenter from the provider on each call and forwards it to the static
 * injectMPresenter, which does the assignment.
 */
package com.elrenor.xxdd.module.home.activity;

import com.elrenor.xxdd.module.home.presenter.impl.CourseChoicenessPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseChoicenessActivity_MembersInjector
    implements MembersInjector<CourseChoicenessActivity> {
  private final Provider<CourseChoicenessPresenterImpl> mPresenterProvider;

  public CourseChoicenessActivity_MembersInjector(
      Provider<CourseChoicenessPresenterImpl> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseChoicenessActivity> create(
      Provider<CourseChoicenessPresenterImpl> mPresenterProvider) {
    // Factory used by the component; it just wraps the provider.
    return new CourseChoicenessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseChoicenessActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      CourseChoicenessActivity instance, CourseChoicenessPresenterImpl mPresenter) {
    // Plain field write; this works because the field is package-visible in the same package.
    instance.mPresenter = mPresenter;
  }
}

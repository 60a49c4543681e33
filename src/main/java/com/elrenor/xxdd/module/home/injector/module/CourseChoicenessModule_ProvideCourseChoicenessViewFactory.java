/*
 * Turns CourseChoicenessModule.provideCourseChoicenessView into a Dagger Factory, and each get()
 * calls it again. Because the method is not @Nullable, a null view is rejected with a
 * NullPointerException carrying the shown message.
 */
package com.elrenor.xxdd.module.home.injector.module;

import com.elrenor.xxdd.module.home.view.CourseChoicenessView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseChoicenessModule_ProvideCourseChoicenessViewFactory implements Factory<CourseChoicenessView> {
  private final CourseChoicenessModule module;

  public CourseChoicenessModule_ProvideCourseChoicenessViewFactory(CourseChoicenessModule module) {
    this.module = module;
  }

  @Override
  public CourseChoicenessView get() {
    return Preconditions.checkNotNull(
        module.provideCourseChoicenessView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a factory over the given module, as the constructor does.
   */
  public static CourseChoicenessModule_ProvideCourseChoicenessViewFactory create(CourseChoicenessModule module) {
    return new CourseChoicenessModule_ProvideCourseChoicenessViewFactory(module);
  }
}

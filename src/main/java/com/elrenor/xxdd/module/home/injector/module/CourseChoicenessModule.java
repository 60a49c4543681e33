/*
 * Binds the CourseChoicenessView given at construction into the Dagger graph under @ActivityScope,
 * returning that exact object from provideCourseChoicenessView without wrapping it.
 */
package com.elrenor.xxdd.module.home.injector.module;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.home.view.CourseChoicenessView;

import dagger.Module;
import dagger.Provides;

@Module
public class CourseChoicenessModule {
    private CourseChoicenessView mView;

    public CourseChoicenessModule(CourseChoicenessView mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    public CourseChoicenessView provideCourseChoicenessView() {
        return mView;
    }
}

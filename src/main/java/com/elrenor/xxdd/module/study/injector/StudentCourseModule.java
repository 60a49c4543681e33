/*
 * Dagger module that stores the StudentCourseView given to its constructor and returns that same
 * instance to every ActivityScope request for one.
 */
package com.elrenor.xxdd.module.study.injector;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.study.view.StudentCourseView;

import dagger.Provides;

@dagger.Module
public class StudentCourseModule {

    StudentCourseView       mView;

    public StudentCourseModule(StudentCourseView view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    public StudentCourseView provideStudentCourseView() {
        return mView;
    }

}

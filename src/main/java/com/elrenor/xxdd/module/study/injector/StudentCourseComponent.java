/*
 * ActivityScope subcomponent that injects a StudentCourseFragment, taking its StudentCourseView
 * from StudentCourseModule.
 */
package com.elrenor.xxdd.module.study.injector;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.study.fragment.StudentCourseFragment;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = StudentCourseModule.class)
public interface StudentCourseComponent {
    void inject(StudentCourseFragment studentCourseFragment);
}

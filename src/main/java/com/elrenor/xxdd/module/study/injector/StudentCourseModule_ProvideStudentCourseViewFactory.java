/*
 * Supplies a StudentCourseView from a StudentCourseModule to Dagger. create binds a factory to one
 * module, and get calls provideStudentCourseView on it. The static proxy does the same for a
 * caller holding a module but no factory. Both paths reject a null result.
 */
package com.elrenor.xxdd.module.study.injector;

import com.elrenor.xxdd.module.study.view.StudentCourseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentCourseModule_ProvideStudentCourseViewFactory
        implements Factory<StudentCourseView> {
    private final StudentCourseModule module;

    public StudentCourseModule_ProvideStudentCourseViewFactory(StudentCourseModule module) {
        this.module = module;
    }

    @Override
    public StudentCourseView get() {
        // Throws NullPointerException with this message if the module was built with a null view,
        // so null never reaches the injected fragment.
        return Preconditions.checkNotNull(
                module.provideStudentCourseView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StudentCourseModule_ProvideStudentCourseViewFactory create(StudentCourseModule module) {
        return new StudentCourseModule_ProvideStudentCourseViewFactory(module);
    }

    public static StudentCourseView proxyProvideStudentCourseView(StudentCourseModule instance) {
        return Preconditions.checkNotNull(
                instance.provideStudentCourseView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

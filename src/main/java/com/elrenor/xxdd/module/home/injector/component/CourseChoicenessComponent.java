/*
 * Dagger subcomponent, scoped by ActivityScope, whose inject call fills a
 * CourseChoicenessActivity's injected members using the bindings in CourseChoicenessModule.
 */
package com.elrenor.xxdd.module.home.injector.component;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.home.activity.CourseChoicenessActivity;
import com.elrenor.xxdd.module.home.injector.module.CourseChoicenessModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = CourseChoicenessModule.class)
public interface CourseChoicenessComponent {
    void inject(CourseChoicenessActivity activity);
}

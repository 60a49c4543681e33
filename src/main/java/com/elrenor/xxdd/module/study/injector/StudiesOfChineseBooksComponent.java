/*
 * ActivityScope subcomponent that injects a StudiesOfChineseBooksActivity, taking its
 * StudiesOfChineseBooksView from StudiesOfChineseBooksModule.
 */
package com.elrenor.xxdd.module.study.injector;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.study.activity.StudiesOfChineseBooksActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = StudiesOfChineseBooksModule.class)
public interface StudiesOfChineseBooksComponent {
    void inject(StudiesOfChineseBooksActivity studiesOfChineseBooksActivity);
}

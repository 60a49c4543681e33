/*
 * ActivityScope subcomponent that injects a FamilyEducationFragment, taking its
 * FamilyEducationView from FamilyEducationModule.
 */
package com.elrenor.xxdd.module.study.injector;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.study.fragment.FamilyEducationFragment;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = FamilyEducationModule.class)
public interface FamilyEducationComponent {
    void inject(FamilyEducationFragment familyEducationFragment);
}

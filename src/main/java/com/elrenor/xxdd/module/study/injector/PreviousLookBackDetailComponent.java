/*
 * ActivityScope subcomponent that injects a PreviousLookBackDetailActivity, taking its
 * PreviousLookBackDetailView from PreviousLookBackDetailModule.
 */
package com.elrenor.xxdd.module.study.injector;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.study.activity.PreviousLookBackDetailActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PreviousLookBackDetailModule.class)
public interface PreviousLookBackDetailComponent {
    void inject(PreviousLookBackDetailActivity previousLookBackDetailActivity);
}

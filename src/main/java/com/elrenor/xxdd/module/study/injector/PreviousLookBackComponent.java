/*
 * ActivityScope subcomponent that injects a PreviousLookBackActivity, taking its
 * PreviousLookBackView from PreviousLookBackModule.
 */
package com.elrenor.xxdd.module.study.injector;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.study.activity.PreviousLookBackActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PreviousLookBackModule.class)
public interface PreviousLookBackComponent {
    void inject(PreviousLookBackActivity previousLookBackActivity);
}

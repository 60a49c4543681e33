/*
 * Activity-scoped Dagger subcomponent that fills the injectable fields of a
 * BaseVideoDetailActivity, taking its view from the instance held by BaseVideoDetailModule at
 * construction.
 */
package com.elrenor.xxdd.module.main.injector.component;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.main.activity.BaseVideoDetailActivity;
import com.elrenor.xxdd.module.main.injector.module.BaseVideoDetailModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = BaseVideoDetailModule.class)
public interface BaseVideoDetailComponent {
    void inject(BaseVideoDetailActivity targetActivity);
}

/*
 * Activity-scoped Dagger subcomponent that fills the injectable fields of a BaseVideoListActivity
 * from BaseVideoModule, which hands back the view instance the module was built with.
 */
package com.elrenor.xxdd.module.main.injector.component;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.main.activity.BaseVideoListActivity;
import com.elrenor.xxdd.module.main.injector.module.BaseVideoModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = BaseVideoModule.class)
public interface BaseVideoComponent {
    void inject(BaseVideoListActivity targetActivity);
}

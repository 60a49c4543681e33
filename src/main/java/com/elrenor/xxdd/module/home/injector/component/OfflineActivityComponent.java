/*
 * Dagger subcomponent, scoped by ActivityScope, whose inject call fills an
 * OfflineActivityActivity's injected members using bindings from OfflineActivityModule.
 */
package com.elrenor.xxdd.module.home.injector.component;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.home.activity.OfflineActivityActivity;
import com.elrenor.xxdd.module.home.injector.module.OfflineActivityModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = OfflineActivityModule.class)
public interface OfflineActivityComponent {
    void inject(OfflineActivityActivity activity);
}

/*
 * Dagger subcomponent, scoped by ActivityScope, whose inject call fills a NewestDynamicActivity's
 * injected members using bindings from NewestDynamicModule.
 */
package com.elrenor.xxdd.module.home.injector.component;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.home.activity.NewestDynamicActivity;
import com.elrenor.xxdd.module.home.injector.module.NewestDynamicModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = NewestDynamicModule.class)
public interface NewestDynamicComponent {
    void inject(NewestDynamicActivity activity);
}

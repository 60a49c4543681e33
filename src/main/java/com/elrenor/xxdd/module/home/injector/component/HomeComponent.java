/*
 * Dagger subcomponent, scoped by ActivityScope, whose inject call fills a HomeFragment's injected
 * members from HomeModule bindings.
 */
package com.elrenor.xxdd.module.home.injector.component;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.home.fragment.HomeFragment;
import com.elrenor.xxdd.module.home.injector.module.HomeModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = HomeModule.class)
public interface HomeComponent {
    void inject(HomeFragment fragment);
}

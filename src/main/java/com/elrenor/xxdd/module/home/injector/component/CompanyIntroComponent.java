/*
 * Dagger subcomponent, scoped by ActivityScope, whose inject call fills a CompanyIntroActivity's
 * injected members from the bindings in CompanyIntroModule.
 */
package com.elrenor.xxdd.module.home.injector.component;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.home.activity.CompanyIntroActivity;
import com.elrenor.xxdd.module.home.injector.module.CompanyIntroModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = CompanyIntroModule.class)
public interface CompanyIntroComponent {
    void inject(CompanyIntroActivity activity);
}

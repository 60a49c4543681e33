/*
 * Dagger subcomponent, scoped by ActivityScope, whose inject call fills a PublicBenefitActivity's
 * injected members using bindings from PublicBenefitModule.
 */
package com.elrenor.xxdd.module.home.injector.component;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.home.activity.PublicBenefitActivity;
import com.elrenor.xxdd.module.home.injector.module.PublicBenefitModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PublicBenefitModule.class)
public interface PublicBenefitComponent {
    void inject(PublicBenefitActivity activity);
}

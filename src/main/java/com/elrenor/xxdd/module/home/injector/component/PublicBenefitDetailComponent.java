/*
 * Dagger subcomponent, scoped by ActivityScope, whose inject call fills a
 * PublicBenefitDetailActivity's injected members using bindings from PublicBenefitDetailModule.
 */
package com.elrenor.xxdd.module.home.injector.component;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.home.activity.PublicBenefitDetailActivity;
import com.elrenor.xxdd.module.home.injector.module.PublicBenefitDetailModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PublicBenefitDetailModule.class)
public interface PublicBenefitDetailComponent {
    void inject(PublicBenefitDetailActivity activity);
}

/*
 * Hands the PublicBenefitView given at construction to Dagger; under @ActivityScope, each
 * injection in that scope sees the same view object.
 */
package com.elrenor.xxdd.module.home.injector.module;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.home.view.PublicBenefitView;

import dagger.Module;
import dagger.Provides;

@Module
public class PublicBenefitModule {
    private PublicBenefitView mView;

    public PublicBenefitModule(PublicBenefitView mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    public PublicBenefitView providePublicBenefitView() {
        return mView;
    }
}

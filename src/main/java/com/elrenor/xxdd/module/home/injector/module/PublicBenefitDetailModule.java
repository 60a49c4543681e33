/*
 * Exposes the PublicBenefitDetailView passed at construction as an activity-scoped Dagger binding;
 * the module stores one reference and returns it unchanged every time.
 */
package com.elrenor.xxdd.module.home.injector.module;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.home.view.PublicBenefitDetailView;

import dagger.Module;
import dagger.Provides;

@Module
public class PublicBenefitDetailModule {
    private PublicBenefitDetailView mView;

    public PublicBenefitDetailModule(PublicBenefitDetailView mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    public PublicBenefitDetailView providePublicBenefitDetailView() {
        return mView;
    }
}

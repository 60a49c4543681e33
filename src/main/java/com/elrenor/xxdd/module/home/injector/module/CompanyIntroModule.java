/*
 * Captures the CompanyIntroView at construction and exposes it as an activity-scoped binding, so
 * objects injected in that scope share the view the module was built with.
 */
package com.elrenor.xxdd.module.home.injector.module;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.home.view.CompanyIntroView;

import dagger.Module;
import dagger.Provides;

@Module
public class CompanyIntroModule {
    private CompanyIntroView mView;

    public CompanyIntroModule(CompanyIntroView mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    public CompanyIntroView provideCompanyIntroView() {
        return mView;
    }
}

/*
 * Makes the NewestDynamicView supplied at construction injectable; within one activity scope every
 * request resolves to that instance.
 */
package com.elrenor.xxdd.module.home.injector.module;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.home.view.NewestDynamicView;

import dagger.Module;
import dagger.Provides;

@Module
public class NewestDynamicModule {
    private NewestDynamicView mView;

    public NewestDynamicModule(NewestDynamicView mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    public NewestDynamicView provideNewestDynamicView() {
        return mView;
    }
}

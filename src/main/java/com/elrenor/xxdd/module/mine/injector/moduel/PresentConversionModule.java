/*
 * Puts the PresentConversionView passed in by the fragment into the dependency graph. The
 * constructor stores it, and the provider method returns that same object for each scoped
 * component.
 */
package com.elrenor.xxdd.module.mine.injector.moduel;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.mine.view.PresentConversionView;

import dagger.Provides;

@dagger.Module
public class PresentConversionModule {

    PresentConversionView mView;

    public PresentConversionModule(PresentConversionView mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    public PresentConversionView providePresentConversionView(){
        return mView;
    }
}

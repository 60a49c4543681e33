/*
 * Dagger module that stores the FamilyEducationView given to its constructor and returns that same
 * instance to every ActivityScope request for a FamilyEducationView.
 */
package com.elrenor.xxdd.module.study.injector;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.study.view.FamilyEducationView;

import dagger.Provides;

@dagger.Module
public class FamilyEducationModule {

    FamilyEducationView       mView;

    public FamilyEducationModule(FamilyEducationView view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    public FamilyEducationView provideFamilyEducationView() {
        return mView;
    }

}

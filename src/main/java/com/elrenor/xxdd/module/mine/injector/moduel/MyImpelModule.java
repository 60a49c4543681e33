/*
 * Puts an existing MyImpelView into the dependency graph. The constructor stores the caller's
 * view, and provideMyImpelView returns that same object for each scoped component.
 */
package com.elrenor.xxdd.module.mine.injector.moduel;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.mine.view.MyImpelView;

import dagger.Provides;

@dagger.Module
public class MyImpelModule {
    MyImpelView mView;

    public MyImpelModule(MyImpelView mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    public MyImpelView provideMyImpelView(){
        return mView;
    }
}

/*
 * Puts an existing MineView into the dependency graph. The constructor stores the caller's view,
 * and provideMineView returns that same object for each scoped component.
 */
package com.elrenor.xxdd.module.mine.injector.moduel;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.mine.view.MineView;

import dagger.Provides;

@dagger.Module
public class MineModule {

    MineView mView;

    public MineModule(MineView mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    public MineView provideMineView(){
        return mView;
    }

}

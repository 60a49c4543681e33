/*
 * Puts an existing MyMemberView into the dependency graph. The constructor stores the caller's
 * view, and provideMyMemberView returns that same object for each scoped component.
 */
package com.elrenor.xxdd.module.mine.injector.moduel;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.mine.view.MyMemberView;

import dagger.Provides;

@dagger.Module
public class MyMemberModule {

    MyMemberView mView;

    public MyMemberModule(MyMemberView mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    public MyMemberView provideMyMemberView(){
        return mView;
    }
}

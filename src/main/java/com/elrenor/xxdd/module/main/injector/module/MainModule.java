/*
 * Dagger module that binds the MainView given to its constructor, so MainComponent injects that
 * same view instance into MainActivity.
 */
package com.elrenor.xxdd.module.main.injector.module;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.main.view.MainView;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {
    private MainView mView;

    public MainModule(MainView mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    public MainView provideMainView() {
        return mView;
    }

}

/*
 * Activity-scoped Dagger subcomponent that injects MainActivity, with MainModule supplying the
 * MainView instance passed to its constructor.
 */
package com.elrenor.xxdd.module.main.injector.component;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.main.activity.MainActivity;
import com.elrenor.xxdd.module.main.injector.module.MainModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = MainModule.class)
public interface MainComponent {
    void inject(MainActivity targetActivity);
}

/*
 * Declares the scoped subcomponent that injects a SettingActivity, taking its SettingView from
 * SettingModule. There is one scoped instance per subcomponent.
 */
package com.elrenor.xxdd.module.mine.injector.component;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.mine.activity.SettingActivity;
import com.elrenor.xxdd.module.mine.injector.moduel.SettingModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = SettingModule.class)
public interface SettingComponent {
    void inject(SettingActivity settingActivity);
}

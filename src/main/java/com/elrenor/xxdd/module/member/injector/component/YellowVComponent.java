/*
 * Dagger subcomponent built from YellowVModule under ActivityScope; calling inject fills a
 * YellowVFragment's injected fields from the bindings that module supplies.
 */
package com.elrenor.xxdd.module.member.injector.component;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.member.fragment.YellowVFragment;
import com.elrenor.xxdd.module.member.injector.module.YellowVModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = YellowVModule.class)
public interface YellowVComponent {
    void inject(YellowVFragment fragment);
}

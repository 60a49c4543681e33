/*
 * ActivityScope subcomponent that injects a LiveActivity with the LiveView held by LiveModule.
 */
package com.elrenor.xxdd.module.study.injector;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.study.activity.LiveActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = LiveModule.class)
public interface LiveComponent {
    void inject(LiveActivity liveActivity);
}

/*
 * Dagger subcomponent, scoped by ActivityScope, whose inject call fills a LiveNoticeActivity's
 * injected members from LiveNoticeModule bindings.
 */
package com.elrenor.xxdd.module.home.injector.component;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.home.activity.LiveNoticeActivity;
import com.elrenor.xxdd.module.home.injector.module.LiveNoticeModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = LiveNoticeModule.class)
public interface LiveNoticeComponent {
    void inject(LiveNoticeActivity activity);
}

/*
 * Dagger subcomponent built from PayModule under ActivityScope; calling inject fills a
 * PayActivity's injected fields from the bindings that module supplies.
 */
package com.elrenor.xxdd.module.member.injector.component;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.member.activity.PayActivity;
import com.elrenor.xxdd.module.member.injector.module.PayModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PayModule.class)
public interface PayComponent {
    void inject(PayActivity activity);
}

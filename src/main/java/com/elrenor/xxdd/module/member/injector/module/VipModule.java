/*
 * Dagger module that keeps the VipView handed to its constructor and returns that same instance as
 * the activity-scoped VipView binding.
 */
package com.elrenor.xxdd.module.member.injector.module;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.member.view.VipView;

import dagger.Provides;

@dagger.Module
public class VipModule {
    VipView mView;

    public VipModule(VipView view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    public VipView provideVipView() {
        return mView;
    }
}

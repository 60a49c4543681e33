/*
 * Dagger module that keeps the PayView handed to its constructor and returns that same instance as
 * the activity-scoped PayView binding.
 */
package com.elrenor.xxdd.module.member.injector.module;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.member.view.PayView;

import dagger.Provides;

@dagger.Module
public class PayModule {
    PayView mView;

    public PayModule(PayView view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    public PayView providePayView() {
        return mView;
    }
}

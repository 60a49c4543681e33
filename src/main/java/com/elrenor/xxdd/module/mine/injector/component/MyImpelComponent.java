/*
 * Declares the scoped subcomponent that injects a MyImpelActivity, taking its MyImpelView from
 * MyImpelModule. There is one scoped instance per subcomponent.
 */
package com.elrenor.xxdd.module.mine.injector.component;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.mine.activity.MyImpelActivity;
import com.elrenor.xxdd.module.mine.injector.moduel.MyImpelModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = MyImpelModule.class)
public interface MyImpelComponent {
    void inject(MyImpelActivity myImpelActivity);
}

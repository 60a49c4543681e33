/*
 * Declares the scoped subcomponent that injects a MyMemberActivity, taking its MyMemberView from
 * MyMemberModule. There is one scoped instance per subcomponent.
 */
package com.elrenor.xxdd.module.mine.injector.component;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.mine.activity.MyMemberActivity;
import com.elrenor.xxdd.module.mine.injector.moduel.MyMemberModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = MyMemberModule.class)
public interface MyMemberComponent {

    void inject(MyMemberActivity myMemberActivity);

}

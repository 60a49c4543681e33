/*
 * Declares the scoped subcomponent that injects a MineFragment, taking its MineView from
 * MineModule. There is one scoped instance per subcomponent.
 */
package com.elrenor.xxdd.module.mine.injector.component;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.mine.fragment.MineFragment;
import com.elrenor.xxdd.module.mine.injector.moduel.MineModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = MineModule.class)
public interface MineComponent {

    void inject(MineFragment mineFragment);

}

/*
 * Declares the scoped subcomponent that injects a PresentConversionFragment, taking its view from
 * PresentConversionModule. PresentConversionFragment builds it in initFragmentComponent.
 */
package com.elrenor.xxdd.module.mine.injector.component;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.mine.fragment.PresentConversionFragment;
import com.elrenor.xxdd.module.mine.injector.moduel.PresentConversionModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = PresentConversionModule.class)
public interface PresentConversionComponent {
    void inject(PresentConversionFragment presentConversionFragment);
}
